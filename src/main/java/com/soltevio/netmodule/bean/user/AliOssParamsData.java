/*
 * Response type carrying what a client needs to upload files to object storage: a bucket name, an
 * endpoint, an upload URL and a nested set of temporary credentials. The three strings in
 * OssCredentialsBean work as one set, and each getter only returns the stored value. No expiry
 * time is held here, so this class cannot tell whether the credentials are still current.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 阿里云 OSS 上传参数
 */
public class AliOssParamsData extends ResponseDataBean<AliOssParamsData.PayloadBean> {

    public static class PayloadBean {

        private String bucketName;
        private String endpoint;
        private String uploadUrl;
        /**
         * Null until set. Calling a credential getter on it without a null check throws
         * NullPointerException.
         */
        private OssCredentialsBean ossCredentials; //STS 临时凭证

        public String getBucketName() {
            return bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public OssCredentialsBean getOssCredentials() {
            return ossCredentials;
        }

        public void setOssCredentials(OssCredentialsBean ossCredentials) {
            this.ossCredentials = ossCredentials;
        }

        public static class OssCredentialsBean {

            private String accessKeyId;
            private String accessKeySecret;
            /**
             * Needed alongside the key id and secret, because temporary credentials are issued as
             * a set of three.
             */
            private String securityToken;

            public String getAccessKeyId() {
                return accessKeyId;
            }

            public void setAccessKeyId(String accessKeyId) {
                this.accessKeyId = accessKeyId;
            }

            public String getAccessKeySecret() {
                return accessKeySecret;
            }

            public void setAccessKeySecret(String accessKeySecret) {
                this.accessKeySecret = accessKeySecret;
            }

            public String getSecurityToken() {
                return securityToken;
            }

            public void setSecurityToken(String securityToken) {
                this.securityToken = securityToken;
            }
        }
    }
}
