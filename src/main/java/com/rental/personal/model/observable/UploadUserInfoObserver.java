/*
 * Sends an UploadUserInfoData response to an OnGetDataListener. It calls success when the response
 * exists and its code maps to CODE_SUCCESS, and otherwise calls fail with the response and the
 * message from onHandle. Errors call fail with null and an empty message.
 */
package com.rental.personal.model.observable;

import android.content.Context;

import com.soltevio.netmodule.bean.personal.UploadUserInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.code.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class UploadUserInfoObserver extends BffBaseObserver<UploadUserInfoData> {
    private Context mContext;
    private OnGetDataListener<UploadUserInfoData> mListener;

    public UploadUserInfoObserver(Context context, OnGetDataListener<UploadUserInfoData> listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onCompleted() {
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        mListener.fail(null, "");
    }

    @Override
    public void onHandle(UploadUserInfoData data, String message) {
        if (isRequestSuccess(data)) {
            mListener.success(data);
        } else {
            // The rejected response, which may be null, goes to the listener along with the
            // message.
            mListener.fail(data, message);
        }
    }

    private boolean isRequestSuccess(UploadUserInfoData data) {
        // The payload is not inspected; only the response's presence and its code decide the
        // result.
        return JudgeNullUtil.isObjectNotNull(data)
                && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
