/*
 * Starts the view's result polling when a switched-way return-car request succeeds, and hides
 * loading with a network error when it fails.
 */
package com.rental.currentorder.presenter.listener;

import com.soltevio.netmodule.bean.order.ReturnRentalVehicleData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.view.ISwitchWayReturnCarView;

public class SwitchWayReturnCarListener implements OnGetDataListener<ReturnRentalVehicleData> {

    private ISwitchWayReturnCarView orderView;

    public SwitchWayReturnCarListener(ISwitchWayReturnCarView orderView) {
        this.orderView = orderView;
    }

    @Override
    public void success(ReturnRentalVehicleData result) {
        // The result and its payload are used without checks, so both must be non-null; loading is
        // not hidden here and stays up for the polling.
        orderView.loopRequestReturnResult(result.getPayload().getCommandId());
    }

    @Override
    public void fail(ReturnRentalVehicleData result, String msg) {
        orderView.hideLoading();
        orderView.showNetError();
    }

    @Override
    public void complete() {

    }
}
