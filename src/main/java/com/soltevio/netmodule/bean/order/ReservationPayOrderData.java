/*
 * Carries the result of a reservation payment request as the payload of ResponseDataBean: a
 * payment id, a numeric amount, a signed string and a nested breakdown object. The breakdown is a
 * ThreeAmountVOBean held by reference, and getThreeAmountVO returns null until one is set. All
 * members are plain accessors with no validation.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 预约支付
 */

public class ReservationPayOrderData extends ResponseDataBean<ReservationPayOrderData.PayloadBean> {


    public static class PayloadBean {

        private String paymentId;
        /**
         * amount is a double while the breakdown amounts are Strings, and nothing here relates or
         * converts between them.
         */
        private double amount;
        /**
         * signedStr is stored and returned unchanged, and this class neither builds nor verifies
         * it.
         */
        private String signedStr;
        private ThreeAmountVOBean threeAmountVO;

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getSignedStr() {
            return signedStr;
        }

        public void setSignedStr(String signedStr) {
            this.signedStr = signedStr;
        }

        public ThreeAmountVOBean getThreeAmountVO() {
            return threeAmountVO;
        }

        public void setThreeAmountVO(ThreeAmountVOBean threeAmountVO) {
            this.threeAmountVO = threeAmountVO;
        }

        /**
         * Static nested within PayloadBean, so it can be created without any enclosing instance;
         * its three amounts are kept as text.
         */
        public static class ThreeAmountVOBean {

            private String commonAmount;
            private String benefitAmount;
            private String giftAmount;

            public String getCommonAmount() {
                return commonAmount;
            }

            public void setCommonAmount(String commonAmount) {
                this.commonAmount = commonAmount;
            }

            public String getBenefitAmount() {
                return benefitAmount;
            }

            public void setBenefitAmount(String benefitAmount) {
                this.benefitAmount = benefitAmount;
            }

            public String getGiftAmount() {
                return giftAmount;
            }

            public void setGiftAmount(String giftAmount) {
                this.giftAmount = giftAmount;
            }
        }
    }
}
