/*
 * Carries the payload of a unified-order response as ResponseDataBean's type argument. The payload
 * is a static nested PayloadBean with five strings: the amount, the actual payment, the payment id
 * and two signed strings. Each is stored and returned unchanged. Unlike the inner classes in
 * P2pShareData, PayloadBean is static, so it can be created on its own without an enclosing
 * instance, and its amounts stay text and are never parsed.
 */
package com.soltevio.netmodule.bean.pay;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class AlipayUnifiedOrderParameter extends ResponseDataBean<AlipayUnifiedOrderParameter.PayloadBean> {
    public static class PayloadBean {

        private String amount;
        private String signedOrderInfo;
        private String signedStr;
        private String actualPayment;
        private String paymentId;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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

        public String getActualPayment() {
            return actualPayment;
        }

        public void setActualPayment(String actualPayment) {
            this.actualPayment = actualPayment;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }
    }
}
