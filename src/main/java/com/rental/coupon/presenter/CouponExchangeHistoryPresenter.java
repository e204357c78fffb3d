/*
 * Requests the coupon exchange history. Each requestExchangeHistory call creates a new
 * ExchangeHistoryDataListener bound to the view and passes it to the model built from the context.
 * No loading state is shown here. setModel swaps the model, and getListener returns the latest
 * listener, or null before any request.
 */
package com.rental.coupon.presenter;

import android.content.Context;

import com.rental.coupon.model.CouponExchangeHisModel;
import com.rental.coupon.presenter.listener.ExchangeHistoryDataListener;
import com.rental.coupon.view.ICouponExchangeHistoryView;

public class CouponExchangeHistoryPresenter {
    private ICouponExchangeHistoryView view;
    private CouponExchangeHisModel model;
    private ExchangeHistoryDataListener listener;

    public CouponExchangeHistoryPresenter(Context context,ICouponExchangeHistoryView view){
      this.view=view;
        model=new CouponExchangeHisModel(context);

    }

    public void requestExchangeHistory(){

        listener=new ExchangeHistoryDataListener(view);
        model.request(listener);
    }

    public void setModel(CouponExchangeHisModel model) {
        this.model = model;
    }

    public ExchangeHistoryDataListener getListener() {
        return listener;
    }
}
