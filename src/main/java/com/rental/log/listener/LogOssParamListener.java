/*
 * Receives the storage parameters requested for a log upload and passes them to the presenter that
 * asked for them, which then builds its upload helper. A null result, a failure and completion are
 * all ignored, so no upload happens on that attempt.
 */
package com.rental.log.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.log.presenter.LogPresenter;
import com.rental.theme.component.aliyunoss.OssParamViewData;

public class LogOssParamListener implements OnGetDataListener<OssParamViewData> {

    private LogPresenter presenter;

    public LogOssParamListener(LogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(OssParamViewData ossParamViewData) {
        if (ossParamViewData != null) {
            presenter.createOssUploadUtil(ossParamViewData);
        }

    }

    @Override
    public void fail(OssParamViewData ossParamViewData, String str) {

    }

    @Override
    public void complete() {

    }
}
