/*
 * Fetches the available-coupon count for the current city and hands the payload to an
 * OnGetDataListener. The request runs on the io scheduler and its result comes back on the main
 * thread. Exactly one of success or fail is sent for each emitted response or error.
 */
package com.rental.theme.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.AvailableCouponsCountData;
import com.soltevio.netmodule.client.OnGetDataListener;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AvailableCouponsHintViewModel extends BaseModel {

    public AvailableCouponsHintViewModel(Context context) {
        super(context);
    }

    public void requestUpdate(final OnGetDataListener<AvailableCouponsCountData.PayLoad> listener) {
        // A city the user switched to takes priority over the located city. For example, a
        // switch_city_id of "5" is used as is, while an empty one falls back to local_city_id, or
        // to "1" if nothing is stored.
        String switchCityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
        String cityId = TextUtils.isEmpty(switchCityId)
                ? SharePreferencesUtil.get(context, "local_city_id", "1").toString() : switchCityId;
        String advanceRentalDayGet = "17";
        api.getAvailableCouponsCount(cityId, advanceRentalDayGet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AvailableCouponsCountData>() {
                    // Does nothing, so the listener never receives complete from this request.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the throwable's message, which may be null.
                        listener.fail(null, e.getMessage());
                    }

                    @Override
                    public void onNext(AvailableCouponsCountData availableCouponsCountData) {
                        // There are three outcomes: success with a non-null payload, failure
                        // because the payload is null, or failure because the server code is not
                        // success.
                        if (isRequestSuccess(availableCouponsCountData)) {
                            if (availableCouponsCountData.getPayload() != null) {
                                listener.success(availableCouponsCountData.getPayload());
                            } else {
                                listener.fail(null, "getPayload() 为 NULL");
                            }
                        } else {
                            listener.fail(null, "优惠券可用数量获取失败");
                        }
                    }
                });
    }
}
