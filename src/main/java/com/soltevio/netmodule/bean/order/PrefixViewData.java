/*
 * Carries a nullable Integer code and an id-card number string in its payload. PayloadBean is a
 * non-static inner class, so each instance needs an enclosing PrefixViewData.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class PrefixViewData extends ResponseDataBean<PrefixViewData.PayloadBean>{


    public class PayloadBean {

        private Integer code;
        private String idCardNumber;

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }
    }
}
