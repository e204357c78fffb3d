/*
 * Carries a user's balance as a response payload. The nested PayloadBean holds the amount and the
 * user id, both as strings, inside the generic ResponseDataBean wrapper.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 用户余额
 */
public class UserBalance extends ResponseDataBean<UserBalance.PayloadBean> {

    public static class PayloadBean implements Serializable {
        /**
         * Stored as text, not as a number, so any parsing or formatting of the amount falls to the
         * code that reads it.
         */
        private String amount;
        private String userId;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
