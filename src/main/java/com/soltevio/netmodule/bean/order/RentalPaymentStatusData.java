/*
 * Models the reply on whether an extra payment can be paid, with a status code and a message in
 * its PayloadBean.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 补缴费用是否可支付
 */
public class RentalPaymentStatusData extends ResponseDataBean<RentalPaymentStatusData.PayloadBean> {

    public static class PayloadBean implements Serializable {
        /**
         * int, so an unset status reads 0; errorMsg is null until set.
         */
        private int errorStatus;
        private String errorMsg;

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
    }
}
