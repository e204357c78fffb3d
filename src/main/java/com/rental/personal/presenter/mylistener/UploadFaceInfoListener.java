/*
 * Handles the reply to the face-validation upload, and both callbacks hide loading first. On
 * success it shows the payload's message, routes on to driver-licence certification for status 1,
 * 8 or 16, and then always finishes the page. On failure, a server code mapped to CODE_HANDLE with
 * a payload opens a dialog built from that payload, and any other failure shows the message as a
 * net error.
 */
package com.rental.personal.presenter.mylistener;

import android.content.Context;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.personal.UploadFaceValidationData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.code.ServerCode;
import com.rental.personal.fragment.AutoAuthenticationHandler;
import com.rental.theme.utils.JudgeNullUtil;

public class UploadFaceInfoListener implements OnGetDataListener<UploadFaceValidationData> {

    private AutoAuthenticationHandler mFragment;
    private Context context;

    public UploadFaceInfoListener(Context context, AutoAuthenticationHandler fragment) {
        this.context = context;
        mFragment = fragment;
    }

    @Override
    public void success(UploadFaceValidationData uploadFaceValidationData) {
        mFragment.hideLoading();
        // A success without payload or payload data falls back to the plain error.
        if (!JudgeNullUtil.isObjectNotNull(uploadFaceValidationData.getPayload())
                || !JudgeNullUtil.isObjectNotNull(uploadFaceValidationData.getPayload().getData())) {
            mFragment.showNetError("");
            return;
        }
        mFragment.showMessage(uploadFaceValidationData.getPayload().getContent());
        // Other statuses close the page without a further route; for example, status 2 only shows
        // the message and finishes.
        int status = uploadFaceValidationData.getPayload().getData().getStatus();
        // these statuses continue with the driver licence certification
        if (status == 1 ||
                status == 8 ||
                status == 16) {
            Router.build("autoDriverLicenseAction").go(context);
        }
        mFragment.finishPage();
    }

    @Override
    public void fail(UploadFaceValidationData uploadFaceValidationData, String msg) {
        mFragment.hideLoading();
        if (isShowDialog(uploadFaceValidationData)) {
            mFragment.showDialog(uploadFaceValidationData.getPayload());
        } else {
            mFragment.showNetError(msg);
        }
    }

    /**
     * True only when the reply and its payload exist and its code maps to CODE_HANDLE. The null
     * checks come first, so the code lookup never runs on a null reply.
     */
    private boolean isShowDialog(UploadFaceValidationData uploadFaceValidationData) {
        return JudgeNullUtil.isObjectNotNull(uploadFaceValidationData)
                && JudgeNullUtil.isObjectNotNull(uploadFaceValidationData.getPayload())
                && ServerCode.get(uploadFaceValidationData.getCode()) == ServerCode.CODE_HANDLE;
    }

    @Override
    public void complete() {

    }
}
