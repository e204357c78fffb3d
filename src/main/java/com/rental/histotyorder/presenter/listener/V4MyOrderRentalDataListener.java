/*
 * Adapts the callbacks of a rental order detail request onto IMyOrderRentalView. Success passes
 * the data to showViews. Failure always calls showNetError, whatever the error code or partial
 * data. Completion is forwarded to the view's complete.
 */
package com.rental.histotyorder.presenter.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.view.IMyOrderRentalView;
import com.rental.histotyorder.view.data.V4MyOrderRentalViewData;

public class V4MyOrderRentalDataListener implements OnGetDataListener<V4MyOrderRentalViewData> {

    private IMyOrderRentalView view;

    public V4MyOrderRentalDataListener(IMyOrderRentalView view) {
        this.view = view;
    }

    @Override
    public void success(V4MyOrderRentalViewData data) {
        view.showViews(data);
    }

    @Override
    public void fail(V4MyOrderRentalViewData resultModels, String errorCode) {
        view.showNetError();
    }

    @Override
    public void complete() {
        view.complete();
    }
}
