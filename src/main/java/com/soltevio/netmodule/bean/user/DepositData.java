/*
 * Holds the deposit detail response. The generic argument of ResponseDataBean fixes its payload to
 * PayloadBean, which carries the deposit amount and the refund state. DepositDetail is a separate
 * holder for one transaction amount, and PayloadBean does not refer to it.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 押金详情
 */
public class DepositData extends ResponseDataBean<DepositData.PayloadBean> {

    public static class PayloadBean {

        /**
         * The amount stays a String, so no numeric parsing or rounding happens here.
         */
        private String deposit; //押金金额
        /**
         * As a primitive int this reads 0 until it is set.
         */
        private int refundStatus; //押金状态

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }
    }

    public static class DepositDetail {

        private String rechargeAmount; //交易金额

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }
    }
}
