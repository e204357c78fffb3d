/*
 * Lists license documents. The payload is a List of PayloadBean, and each entry is a pair of
 * strings: a title and a content.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 证照信息列表
 */
public class LicenseData extends ResponseDataBean<List<LicenseData.PayloadBean>> {

    public static class PayloadBean {

        private String title; //证照名称
        /**
         * Although the field is named content, it holds the license address and not descriptive
         * text.
         */
        private String content; //证照地址

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
