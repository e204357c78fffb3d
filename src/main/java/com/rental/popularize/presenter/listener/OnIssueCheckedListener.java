/*
 * Callback that receives a list of IssueUploadCheckBoxData items when a check state changes.
 */
package com.rental.popularize.presenter.listener;

import com.rental.popularize.view.data.IssueUploadCheckBoxData;

import java.util.List;

public interface OnIssueCheckedListener {
    void onCheckedChange(List<IssueUploadCheckBoxData> issueUploadCheckBoxDatas);
}
