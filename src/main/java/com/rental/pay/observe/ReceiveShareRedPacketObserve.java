/*
 * Reports the result of claiming the shared red packet on the pay-complete page. A non-null reply
 * is a success when its code maps to CODE_SUCCESS, CODE_NO_DATA or CODE_NOT_ERROR; the payload is
 * not checked. Other replies, including null, go to fail with the reply and message. onCompleted
 * is empty, and transport errors give fail(null, "").
 */
package com.rental.pay.observe;

import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * <des>支付完成页领取分享红包Observer
 */
public class ReceiveShareRedPacketObserve extends BffBaseObserver<StringData> {
    private OnGetDataListener<StringData> mListener;

    public ReceiveShareRedPacketObserve(OnGetDataListener<StringData> listener) {
        mListener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onHandle(StringData data, String s) {
        if (isRequestSuccess(data)) {
            mListener.success(data);
        } else {
            mListener.fail(data, s);
        }
    }

    @Override
    public void onError(Throwable e) {
        mListener.fail(null, "");
    }

    private boolean isDataSuccess(StringData data) {
        return JudgeNullUtil.isObjectNotNull(data);
    }

    private boolean isRequestSuccess(StringData data) {
        // A code that maps to none of these three constants ends in fail.
        return isDataSuccess(data) && (ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS
                || ServerCode.get(data.getCode()) == ServerCode.CODE_NO_DATA
                || ServerCode.get(data.getCode()) == ServerCode.CODE_NOT_ERROR);
    }
}
