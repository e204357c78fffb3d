/*
 * Callbacks the forgotten-password screen exposes: countdown, errors, loading, closing.
 */
package com.rental.login.view;

public interface IForgetPwView {
    void counting(int time);
    void showError(String msg);
    void closePage();
    void showLoading();
    void hideLoading();
}
