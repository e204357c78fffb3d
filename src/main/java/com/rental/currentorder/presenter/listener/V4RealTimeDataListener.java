/*
 * Pushes real-time trip figures from a successful request into an IRentalOrderView; fail does
 * nothing, so the previous figures stay on screen.
 */
package com.rental.currentorder.presenter.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.view.IRentalOrderView;
import com.rental.currentorder.view.data.RealTimeInfoViewData;
import com.rental.theme.utils.FormatUtil;

public class V4RealTimeDataListener implements OnGetDataListener<RealTimeInfoViewData> {

    private IRentalOrderView rentalOrderView;

    public V4RealTimeDataListener(IRentalOrderView rentalOrderView) {
        this.rentalOrderView = rentalOrderView;
    }

    @Override
    public void success(RealTimeInfoViewData result) {
        // The mileage warning comes from the view's stored value; the result supplies only the
        // mileage.
        rentalOrderView.updateVehicleMileage(result.getVehicleMileage(), rentalOrderView.getMileageWarning());
        // Mileage and time pass through unchanged; only the rental cost is formatted, through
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
