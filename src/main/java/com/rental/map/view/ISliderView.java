/*
 * Declares the slider view callbacks: slider data success or failure, a phone dialog, clicks by
 * button type, and an order status dot.
 */
package com.rental.map.view;

import com.soltevio.netmodule.bean.app.LeftSilderData;

public interface ISliderView {
    void showPhoneDialog();

    void getLeftSliderDataFail();

    void getLeftSliderDataSuccess(LeftSilderData dataPayloadBean);

    void clickAction(int buttonType);

    void showOrderStatusPoint(boolean isShow);
}
