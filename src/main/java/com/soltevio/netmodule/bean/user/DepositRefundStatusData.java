/*
 * Describes the check done before a deposit refund is requested. Its payload holds a numeric
 * status code, a message to show and the number of days left until a refund is allowed.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 申请退押金前的状态检查
 */
public class DepositRefundStatusData extends ResponseDataBean<DepositRefundStatusData.PayloadBean> {

    public static class PayloadBean {

        /**
         * This is a primitive int, so it reads 0 if it is never set.
         */
        private int errorStatus; //见 RefundDepositTips
        private String errorMsg; //提示信息
        /**
         * The days are kept as text rather than a number, so parse them before doing any
         * arithmetic.
         */
        private String daysRemained; //距可退押金的剩余天数

        public int getErrorStatus() {
            return errorStatus;
        }

        public void setErrorStatus(int errorStatus) {
            this.errorStatus = errorStatus;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getDaysRemained() {
            return daysRemained;
        }

        public void setDaysRemained(String daysRemained) {
            this.daysRemained = daysRemained;
        }
    }
}
