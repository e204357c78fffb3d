/*
 * Requests coupons for a given purpose and city, taking the city id from shared preferences, and
 * hands the response to a CouponCountObserver on the main thread.
 */
package com.rental.userinfo.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.userinfo.model.observer.CouponCountObserver;
import com.rental.userinfo.view.data.CouponCountViewData;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponCountModel extends BaseModel {
    private static final String NOT_OPEN = "-9999";
    public CouponCountModel(Context context) {
        super(context);
    }

    public void request(OnGetDataListener<CouponCountViewData> listener, Map<String, String> body, String purpose, String hkrCityId) {

        // The switched city wins; local_city_id is used only when the switched value is empty.
        // With neither stored, the request goes out with "1".
        String cityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();

        if (TextUtils.isEmpty(cityId)) {
            cityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        }

        api.getCouponsByPurpose(purpose,cityId,hkrCityId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponCountObserver(listener));
    }
}
