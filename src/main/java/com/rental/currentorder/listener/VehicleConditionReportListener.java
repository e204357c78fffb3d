/*
 * Adapts network feedback for a vehicle condition report into calls on the view that was passed to
 * the constructor. A successful reply tells the view the message was sent. A failed reply shows
 * the server's error code, and a failure with no reply shows a network error.
 */
package com.rental.currentorder.listener;

import com.soltevio.netmodule.bean.system.FeedBackData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.view.impl.VehicleConditionReportViewImpl;

public class VehicleConditionReportListener implements OnGetDataListener<FeedBackData> {

    private VehicleConditionReportViewImpl view;

    public VehicleConditionReportListener(VehicleConditionReportViewImpl vehicleConditionReportViewImpl) {
        super();
        view = vehicleConditionReportViewImpl;
    }

    @Override
    public void success(FeedBackData datas) {
        view.sendMessageSuccess();
    }

    @Override
    public void fail(FeedBackData datas, String message) {
        // Model failure paths pass null data for transport errors, so null is the case that
        // selects the network-error view.
        if (datas != null) {
            view.showErrorCode(datas);
        } else {
            view.showNetError();
        }
    }

    @Override
    public void complete() {

    }

}
