/*
 * Reports a temporary face validation upload to an OnGetDataListener. onHandle receives a
 * ServerCode and resolves the failure text through the Context. Success needs only a present
 * response whose code maps to CODE_SUCCESS, and a rejected response is still handed to fail.
 */
package com.rental.personal.model.observable;

import android.content.Context;

import com.soltevio.netmodule.bean.personal.UploadFaceValidationData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.code.ServerCode;
import com.rental.personal.model.observable.base.PersonalBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

import java.net.SocketTimeoutException;

public class UploadTemporaryFaceValidationObserver extends PersonalBaseObserver<UploadFaceValidationData> {
    private Context mContext;
    private OnGetDataListener<UploadFaceValidationData> mListener;

    public UploadTemporaryFaceValidationObserver(Context context, OnGetDataListener<UploadFaceValidationData> listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onCompleted() {
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        // A SocketTimeoutException is reported as success with null data rather than as a failure,
        // so the listener's success path must accept null. Any other error calls fail with an
        // empty message.
        if (e instanceof SocketTimeoutException){
            mListener.success(null);
        }else{
            mListener.fail(null, "");
        }
    }

    @Override
    public void onHandle(UploadFaceValidationData data, ServerCode serverCode) {
        if (isRequestSuccess(data)) {
            mListener.success(data);
        } else {
            mListener.fail(data, serverCode.getMessage(mContext));
        }
    }

    private boolean isRequestSuccess(UploadFaceValidationData data) {
        // No payload is checked, so a success code alone is enough.
        return JudgeNullUtil.isObjectNotNull(data)
                && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
