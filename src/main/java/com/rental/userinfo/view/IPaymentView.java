/*
 * View contract for the settlement payment screen: enabling or disabling submit, receiving payment
 * channels, confirming with a pay type string, title and right button setup, loading, and network
 * errors.
 */
package com.rental.userinfo.view;

import com.soltevio.netmodule.bean.order.RentalPayDetails;

import java.util.List;

/**
 * 结算账单视图接口
 */
public interface IPaymentView {
    void setSubmitClickAble();

    void setSubmitUnClickAble();

    void confirmPay(String payType);

    void onPaymentChannelFinish(List<RentalPayDetails.PaymentChannel> paymentChannelList);

    void initTitle();

    void initRightButton();

    void showLoading();

    void hideLoading();

    void showNetError();

}
