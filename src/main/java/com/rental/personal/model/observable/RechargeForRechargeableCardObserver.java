/*
 * Forwards a RechargeableCardResponseData result, unchanged, from BaseObserver to the listener.
 * Success needs a non-null response and payload and a code of 0. Otherwise fail receives the
 * response itself and the message. Errors give fail null and an empty string, and completion calls
 * complete.
 */
package com.rental.personal.model.observable;

import com.soltevio.netmodule.bean.recharge.response.RechargeableCardResponseData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class RechargeForRechargeableCardObserver extends BaseObserver<RechargeableCardResponseData> {

    private OnGetDataListener<RechargeableCardResponseData> listener;

    public RechargeForRechargeableCardObserver(OnGetDataListener<RechargeableCardResponseData> listener) {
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
    public void onHandle(RechargeableCardResponseData data, String errorMsg) {
        if (isRequestSuccess(data)) {
            listener.success(data);
        } else {
            // The response is handed over even on failure, so the listener may inspect its code,
            // and it must handle null.
            listener.fail(data, errorMsg);
        }
    }

    private boolean isRequestSuccess(RechargeableCardResponseData data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload()) &&  data.getCode() == 0;
    }

}
