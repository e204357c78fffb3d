/*
 * Passes OSS upload parameters to UserCheckFragment. A success forwards the data to creatOssUtil
 * as received, without a null check, and a failure calls requesFailed.
 */
package com.rental.personal.presenter.mylistener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.fragment.UserCheckFragment;
import com.rental.theme.component.aliyunoss.OssParamViewData;

public class OssParamListener implements OnGetDataListener<OssParamViewData> {

    private UserCheckFragment mUerCheckFragment;

    public OssParamListener(UserCheckFragment userCheckFragment) {
        this.mUerCheckFragment = userCheckFragment;
    }

    @Override
    public void success(OssParamViewData ossParamViewData) {

        mUerCheckFragment.creatOssUtil(ossParamViewData);

    }

    @Override
    public void fail(OssParamViewData ossParamViewData, String s) {

        mUerCheckFragment.requesFailed();

    }

    @Override
    public void complete() {

    }
}
