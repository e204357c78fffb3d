/*
 * Contract for a feedback screen. The getters supply the title, content, vno and rental shop, the
 * three set*Data methods fill order details of one kind each, and the rest report loading, errors
 * and success.
 */
package com.rental.popularize.view;

import com.soltevio.netmodule.bean.system.FeedBackData;
import com.rental.popularize.view.data.BookOrderViewData;
import com.rental.popularize.view.data.ChargeOrderViewData;
import com.rental.popularize.view.data.RentalOrderViewData;

public interface IFeedBackView {
    String getTitle();

    String getContent();

    String getVno();

    String getRentalShop();

    void setChargeData(ChargeOrderViewData data);

    void setRentalData(RentalOrderViewData data);

    void setBookData(BookOrderViewData data);

    void showLoading();

    void hideLoading();

    void showNetError();

    void showErrorCode(FeedBackData data);

    void sendMessageSuccess();
}
