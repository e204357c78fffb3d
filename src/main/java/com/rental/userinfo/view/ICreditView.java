/*
 * Callback contract for a screen that loads credit records: loading state, network error text, and
 * the fetched record info.
 */
package com.rental.userinfo.view;

import com.soltevio.netmodule.bean.user.CreditRecordInfo;

public interface ICreditView {
    void showNetError(String networkError);
    void showLoading();
    void hideLoading();
    void showList(CreditRecordInfo creditRecordInfo);
}
