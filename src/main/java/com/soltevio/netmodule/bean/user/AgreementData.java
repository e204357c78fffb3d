/*
 * Response type for a platform agreement update. The payload gives a dialog title and body, a
 * createdAt value, and two lists of title/content pairs: one for agreements and one for licences.
 * AgreementBean and LicenceBean have identical fields and differ only in type, so each list keeps
 * its own element class. Every field is a plain getter and setter pair with no defaults, so
 * strings and lists stay null until set.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 平台协议更新信息
 */
public class AgreementData extends ResponseDataBean<AgreementData.PayloadBean> {

    public static class PayloadBean {

        private String title; //弹框标题
        private String content; //弹框内容
        /**
         * Kept as a string. Comparing it with a saved value is left to the caller, and a plain
         * string comparison only orders correctly if the server uses a fixed-width format.
         */
        private String createdAt; //协议更新时间，作为协议版本保存
        private List<AgreementBean> agreement; //协议
        private List<LicenceBean> licence; //证照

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

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<AgreementBean> agreement) {
            this.agreement = agreement;
        }

        public List<LicenceBean> getLicence() {
            return licence;
        }

        public void setLicence(List<LicenceBean> licence) {
            this.licence = licence;
        }

        /**
         * Same shape as LicenceBean; title is what a list shows, and content is the link to open.
         */
        public static class AgreementBean {

            private String title;
            private String content; //协议地址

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

        /**
         * A separate class from AgreementBean even though the fields match, so the compiler keeps
         * the agreement and licence lists from being mixed up.
         */
        public static class LicenceBean {

            private String title;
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
}
