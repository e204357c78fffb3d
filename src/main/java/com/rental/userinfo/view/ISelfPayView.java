/*
 * View contract for the self-service payment screen. Beyond submit state, channels, loading and
 * errors, it reads back the entered amount and submit text, resets amount, remark and pay type,
 * colors the submit button, prompts for a valid amount and opens payment records.
 */
package com.rental.userinfo.view;

import com.soltevio.netmodule.bean.order.RentalPayDetails;

import java.util.List;

/**
 * 自助支付视图接口
 */
public interface ISelfPayView {
    void setSubmitClickAble();

    void setSubmitUnClickAble();

    void confirmPay(String payType);

    String getSubmitText();

    void onPaymentChannelFinish(List<RentalPayDetails.PaymentChannel> paymentChannelList);

    void initTitle();

    void initRightButton();

    void showLoading();

    void hideLoading();

    void resetInput();

    void resetRemark();

    void resetPayType();

    void setSelfPayType(String type);

    void turnSubmitButtonGreen();

    void turnSubmitButtonGray();

    void showPleaseIntPutRightMoney();

    void toPaymentRecord();

    void showNetError();

    String getInputMoney();
}
