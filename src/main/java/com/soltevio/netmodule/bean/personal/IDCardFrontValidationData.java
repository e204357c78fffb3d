/*
 * Holds the name and number read from the front of an identity card. Both are strings with no
 * format check, inside the shared response wrapper.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 身份证正面识别结果
 */
public class IDCardFrontValidationData extends ResponseDataBean<IDCardFrontValidationData.PayloadBean> {

    public static class PayloadBean {

        private String name; //姓名
        private String number; //身份证号

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
