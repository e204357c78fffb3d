/*
 * Models the reply to a return-car attempt: PayloadBean holds an appeal flag and the list of
 * checks, and the response object itself holds a description. Each ReturnVerificationBean pairs an
 * int id with a text reason.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 还车结果：canAppeal 1 可申诉；returnVerification 为未通过的校验项
 */
public class SwitchWayReturnCarResult extends ResponseDataBean<SwitchWayReturnCarResult.PayloadBean> {
    /**
     * Kept outside PayloadBean, on the response object.
     */
    private String description; //失败时的说明

    public static class PayloadBean implements Serializable {
        /**
         * int, so a value never set reads 0 and cannot be told from an explicit 0.
         */
        private int canAppeal;
        /**
         * Null until set; an empty list and null are different states, so test null before
         * isEmpty.
         */
        private List<ReturnVerificationBean> returnVerification;

        /**
         * 校验项：id 为校验项编号（从 1 起），content 为未通过的原因
         */
        public static class ReturnVerificationBean implements Serializable {
            /**
             * int; reads 0 when absent, a value below the first number its comment gives.
             */
            private int id;
            private String content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        public int getCanAppeal() {
            return canAppeal;
        }

        public void setCanAppeal(int canAppeal) {
            this.canAppeal = canAppeal;
        }

        public List<ReturnVerificationBean> getReturnVerification() {
            return returnVerification;
        }

        public void setReturnVerification(List<ReturnVerificationBean> returnVerification) {
            this.returnVerification = returnVerification;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
