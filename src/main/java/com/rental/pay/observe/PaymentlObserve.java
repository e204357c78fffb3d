/*
 * Converts a rental payment reply into a PayModelViewResult holding the amount, payment id and
 * signed string, and passes it to the listener. Code 0 means success, and other codes fail with
 * the code as text. Any exception while reading the reply, such as from a null reply or a null
 * payload, is caught and reported as fail with the server message.
 */
package com.rental.pay.observe;

import android.content.Context;

import com.soltevio.netmodule.bean.order.RentalPaymentData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.view.data.PayModelViewResult;
import com.rental.theme.observer.BaseObserver;

public class PaymentlObserve extends BaseObserver<RentalPaymentData> {

    private Context context;
    private OnGetDataListener<PayModelViewResult> listener;
    /**
     * Created in the constructor and shared across calls, so each reply overwrites its fields.
     */
    private PayModelViewResult viewResult;

    public PaymentlObserve(Context context, OnGetDataListener<PayModelViewResult> listener) {
        this.context = context;
        viewResult = new PayModelViewResult();
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onHandle(RentalPaymentData result, String s) {
        // The try block also covers listener.success, so an exception thrown inside the listener's
        // success still ends in fail with the message.
        try {
            if (result.getCode() == 0) {
                viewResult.actualPayment = result.getPayload().getAmount();
                viewResult.paymentId = result.getPayload().getPaymentId();
                viewResult.signedStr = result.getPayload().getSignedStr();
                listener.success(viewResult);
            } else {
                listener.fail(null, Integer.toString(result.getCode()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.fail(null, s);
        }
    }
}
