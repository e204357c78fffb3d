/*
 * Turns the response to a driving licence upload into callbacks on one OnGetDataListener, given
 * once in the constructor. onHandle passes the data to success only when it is non-null and its
 * code matches ServerCode.CODE_SUCCESS. Otherwise it calls fail with the server message. onError
 * sends fail with an empty message, and onCompleted forwards complete.
 */
package com.rental.personal.model.observable;

import com.soltevio.netmodule.bean.personal.UploadDriveInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * 驾驶证信息提交
 */
public class SubmitCredentialInfoWithDriverObserver extends BffBaseObserver<UploadDriveInfoData> {
    private OnGetDataListener<UploadDriveInfoData> listener;
    private UploadDriveInfoData uploadDriveInfoData;

    public SubmitCredentialInfoWithDriverObserver(OnGetDataListener<UploadDriveInfoData> listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null,"");
    }

    @Override
    public void onHandle(UploadDriveInfoData uploadDriveInfoData, String message) {
        this.uploadDriveInfoData=uploadDriveInfoData;
        if (isRequestSuccess(uploadDriveInfoData)){
            listener.success(uploadDriveInfoData);
        }else{
            // The server-supplied message is forwarded here, unlike in onError, so callers can
            // show the rejection reason.
            listener.fail(null,message);
        }
    }

    /**
     * 请求是否成功
     */
    private boolean isRequestSuccess(UploadDriveInfoData data) {
        // Short-circuiting keeps a null response from reaching getCode.
        return JudgeNullUtil.isObjectNotNull(data)&&data.getCode()== ServerCode.CODE_SUCCESS.getCode();
    }

}
