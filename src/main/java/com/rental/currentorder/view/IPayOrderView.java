/*
 * Declares the calls a pay-order screen answers: refreshing coupon, coin, coupon-offer and
 * actual-pay figures, turning coupon or coin use off, reporting remark state and business type,
 * showing loading, errors and the deep-drive remark dialog, and moving on to payment, consumption
 * detail or the coupon page.
 */
package com.rental.currentorder.view;

import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.rental.currentorder.listener.OnHandleFinishListener;
import com.rental.currentorder.view.data.PayRentalOrderViewData;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.event.JConfirmEvent;

/**
 * 支付订单页面
 */
public interface IPayOrderView {

    /**
     * Coupon count arrives both as display text and as a number, together with the chosen coupon
     * id and its discount as text.
     */
    void updateCoupon(String couponCountText, int couponCount, String couponId, String discountMoney);

    void updateCoin(String availableCoinString, String discountCoinString);

    void updateCoinUnable();

    void updateCouponsOffer(CouponsOfferData data);

    void collectCoupons();

    void updateActualPay(String moneyString, OnHandleFinishListener listener);

    void updateTestDriveCommentDiscount(String discount);

    void resetCoinSelect(boolean select);

    boolean checkPayEnableWithBalance(String pay);

    void updatePayWayWithBalance();

    void doNotUseCouponMoney();

    void doNotUseCoinMoney();

    boolean isIssueRemarks();

    Integer getBusinessType();

    void showDeepDriveRemarkDialog(JConfirmEvent event);

    ConfirmDialog getDeepDriveRemarkDialog();

    void showLoading();

    void hideLoading();

    void toPayOrder(String orderId);

    void toConsumptionsDetail();

    void showPayLoading();

    void toCouponPage();

    void showNetError();

    void showView(PayRentalOrderViewData viewData);

    /**
     * 根据抵扣币勾选状态重新计算金额
     */
    void checkCoinSelect();

    void unUseCoin();
}
