package com.rental.popularize.presenter.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.view.data.RentalOrderViewData;
import com.rental.popularize.view.impl.FeedBackViewImpl;

/**
 * Passes rental order data to the feedback view; a failure leaves the view unchanged.
 */
public class RentalDataListener implements OnGetDataListener<RentalOrderViewData> {
    private FeedBackViewImpl view;

    public RentalDataListener(FeedBackViewImpl view) {
        this.view = view;
    }

    @Override
    public void success(RentalOrderViewData data) {
        // The data is passed on unchecked, null included; the view decides what to do with it.
        view.setRentalData(data);
    }

    @Override
    public void fail(RentalOrderViewData data, String message) {

    }

    @Override
    public void complete() {

    }
}
