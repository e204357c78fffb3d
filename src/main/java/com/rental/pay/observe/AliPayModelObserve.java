/*
 * Turns an Alipay unified-order reply into a PayModelViewResult for the listener. A null reply
 * fails with the server message. Code 0 with a payload copies the amount, the payment id and both
 * signed strings into the result and passes it to success. Any other case fails with the numeric
 * code as text.
 */
package com.rental.pay.observe;

import com.soltevio.netmodule.bean.pay.AlipayUnifiedOrderParameter;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.view.data.PayModelViewResult;
import com.rental.theme.observer.BaseObserver;

public class AliPayModelObserve extends BaseObserver<AlipayUnifiedOrderParameter> {

    private OnGetDataListener<PayModelViewResult> listener;
    /**
     * One result object exists per observer. Each handled reply writes into it and passes that
     * same instance to success.
     */
    private PayModelViewResult viewResult = new PayModelViewResult();

    public AliPayModelObserve(OnGetDataListener<PayModelViewResult> listener) {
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
    public void onHandle(AlipayUnifiedOrderParameter result, String s) {
        if (result == null) {
            listener.fail(null, s);
            return;
        }
        if (result.getCode() == 0 && result.getPayload() != null) {
            viewResult.actualPayment = result.getPayload().getAmount();
            viewResult.paymentId = result.getPayload().getPaymentId();
            viewResult.signedStr = result.getPayload().getSignedStr();
            viewResult.signedOrderInfo = result.getPayload().getSignedOrderInfo();
            listener.success(viewResult);
        } else {
            // For example, code 0 with a null payload fails with "0", and code 3 fails with "3".
            listener.fail(null, Integer.toString(result.getCode()));
        }
    }

}
