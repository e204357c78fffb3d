/*
 * View contract for the deposit return screen: shows the deposit amount, switches the return
 * button among its states, reports submit success, loading and network errors.
 */
package com.rental.userinfo.view;

/**
 * 退车押金视图接口
 */
public interface IReturnDepositView {
    void submitSuccess();

    void showNetError();

    void setDeposi(String deposit);

    void setButtonCanReturn();

    void setButtonInAccept();

    void setButtonCanReturnGrey();

    void showLoading();

    void hideLoading();

}
