/*
 * Models a response whose payload is one PayloadEntity holding an order id, a pre-order id, an
 * amount, a signed string and an exception code.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * Describe:预授权结果的入口对象
 */

public class PreAuthResultData extends ResponseDataBean<PreAuthResultData.PayloadEntity> {

    /**
     * A non-static inner class, so each instance is bound to an enclosing PreAuthResultData.
     */
    public class PayloadEntity{

        private String orderId;

        /**
         * A primitive int, so an absent code reads 0 and cannot be told apart from an explicit 0.
         */
        private int exceptionCode;

        private String preOrderId;

        private String amount;

        /**
         * Stored and returned unchanged; no signing or checking happens in this class.
         */
        private String signedStr;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getExceptionCode() {
            return exceptionCode;
        }

        public void setExceptionCode(int exceptionCode) {
            this.exceptionCode = exceptionCode;
        }

        public void setPreOrderId(String preOrderId) {
            this.preOrderId = preOrderId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setSignedStr(String signedStr) {
            this.signedStr = signedStr;
        }

        public String getPreOrderId() {
            return preOrderId;
        }

        public String getSignedStr() {
            return signedStr;
        }
    }
}
