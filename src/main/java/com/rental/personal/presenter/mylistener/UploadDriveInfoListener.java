/*
 * Handles the reply to the driver-licence upload. A reply with a payload is copied into a Bundle
 * that opens the identify result page, and then the drive fragment finishes. A missing payload or
 * a failed request shows a net error instead.
 */
package com.rental.personal.presenter.mylistener;

import android.content.Context;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.personal.UploadDriveInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.fragment.StandardAutoAuthenticationDriveFragment;

public class UploadDriveInfoListener implements OnGetDataListener<UploadDriveInfoData> {

    private StandardAutoAuthenticationDriveFragment mFragment;
    private Context mContext;

    public UploadDriveInfoListener(Context context, StandardAutoAuthenticationDriveFragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    @Override
    public void success(UploadDriveInfoData uploadDriveInfoData) {
        Bundle bundle = new Bundle();
        if (uploadDriveInfoData != null && uploadDriveInfoData.getPayload() != null) {
            mFragment.hideLoading();
            bundle.putString("title", uploadDriveInfoData.getPayload().getTitle());
            bundle.putString("message", uploadDriveInfoData.getPayload().getContent());
            bundle.putBoolean("isHighlight", uploadDriveInfoData.getPayload().isHighlight());
            // The success URL is optional: without nested data the key is left out of the bundle.
            if (uploadDriveInfoData.getPayload().getData() != null) {
                bundle.putString("authenticationSuccessUrl", uploadDriveInfoData.getPayload().getData().getAuthenticationSuccessUrl());
            }
            // The result page always receives identifyType 0 from this listener.
            bundle.putInt("identifyType", 0);
            // The result page is opened before the fragment finishes.
            Router.build("identifyResultAction").with(bundle).go(mContext);
            mFragment.finishPage();
        } else {
            mFragment.showNetError("");
        }
    }

    @Override
    public void fail(UploadDriveInfoData uploadDriveInfoData, String msg) {
        mFragment.showNetError(msg);
    }

    @Override
    public void complete() {

    }
}
