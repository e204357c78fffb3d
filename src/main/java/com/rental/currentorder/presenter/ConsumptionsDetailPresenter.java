/*
 * Loads a consumption-detail screen. request shows loading and asks the model for data through an
 * inline listener. Success hides loading, failure hides loading and shows a network error, and
 * completion does nothing.
 */
package com.rental.currentorder.presenter;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.model.ConsumptionsDetailModel;
import com.rental.currentorder.view.IConsumptionsDetailView;
import com.rental.currentorder.view.data.ConsumptionsViewData;

public class ConsumptionsDetailPresenter {

    private IConsumptionsDetailView view;
    private ConsumptionsDetailModel model;

    public ConsumptionsDetailPresenter(Context context, IConsumptionsDetailView view) {
        this.view = view;
        model = new ConsumptionsDetailModel(context);
    }

    public void request() {
        view.showLoading();
        model.request(new OnGetDataListener<ConsumptionsViewData>() {
            @Override
            public void success(ConsumptionsViewData requestData) {
                view.hideLoading();
            }

            @Override
            public void fail(ConsumptionsViewData requestData, String message) {
                // Loading is hidden on both the success and failure paths, so a finished request
                // never leaves the indicator showing.
                view.hideLoading();
                view.showNetError();
            }

            @Override
            public void complete() {

            }
        });
    }
}
