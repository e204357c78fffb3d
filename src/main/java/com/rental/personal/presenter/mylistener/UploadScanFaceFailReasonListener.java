/*
 * Receives the reply to the face-scan failure-reason upload and ignores it. Success, failure and
 * completion all do nothing, so the upload's outcome never reaches the interface.
 */
package com.rental.personal.presenter.mylistener;

import com.soltevio.netmodule.bean.personal.UploadScanFaceFailReasonData;
import com.soltevio.netmodule.client.OnGetDataListener;

public class UploadScanFaceFailReasonListener implements OnGetDataListener<UploadScanFaceFailReasonData> {

    @Override
    public void success(UploadScanFaceFailReasonData uploadScanFaceFailReasonData) {
    }

    @Override
    public void fail(UploadScanFaceFailReasonData uploadScanFaceFailReasonData, String msg) {

    }

    @Override
    public void complete() {

    }
}
