/*
 * View contract for the condition report: it supplies the text through getContent and reports the
 * send states.
 */
package com.rental.currentorder.view;

import com.soltevio.netmodule.bean.system.FeedBackData;

/**
 * 车况上报页面
 */
public interface IVehicleConditionReportView {

    String getContent();

    void hideLoading();

    void showLoading();

    void sendMessageSuccess();

    void showNetError();

    void showErrorCode(FeedBackData data);
}
