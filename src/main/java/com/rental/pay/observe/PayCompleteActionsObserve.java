/*
 * Delivers the pay-complete page's actions reply to a listener. Success needs a non-null reply, a
 * non-null payload, and a code that ServerCode.get maps to CODE_SUCCESS. Anything else goes to
 * fail together with the reply and message, so the caller can still inspect it. onCompleted is
 * empty, so the listener's complete is never called. Transport errors give fail(null, "").
 */
package com.rental.pay.observe;

import com.soltevio.netmodule.bean.pay.PayCompleteActionsData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * <des>支付完成页Observer
 *
 */
public class PayCompleteActionsObserve extends BffBaseObserver<PayCompleteActionsData> {
    private OnGetDataListener<PayCompleteActionsData> mListener;

    public PayCompleteActionsObserve(OnGetDataListener<PayCompleteActionsData> listener) {
        mListener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onHandle(PayCompleteActionsData payCompleteActionsData, String s) {
        if (isRequestSuccess(payCompleteActionsData)) {
            mListener.success(payCompleteActionsData);
        } else {
            mListener.fail(payCompleteActionsData, s);
        }
    }

    @Override
    public void onError(Throwable e) {
        mListener.fail(null, "");
    }

    private boolean isDataSuccess(PayCompleteActionsData data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    private boolean isRequestSuccess(PayCompleteActionsData data) {
        return isDataSuccess(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
