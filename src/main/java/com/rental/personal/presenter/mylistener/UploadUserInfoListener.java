/*
 * Handles the reply to the identity-information upload on the ID fragment. Success hides loading
 * and hands over to the face-scan step. Failure hides loading and then shows either a
 * server-supplied dialog or a net error.
 */
package com.rental.personal.presenter.mylistener;

import com.soltevio.netmodule.bean.personal.UploadUserInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.code.ServerCode;
import com.rental.personal.fragment.StandardAutoAuthenticationIdFragment;
import com.rental.theme.utils.JudgeNullUtil;

public class UploadUserInfoListener implements OnGetDataListener<UploadUserInfoData> {

    private StandardAutoAuthenticationIdFragment mFragment;

    public UploadUserInfoListener(StandardAutoAuthenticationIdFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void success(UploadUserInfoData uploadUserInfoData) {
        mFragment.hideLoading();
        // The reply body is not read on success, so any successful reply moves on to the face
        // step.
        mFragment.passValueToStartFace();
    }

    @Override
    public void fail(UploadUserInfoData uploadUserInfoData, String msg) {
        mFragment.hideLoading();
        if (isShowDialog(uploadUserInfoData)) {
            mFragment.showDialog(uploadUserInfoData.getPayload());
        } else {
            mFragment.showNetError(msg);
        }
    }

    /**
     * A dialog is shown only for a non-null reply with a payload whose code maps to CODE_HANDLE.
     */
    private boolean isShowDialog(UploadUserInfoData uploadUserInfoData) {
        return JudgeNullUtil.isObjectNotNull(uploadUserInfoData)
                && JudgeNullUtil.isObjectNotNull(uploadUserInfoData.getPayload())
                && ServerCode.get(uploadUserInfoData.getCode()) == ServerCode.CODE_HANDLE;
    }

    @Override
    public void complete() {
        //do nothing
    }

}
