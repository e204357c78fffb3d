/*
 * Answers whether the user may file an appeal. canAppeal uses 1 for allowed, and commandId is the
 * value the doc comment says serves as a token.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 申诉
 *
 */

public class AppealData extends ResponseDataBean<AppealData.PayloadBean> {

    /**
     * canAppeal :  是否允许申诉 1:允许
     * commandId : 作为token
     */

    public static class PayloadBean {
        /**
         * Primitive, so an unset value reads 0, which is not the allowed value.
         */
        private int canAppeal;
        private String commandId;

        public int getCanAppeal() {
            return canAppeal;
        }

        public void setCanAppeal(int canAppeal) {
            this.canAppeal = canAppeal;
        }

        public String getCommandId() {
            return commandId;
        }

        public void setCommandId(String commandId) {
            this.commandId = commandId;
        }
    }
}
