/*
 * Holds the fields read from the front of a driving licence: holder name, licence number, expiry
 * date, first issue date and allowed vehicle classes. Every field, the dates included, is a plain
 * string. No date parsing or format check happens here, so any conversion falls to the code that
 * reads the values.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 驾驶证正面识别结果
 */
public class DriveCardFrontValidationData extends ResponseDataBean<DriveCardFrontValidationData.PayloadBean> {

    public static class PayloadBean {

        private String name; //姓名
        private String number; //驾驶证号
        /**
         * Kept as received text; nothing here checks its format, so check it before comparing or
         * parsing it as a date.
         */
        private String expireDate; //有效期至
        private String issueDate; //初次领证日期
        private String allowedModel; //准驾车型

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

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getAllowedModel() {
            return allowedModel;
        }

        public void setAllowedModel(String allowedModel) {
            this.allowedModel = allowedModel;
        }
    }
}
