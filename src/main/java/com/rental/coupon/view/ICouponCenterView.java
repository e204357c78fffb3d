/*
 * Operations a coupon exchange screen offers: reading the exchange code, loading state, and result
 * feedback.
 */
package com.rental.coupon.view;

public interface ICouponCenterView {


    String getExchangeCode();

    void showLoading();

    void hideLoading();

    void showNetError();

    void complete();

    void exchangeSuccess();

    void showMessage(String message);
}
