/*
 * Adapts VehicleConditionReportActivity to the condition-report view interface. The presenter
 * reads the typed text through getContent, and showLoading and hideLoading add and remove the
 * activity's cover around requests. Each outcome removes the cover before its notice, and success
 * also finishes the activity.
 */
package com.rental.currentorder.view.impl;

import android.widget.Button;
import android.widget.EditText;

import com.soltevio.netmodule.bean.system.FeedBackData;
import com.rental.currentorder.activity.VehicleConditionReportActivity;
import com.rental.currentorder.view.IVehicleConditionReportView;
import com.rental.popularize.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.error.ServerCode;

public class VehicleConditionReportViewImpl implements IVehicleConditionReportView {

    private VehicleConditionReportActivity activity;
    private EditText content;
    private Button submit;

    public VehicleConditionReportViewImpl(VehicleConditionReportActivity activity, EditText content, Button submit) {
        this.activity = activity;
        this.content = content;
        this.submit = submit;
    }

    @Override
    public String getContent() {
        // Returns the raw field text without trimming, so an empty field gives "".
        return content.getText().toString();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void sendMessageSuccess() {
        hideLoading();
        new JMessageNotice(activity, activity.getString(com.rental.popularize.R.string.issue_upload_success)).show();
        // Finishing right after the notice closes the report screen once the upload has succeeded.
        activity.finish();
    }

    @Override
    public void showNetError() {
        hideLoading();
        new JMessageNotice(activity,activity.getString(R.string.net_error)).show();
    }

    @Override
    public void showErrorCode(FeedBackData data) {
        hideLoading();
        // The notice text is looked up through ServerCode.get with the response's code.
        new JMessageNotice(activity, ServerCode.get(data.getCode()).getMessage()).show();
    }

    public EditText getContentEditText() {
        return content;
    }

    public Button getSubmitButton() {
        return submit;
    }
}
