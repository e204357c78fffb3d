/*
 * Fetches the payment channels usable on a page for the located city and reports the result to an
 * OnGetDataListener on the main thread. It uses a stricter private success check, and it also
 * treats a no-data server code as success.
 */
package com.rental.theme.model;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.pay.PaymentChannelUseableData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentChannelModel extends BaseModel {

    public PaymentChannelModel(Context context) {
        super(context);
    }

    public void getPaymentChannelUseable(final OnGetDataListener<PaymentChannelUseableData> listener,
                                         String pageCode) {
        // Reads only local_city_id, defaulting to "1", and ignores any switched city.
        String cityId = SharePreferencesUtil.
                get(context, "local_city_id", "1").toString();
        // Sent as the query parameters cityId and pageCode.
        Map<String, String> queryValue = new HashMap<>();
        queryValue.put("cityId", cityId);
        queryValue.put("pageCode", pageCode);
        api.getPaymentChannelUseable(queryValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaymentChannelUseableData>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava, onCompleted does not follow onError, so a failed request
                        // calls fail without calling complete.
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here carry an empty message and no error object.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(PaymentChannelUseableData paymentChannelUseableData) {
                        if (isRequestSuccess(paymentChannelUseableData)) {
                            listener.success(paymentChannelUseableData);
                        } else {
                            if (JudgeNullUtil.isObjectNotNull(paymentChannelUseableData) &&
                                    ServerCode.get(paymentChannelUseableData.getCode())
                                            == ServerCode.CODE_NO_DATA) {
                                // A no-data code is reported as success even though its payload
                                // may be null, so listeners must handle a null payload.
                                listener.success(paymentChannelUseableData);
                            } else {
                                listener.fail(null, "");
                            }
                        }
                    }
                });

    }

    /**
     * This is chosen over the inherited check for this argument type, and unlike that check it
     * also requires a non-null payload. For example, a success code with a null payload falls
     * through to the no-data test.
     */
    private boolean isRequestSuccess(PaymentChannelUseableData paymentChannelUseableData) {
        return JudgeNullUtil.isObjectNotNull(paymentChannelUseableData)
                && ServerCode.get(paymentChannelUseableData.getCode()) == ServerCode.CODE_SUCCESS
                && JudgeNullUtil.isObjectNotNull(paymentChannelUseableData.getPayload());
    }
}
