/*
 * Pre-authorization confirmation response carrying order ids, a signed string and an amount.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 预授权确认结果：preOrderId 为空时用 orderId
 */
public class ConfirmPreAuthResultData extends ResponseDataBean<ConfirmPreAuthResultData.PayloadBean> {

    /**
     * Every field is text, so the amount is not parsed here.
     */
    public static class PayloadBean implements Serializable {
        /**
         * Order id; used when preOrderId is empty.
         */
        private String orderId;
        /**
         * Preferred id when it is not empty.
         */
        private String preOrderId;
        /**
         * Signed string returned with the result.
         */
        private String signedStr;
        /**
         * Amount as text, kept as received.
         */
        private String amount;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPreOrderId() {
            return preOrderId;
        }

        public void setPreOrderId(String preOrderId) {
            this.preOrderId = preOrderId;
        }

        public String getSignedStr() {
            return signedStr;
        }

        public void setSignedStr(String signedStr) {
            this.signedStr = signedStr;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
