/*
 * Checks a payment detail response delivered through BaseObserver and forwards it to an
 * OnGetDataListener: success when the bean exists and its code maps to the success server code,
 * otherwise fail with the message given to onHandle.
 */
package com.rental.histotyorder.model.observer;

import com.soltevio.netmodule.bean.historyorder.PaymentDetailBean;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class PushFreeObserver extends BaseObserver<PaymentDetailBean> {

    private OnGetDataListener<PaymentDetailBean> listener;

    public PushFreeObserver(OnGetDataListener<PaymentDetailBean> listener) {
        this.listener = listener;
    }

    @Override
    public void onHandle(PaymentDetailBean pushFreeData, String msg) {
        if (isRequestSuccess(pushFreeData)) {
            listener.success(pushFreeData);
        } else {
            listener.fail(null, msg);
        }
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        // Stream errors report null data and an empty message, and the throwable is not passed on.
        listener.fail(null, "");
    }

    private boolean isRequestSuccess(PaymentDetailBean pushFreeData) {
        // The raw code is mapped through ServerCode.get and compared by enum identity.
        return JudgeNullUtil.isObjectNotNull(pushFreeData)
                && ServerCode.get(pushFreeData.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
