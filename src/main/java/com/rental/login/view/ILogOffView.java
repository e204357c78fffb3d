/*
 * Callbacks for the account log-off screen: confirmation and notice dialogs, given a list or a
 * single text, plus loading.
 */
package com.rental.login.view;

import java.util.ArrayList;

public interface ILogOffView {
    void showConfirmDialog(String title,String remarks, String number);
    void showNoticeDialog(ArrayList<String> arrayList);
    void showNoticeDialog(String tip);
    void showLoading();
    void hideLoading();
    void showConfirmDialog(String title);

}
