/*
 * Forwards the count of usable coupons to the wallet view. Success hides loading and hands the
 * data to updateCouponCount; fail hides loading and shows the generic net error, ignoring the
 * message, and complete does nothing.
 */
package com.rental.userinfo.presenter.datalistener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.userinfo.view.IWalletView;
import com.rental.userinfo.view.data.CouponCountViewData;

/**
 * 功能描述：获取用户可用券数量回调接口
 */
public class CouponCountDataListener implements OnGetDataListener<CouponCountViewData> {

    @Override
    public void complete() {

    }

    public CouponCountDataListener(IWalletView view) {
        this.view = view;
    }

    @Override
    public void success(CouponCountViewData couponCountViewData) {
        view.hideLoading();
        view.updateCouponCount(couponCountViewData);
        couponCountViewData.getCouponCount();
    }

    @Override
    public void fail(CouponCountViewData couponCountViewData, String s) {
        view.hideLoading();
        view.showNetError();
    }

    private IWalletView view;
}
