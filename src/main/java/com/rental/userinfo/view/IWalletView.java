/*
 * View contract for the wallet screen: loading and errors, separate updates for balance with coin,
 * coupon count and deposit, navigation to deposit return and invoice, and getValue reading a value
 * by integer index.
 */
package com.rental.userinfo.view;

import com.rental.pay.view.data.UserDepositViewData;
import com.rental.userinfo.view.data.CouponCountViewData;
import com.rental.userinfo.view.data.UserViewData;

/**
 * 钱包视图接口
 */
public interface IWalletView {
    void showLoading();

    void hideLoading();

    void showNetError();

    void updateBalanceAndHkrCoin(UserViewData viewData);

    void updateCouponCount(CouponCountViewData couponCountViewData);

    void updateDeposit(UserDepositViewData vd);

    void toReturnDeposit();

    void toInvoice();

    String getValue(int index);
}
