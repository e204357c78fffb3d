/*
 * Connects the OSS parameter request to the appeal activity: a successful result goes to
 * createOssUtil so the upload helper can be built, any failure goes to requestFailed with the
 * message dropped, and the complete callback does nothing.
 */
package com.rental.periodicrental.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.periodicrental.activity.SwitchWayAppealReturnCarActivity;
import com.rental.theme.component.aliyunoss.OssParamViewData;

public class SwitchWayReturnCarOssParamListener implements OnGetDataListener<OssParamViewData> {
    /**
     * Held as a plain field, so the activity stays referenced for as long as this listener is.
     */
    private SwitchWayAppealReturnCarActivity returnCarAppealActivity;

    public SwitchWayReturnCarOssParamListener(SwitchWayAppealReturnCarActivity returnCarAppealActivity) {
        this.returnCarAppealActivity = returnCarAppealActivity;
    }

    @Override
    public void success(OssParamViewData ossParamViewData) {
        returnCarAppealActivity.createOssUtil(ossParamViewData);
    }

    @Override
    public void fail(OssParamViewData ossParamViewData, String msg) {
        returnCarAppealActivity.requestFailed();
    }

    @Override
    public void complete() {

    }
}
