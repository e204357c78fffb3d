/*
 * Response type for an identity-document certification already submitted for manual review. The
 * payload pairs the recognized identity (name, number, status description) with a list of
 * CredentialInfoGroupBean entries, one per selectable document type. Each entry carries the titles
 * and URLs for its front, back and selfie photos. CredentialInfoGroupBean.toString returns its
 * text, so the list can go straight to a picker that labels items with toString. The chosen
 * entry's id then identifies the document type.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 已提交的身份证件认证信息
 */
public class ArtificialCardCertificationSubmittedData extends ResponseDataBean<ArtificialCardCertificationSubmittedData.PayloadBean> {

    public static class PayloadBean {

        private IdentityInfoBean identityInfo; //已识别的身份信息
        private List<CredentialInfoGroupBean> credentialInfoGroup; //可选的证件类型

        public IdentityInfoBean getIdentityInfo() {
            return identityInfo;
        }

        public void setIdentityInfo(IdentityInfoBean identityInfo) {
            this.identityInfo = identityInfo;
        }

        public List<CredentialInfoGroupBean> getCredentialInfoGroup() {
            return credentialInfoGroup;
        }

        public void setCredentialInfoGroup(List<CredentialInfoGroupBean> credentialInfoGroup) {
            this.credentialInfoGroup = credentialInfoGroup;
        }

        public static class IdentityInfoBean {

            private String name;
            /**
             * A string, so no digits are lost to numeric parsing.
             */
            private String number;
            private String desc; //认证状态描述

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

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * Besides its photo fields, this class overrides toString, which is what makes instances
         * usable directly as picker items.
         */
        public static class CredentialInfoGroupBean {

            /**
             * A primitive int, so an entry never set reads 0. Callers cannot tell a missing type
             * from a type coded 0.
             */
            private int id; //证件类型
            private String text; //证件名称
            private String frontPhotoTitle;
            private String frontPhotoUrl;
            private String backPhotoTitle;
            private String backPhotoUrl;
            private String selfiePhotoTitle;
            /**
             * Unlike the front and back photos, the selfie has a Content field rather than a Url
             * field, so callers must read getSelfiePhotoContent for it.
             */
            private String selfiePhotoContent;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getFrontPhotoTitle() {
                return frontPhotoTitle;
            }

            public void setFrontPhotoTitle(String frontPhotoTitle) {
                this.frontPhotoTitle = frontPhotoTitle;
            }

            public String getFrontPhotoUrl() {
                return frontPhotoUrl;
            }

            public void setFrontPhotoUrl(String frontPhotoUrl) {
                this.frontPhotoUrl = frontPhotoUrl;
            }

            public String getBackPhotoTitle() {
                return backPhotoTitle;
            }

            public void setBackPhotoTitle(String backPhotoTitle) {
                this.backPhotoTitle = backPhotoTitle;
            }

            public String getBackPhotoUrl() {
                return backPhotoUrl;
            }

            public void setBackPhotoUrl(String backPhotoUrl) {
                this.backPhotoUrl = backPhotoUrl;
            }

            public String getSelfiePhotoTitle() {
                return selfiePhotoTitle;
            }

            public void setSelfiePhotoTitle(String selfiePhotoTitle) {
                this.selfiePhotoTitle = selfiePhotoTitle;
            }

            public String getSelfiePhotoContent() {
                return selfiePhotoContent;
            }

            public void setSelfiePhotoContent(String selfiePhotoContent) {
                this.selfiePhotoContent = selfiePhotoContent;
            }

            /**
             * 选择器（SinglePicker）显示的文字
             */
            @Override
            public String toString() {
                // Returns null when text is unset, which string concatenation would render as
                // "null".
                return text;
            }
        }
    }
}
