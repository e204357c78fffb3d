/*
 * Reports the outcome of sending a drive report, passing the whole response to the listener on
 * success since there is no payload to unwrap. Success requires a non-null response with
 * CODE_SUCCESS. CODE_NO_DATA and all other codes go to fail with the handler's message.
 */
package com.rental.deta.observer;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * 发送报告
 **/
public class DriveReportObserver extends BaseObserver<EmptyData> {

    private OnGetDataListener<EmptyData> mListener;

    public DriveReportObserver(OnGetDataListener<EmptyData> listener) {
        this.mListener = listener;
    }

    @Override
    public void onCompleted() {
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is discarded; the listener gets null data and an empty message.
        mListener.fail(null, "");
    }

    @Override
    public void onHandle(EmptyData data, String message) {
        if (isRequestSuccess(data)) {
            mListener.success(data);
        } else {
            mListener.fail(null, message);
        }
    }

    private boolean isRequestSuccess(EmptyData data) {
        return JudgeNullUtil.isObjectNotNull(data)
                && (ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS);
    }

}
