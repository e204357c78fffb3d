/*
 * Models the reply that starts an extra payment: its PayloadBean carries an amount, a payment id
 * and a signed string, all as text and each null until set.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 补缴费用支付
 */
public class RentalPaymentData extends ResponseDataBean<RentalPaymentData.PayloadBean> {

    public static class PayloadBean implements Serializable {
        /**
         * Amount is text; BigDecimal parses it exactly for money sums.
         */
        private String amount;
        private String paymentId;
        /**
         * Stored exactly as passed; the bean neither reads nor alters it.
         */
        private String signedStr;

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
    }
}
