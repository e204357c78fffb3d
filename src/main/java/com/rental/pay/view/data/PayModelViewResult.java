/*
 * Plain mutable holder for the result of a payment request: public string fields carry price,
 * merchant, signing, prepay, notify and order data, and the payment info object is set through a
 * chained setter.
 */
package com.rental.pay.view.data;

import com.rental.pay.data.SEPayInfo;

/**
 * 网络请求结果
 */

public class PayModelViewResult {
    public SEPayInfo payInfo;

    /**
     * 实际支付价格
     */
    public String actualPayment;
    public String appid;
    /**
     * 商户号
     */
    public String mchId;

    public String nonceStr;

    /**
     * 预支付ID
     */
    public String prepayId;

    public String paymentId;

    /**
     * 支付结果返回信息
     */
    public String responseSign;

    /**
     * 时间戳
     */
    public String timestamp;

    /**
     * 回调url地址
     */
    public String notifyUrl;

    public String signedOrderInfo;

    public String signedStr;

    /**
     * 支付的订单ID
     */
    public String orderId;

    /**
     * Returns this, so the call can be chained after building the object.
     */
    public PayModelViewResult setPayWay(SEPayInfo payWay) {
        this.payInfo = payWay;
        return this;
    }

    @Override
    public String toString() {
        // Prints every string field except orderId; payInfo is left out as well.
        return "PayModelViewResult{" +
                ", actualPayment='" + actualPayment + '\'' +
                ", appid='" + appid + '\'' +
                ", mchId='" + mchId + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", paymentId='" + paymentId + '\'' +
                ", responseSign='" + responseSign + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", signedOrderInfo='" + signedOrderInfo + '\'' +
                ", signedStr='" + signedStr + '\'' +
                '}';
    }
}
