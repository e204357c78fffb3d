/*
 * Fetches the coupons offered on the payment screen. requestCoupons creates a new
 * CouponSelectDataListener for the view and passes it, with the total money, lat and shop id, to
 * the model's requestCouponsForPay. getListener returns the latest listener, or null before any
 * request.
 */
package com.rental.coupon.presenter;

import android.content.Context;

import com.rental.coupon.model.CouponListModel;
import com.rental.coupon.presenter.listener.CouponSelectDataListener;
import com.rental.coupon.view.ICouponSelectView;

public class CouponSelectPresenter {

    private ICouponSelectView view;
    private CouponListModel model;
    private Context context;
    private CouponSelectDataListener listener;

    public CouponSelectPresenter(Context context, ICouponSelectView view) {

        this.context = context;
        this.view = view;
        model = new CouponListModel(context);
    }

    /**
     * 支付界面索取优惠券列表
     */
    public void requestCoupons(String totalMoney, double lat, String shopId) {
        listener = new CouponSelectDataListener(view);
        model.requestCouponsForPay(listener, totalMoney, lat, shopId);
    }

    public CouponSelectDataListener getListener() {
        return listener;
    }
}
