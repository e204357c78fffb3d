/*
 * Carries a response whose payload is the nested PayloadBean, passed as ResponseDataBean's type
 * argument, holding one order id string and one int type.
 */
package com.soltevio.netmodule.bean.sharecar;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class CheckShareCarData extends ResponseDataBean<CheckShareCarData.PayloadBean> {


    public static class PayloadBean {
        /**
         * peOrderId : string
         * type : 0
         */

        private String peOrderId;
        /**
         * Reads 0 until setType is called, the Java default for an int field.
         */
        private int type;

        public String getPeOrderId() {
            return peOrderId;
        }

        public void setPeOrderId(String peOrderId) {
            this.peOrderId = peOrderId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
