/*
 * Turns the response to a card credential upload into callbacks on one OnGetDataListener, given
 * once in the constructor. onHandle takes the parsed data and server message and calls success or
 * fail, depending on isRequestSuccess. onError reports fail, and onCompleted forwards complete.
 */
package com.rental.personal.model.observable;

import com.soltevio.netmodule.bean.personal.UploadUserInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * 证件信息提交
 */
public class SubmitCredentialInfoWithCardObserver extends BffBaseObserver<UploadUserInfoData> {
    private OnGetDataListener<UploadUserInfoData> listener;
    private UploadUserInfoData uploadUserInfoData;

    public SubmitCredentialInfoWithCardObserver(OnGetDataListener<UploadUserInfoData> listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is dropped, so the listener gets a null first argument and an empty
        // message on transport errors.
        listener.fail(null,"");
    }

    @Override
    public void onHandle(UploadUserInfoData uploadUserInfoData, String message) {
        this.uploadUserInfoData=uploadUserInfoData;
        if (isRequestSuccess(uploadUserInfoData)){
            listener.success(uploadUserInfoData);
        }else{
            listener.fail(null,message);
        }
    }

    /**
     * 请求是否成功
     */
    private boolean isRequestSuccess(UploadUserInfoData data) {
        // The null check runs first, so missing data counts as failure instead of throwing on
        // getCode.
        return JudgeNullUtil.isObjectNotNull(data)&&data.getCode()== ServerCode.CODE_SUCCESS.getCode();
    }

}
