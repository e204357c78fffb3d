/*
 * Pushes real-time trip figures from a successful request into an IRentalOrderView; fail does
 * nothing, so the view keeps the figures it last showed.
 */
package com.rental.currentorder.presenter.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.view.IRentalOrderView;
import com.rental.currentorder.view.data.RealTimeInfoViewData;
import com.rental.theme.utils.FormatUtil;

public class RealTimeDataListener implements OnGetDataListener<RealTimeInfoViewData> {

    private IRentalOrderView rentalOrderView;

    public RealTimeDataListener(IRentalOrderView rentalOrderView) {
        this.rentalOrderView = rentalOrderView;
    }

    @Override
    public void success(RealTimeInfoViewData result) {
        // The mileage warning is read back from the view, not from the result, so the view's
        // stored warning is reused.
        rentalOrderView.updateVehicleMileage(result.getVehicleMileage(), rentalOrderView.getMileageWarning());
        // Running mileage and spent time are passed as received; only the rental cost goes through
        // FormatUtil with the pattern "0.00".
        rentalOrderView.updateConsumeInfo(result.getRunningMileage(), result.getSpendsTime(), FormatUtil.formate(result.getRentalCost(), "0.00"));
    }

    @Override
    public void fail(RealTimeInfoViewData result, String msg) {

    }

    @Override
    public void complete() {

    }
}
