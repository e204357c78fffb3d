/*
 * Drives coupon exchange. exchangeCoupon shows the view's loading state, builds a new
 * ExchangeDataListener for the view, and hands it, with the view's exchange code, to the model
 * created from the context. setModel replaces that model.
 */
package com.rental.coupon.presenter;

import android.content.Context;

import com.rental.coupon.model.CouponExchangeModel;
import com.rental.coupon.presenter.listener.ExchangeDataListener;
import com.rental.coupon.view.ICouponCenterView;

public class CouponControlCenterPresenter {
    private ICouponCenterView view;
    private CouponExchangeModel model;
    private ExchangeDataListener listener;
    public CouponControlCenterPresenter(Context context,ICouponCenterView view){
        this.view=view;
        model=new CouponExchangeModel(context);
    }

    public void exchangeCoupon(){
        view.showLoading();
        listener=new ExchangeDataListener(view);
        model.request(listener,view.getExchangeCode());
    }

    /**
     * Returns the listener from the latest exchange, or null before the first one.
     */
    public ExchangeDataListener getListener() {
        return listener;
    }

    public void setModel(CouponExchangeModel model) {
        this.model = model;
    }
}
