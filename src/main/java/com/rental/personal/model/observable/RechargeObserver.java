/*
 * Adapts a recharge response to an OnGetDataListener. onHandle passes the RechargeData to success
 * only when isRequestSuccess holds, and otherwise calls fail with the message it was given.
 * onError calls fail with an empty message, and onCompleted forwards complete.
 */
package com.rental.personal.model.observable;

import com.soltevio.netmodule.bean.personal.RechargeData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class RechargeObserver extends BaseObserver<RechargeData> {
    private OnGetDataListener<RechargeData> listener;

    public RechargeObserver(OnGetDataListener<RechargeData> listener) {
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
    public void onHandle(RechargeData rechargeData, String message) {
        if (isRequestSuccess(rechargeData)) {
            listener.success(rechargeData);
        } else {
            listener.fail(null,message);
        }
    }

    /**
     * 请求是否成功
     */
    private boolean isRequestSuccess(RechargeData rechargeData) {
        // The checks short-circuit from left to right, so getPayload is read only after the
        // response check passes. The raw code must be exactly 0: for example, code 1 with a
        // payload still fails.
        return JudgeNullUtil.isObjectNotNull(rechargeData)
                && JudgeNullUtil.isObjectNotNull(rechargeData.getPayload())
                && rechargeData.getCode() == 0;
    }
}
