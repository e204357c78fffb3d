/*
 * Passes charging order data to the feedback view on success. fail and complete are empty, so a
 * failed request neither updates the view nor reports an error to it.
 */
package com.rental.popularize.presenter.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.view.data.ChargeOrderViewData;
import com.rental.popularize.view.impl.FeedBackViewImpl;

public class ChargeDataListener implements OnGetDataListener<ChargeOrderViewData> {
    private FeedBackViewImpl view;

    public ChargeDataListener(FeedBackViewImpl view) {
        this.view = view;
    }

    @Override
    public void success(ChargeOrderViewData data) {
        view.setChargeData(data);
    }

    @Override
    public void fail(ChargeOrderViewData data, String message) {

    }

    @Override
    public void complete() {

    }
}
