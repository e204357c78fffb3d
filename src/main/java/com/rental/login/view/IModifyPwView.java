/*
 * Callbacks for the modify-password screen: errors, loading cover and closing.
 */
package com.rental.login.view;

public interface IModifyPwView {

    void showError(String msg);
    void closePage();
    void hideLoading();
    void showLoading();
}
