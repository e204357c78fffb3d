/*
 * Adapts the base observer's callbacks for long-rental payment data onto an OnGetDataListener. A
 * non-null response with code 0 goes to success, and any other response goes to fail with the
 * message. Stream completion goes to complete.
 */
package com.rental.currentorder.model.observer;

import com.soltevio.netmodule.bean.order.LongRentalPaymentData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BaseObserver;

public class LongRentalPaymentObserver extends BaseObserver<LongRentalPaymentData> {


    private OnGetDataListener<LongRentalPaymentData> listener;

    public LongRentalPaymentObserver(OnGetDataListener<LongRentalPaymentData> l) {
        this.listener = l;
    }

    @Override
    public void onHandle(LongRentalPaymentData requestData, String message) {
        if (null != requestData && requestData.getCode() == 0) {
            listener.success(requestData);
        } else {
            listener.fail(requestData, message);
        }
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        // A stream error carries no data, so fail receives null and an empty message.
        listener.fail(null, "");
    }
}
