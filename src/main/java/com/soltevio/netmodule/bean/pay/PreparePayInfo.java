/*
 * Carries the result of a pre-order payment request in one payload shared by more than one payment
 * channel. One channel reads the two signed strings. The other reads appid, mchId, nonceStr,
 * prepayId, responseSign and timestamp. The class itself does not mark which group is filled, so
 * the caller picks fields by channel. Amounts and the payment id are strings, and timestamp is a
 * long.
 */
package com.soltevio.netmodule.bean.pay;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 支付预下单结果：支付宝用 signedStr/signedOrderInfo，微信用 appid 等字段
 */
public class PreparePayInfo extends ResponseDataBean<PreparePayInfo.PayloadBean> {

    public static class PayloadBean implements Serializable {
        /**
         * A separate string from amount, so the charged figure and the listed amount can hold
         * different values; neither is parsed here.
         */
        private String actualPayment;
        private String amount;
        private String paymentId;
        /**
         * Passed through exactly as stored; this class neither builds nor checks the signed
         * content.
         */
        private String signedStr;
        private String signedOrderInfo;
        private String appid;
        private String mchId;
        private String nonceStr;
        private String notifyUrl;
        private String prepayId;
        private String responseSign;
        /**
         * A long that reads as 0 when unset; its unit, seconds or milliseconds, is not fixed by
         * this class.
         */
        private long timestamp;

        public String getActualPayment() {
            return actualPayment;
        }

        public void setActualPayment(String actualPayment) {
            this.actualPayment = actualPayment;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public String getSignedStr() {
            return signedStr;
        }

        public void setSignedStr(String signedStr) {
            this.signedStr = signedStr;
        }

        public String getSignedOrderInfo() {
            return signedOrderInfo;
        }

        public void setSignedOrderInfo(String signedOrderInfo) {
            this.signedOrderInfo = signedOrderInfo;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getMchId() {
            return mchId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getResponseSign() {
            return responseSign;
        }

        public void setResponseSign(String responseSign) {
            this.responseSign = responseSign;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
