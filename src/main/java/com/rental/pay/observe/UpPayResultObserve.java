/*
 * Reports the server's reply to an uploaded payment result. Success needs a non-null reply, a
 * non-null payload and a code mapped to CODE_SUCCESS. Otherwise fail receives the reply, which may
 * be null, and the message, so callers can read the code. onCompleted is empty, and transport
 * errors give fail(null, "").
 */
package com.rental.pay.observe;

import com.soltevio.netmodule.bean.pay.UpPayResultData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * <des>上报支付结果Observer
 *
 */
public class UpPayResultObserve extends BaseObserver<UpPayResultData> {
    private OnGetDataListener<UpPayResultData> mListener;

    public UpPayResultObserve(OnGetDataListener<UpPayResultData> listener) {
        mListener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onHandle(UpPayResultData upPayResultData, String s) {
        if (isRequestSuccess(upPayResultData)) {
            mListener.success(upPayResultData);
        } else {
            mListener.fail(upPayResultData, s);
        }
    }

    @Override
    public void onError(Throwable e) {
        mListener.fail(null, "");
    }

    private boolean isDataSuccess(UpPayResultData data) {
        // A code-0 reply with no payload is treated as a failure.
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    private boolean isRequestSuccess(UpPayResultData data) {
        return isDataSuccess(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
