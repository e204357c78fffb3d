/*
 * Hands fetched OSS upload parameters to the auto-authentication handler so it can build its
 * uploader. A null result, or a failure with the server's message, is shown as a network error.
 */
package com.rental.personal.presenter.mylistener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.fragment.AutoAuthenticationHandler;
import com.rental.theme.component.aliyunoss.OssParamViewData;

/**
 * 请求Oss到信息
 */
public class AutoUserIdentifyOssParamListener implements OnGetDataListener<OssParamViewData>{

    private AutoAuthenticationHandler mFragment;

    public AutoUserIdentifyOssParamListener(AutoAuthenticationHandler mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    public void success(OssParamViewData ossParamViewData) {

        if(ossParamViewData!=null){
            // Only non-null parameters reach createOssUtil, so this listener never builds the
            // uploader from null.
            mFragment.createOssUtil(ossParamViewData);
        }else {
            mFragment.showNetError("");
        }
    }

    @Override
    public void fail(OssParamViewData ossParamViewData, String s) {
        mFragment.showNetError(s);
    }

    @Override
    public void complete() {

    }
}
