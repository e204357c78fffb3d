/*
 * Callbacks for the password login screen, limited to showing and hiding loading.
 */
package com.rental.login.view;

public interface IPasswordLoginView {
    void showLoading();
    void hideLoading();
}
