/*
 * Drives a coupon-collecting screen. request shows loading and asks the model for the coupons
 * under the fixed configuration id. collectCoupon shows loading, stores the clicked list position
 * on the obtain listener, then asks the model to collect one coupon under the same configuration
 * id. Each flow reports to its own listener, and both listeners are built around the same view.
 */
package com.rental.currentorder.presenter;

import android.content.Context;

import com.rental.currentorder.model.CollectCouponsModel;
import com.rental.currentorder.presenter.listener.CollectCouponsDataListener;
import com.rental.currentorder.presenter.listener.ObtainCouponsDataListener;
import com.rental.currentorder.view.ICollectCouponsView;

public class CollectCouponsPresenter {

    private ICollectCouponsView view;
    private CollectCouponsModel model;
    private Context context;

    /**
     * Fixed for the presenter's life and sent with both the list request and every collect call.
     */
    private final String couponConfId;

    private CollectCouponsDataListener couponsDataListener;
    private ObtainCouponsDataListener obtainCouponsDataListener;

    public CollectCouponsPresenter(Context context, ICollectCouponsView view, String couponConfId) {
        this.context = context;
        this.view = view;
        this.couponConfId = couponConfId;
        this.model = new CollectCouponsModel(context);
        this.couponsDataListener = new CollectCouponsDataListener(view);
        this.obtainCouponsDataListener = new ObtainCouponsDataListener(view);
    }

    public void request() {
        view.showloading();
        model.request(couponConfId, couponsDataListener);
    }

    /**
     * 领取优惠券
     * @param couponId 优惠券id
     */
    public void collectCoupon(String couponId, int position) {
        view.showloading();
        // Stored before the request is sent, so the position is already in place when the listener
        // gets the reply.
        obtainCouponsDataListener.updateClickPostion(position);
        model.collectCoupon(couponId,couponConfId, obtainCouponsDataListener);
    }

}
