/*
 * Response type for a deposit check. It returns the deposit amount as a string and a refund status
 * code.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 检查保证金
 */
public class CheckDepositData extends ResponseDataBean<CheckDepositData.PayloadBean> {

    public static class PayloadBean {

        private String deposit; //保证金金额
        /**
         * A boxed Integer, so it can be null when absent; unboxing it into an int without a check
         * throws NullPointerException.
         */
        private Integer refundStatus; //保证金状态

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public Integer getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(Integer refundStatus) {
            this.refundStatus = refundStatus;
        }
    }
}
