/*
 * Response type for a driving-licence certification already submitted for review.
 * DriverLicenseInfoBean holds the recognized licence details: status code and text, holder name,
 * licence and archive numbers, issue and expiry dates, and permitted vehicle class. Alongside it,
 * the payload carries a list of CredentialInfoGroupBean entries, one per document type, each with
 * front and back photo titles and URLs. All values are plain fields set through setters, with no
 * parsing or validation.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 已提交的驾驶证认证信息
 */
public class ArtificialDriverCertificationSubmittedData extends ResponseDataBean<ArtificialDriverCertificationSubmittedData.PayloadBean> {

    public static class PayloadBean {

        private DriverLicenseInfoBean driverLicenseInfo; //已识别的驾驶证信息
        private List<CredentialInfoGroupBean> credentialInfoGroup;

        public DriverLicenseInfoBean getDriverLicenseInfo() {
            return driverLicenseInfo;
        }

        public void setDriverLicenseInfo(DriverLicenseInfoBean driverLicenseInfo) {
            this.driverLicenseInfo = driverLicenseInfo;
        }

        public List<CredentialInfoGroupBean> getCredentialInfoGroup() {
            return credentialInfoGroup;
        }

        public void setCredentialInfoGroup(List<CredentialInfoGroupBean> credentialInfoGroup) {
            this.credentialInfoGroup = credentialInfoGroup;
        }

        public static class DriverLicenseInfoBean {

            /**
             * A primitive int that defaults to 0, while status on each credential group is a
             * String that can be null. The two must therefore be checked differently.
             */
            private int status; //认证状态
            private String desc; //认证状态描述
            private String name;
            private String number;
            private String archiveNumber;
            /**
             * Both dates are kept as strings exactly as received. No parsing or range check
             * happens here, so any expiry test is up to callers.
             */
            private String expireDate;
            private String issueDate;
            private String allowedModel;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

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

            public String getArchiveNumber() {
                return archiveNumber;
            }

            public void setArchiveNumber(String archiveNumber) {
                this.archiveNumber = archiveNumber;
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

        /**
         * A separate nested class from the identity-card response's CredentialInfoGroupBean
         * despite the shared name. It adds a status string and has no selfie fields and no
         * toString override, so the two are not interchangeable.
         */
        public static class CredentialInfoGroupBean {

            /**
             * A primitive int that reads 0 when absent.
             */
            private int id; //证件类型
            /**
             * A String that can be null, so callers must check for null before comparing and use
             * equals rather than == for codes.
             */
            private String status; //审核状态，为空表示未提交过
            private String frontPhotoTitle;
            private String frontPhotoUrl;
            private String backPhotoTitle;
            private String backPhotoUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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
        }
    }
}
