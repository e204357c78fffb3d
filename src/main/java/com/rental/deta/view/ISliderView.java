/*
 * Left side menu view: it receives menu data or a failure, handles clicks by view id, and shows
 * the phone and an order-status dot.
 */
package com.rental.deta.view;

import com.soltevio.netmodule.bean.app.LeftSilderData;

public interface ISliderView {

    void getLeftSliderDataSuccess(LeftSilderData leftSilderData);

    void getLeftSliderDataFail();

    void clickAction(int viewId);

    void showUserPhone(String phone);

    void showPhoneDialog();

    void showOrderStatusPoint(boolean isShowPoint);
}
