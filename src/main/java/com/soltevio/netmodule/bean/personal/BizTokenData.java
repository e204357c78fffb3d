/*
 * Carries the token data needed to start face recognition: a business number with a signature and
 * its signature version, all as strings.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 人脸识别 bizToken
 */
public class BizTokenData extends ResponseDataBean<BizTokenData.PayloadBean> {

    /**
     * Unlike several sibling payloads, this PayloadBean does not implement Serializable, so it
     * cannot be put as is where a Serializable value is required.
     */
    public static class PayloadBean {

        private String bizNo;
        private String sign;
        private String signVersion;

        public String getBizNo() {
            return bizNo;
        }

        public void setBizNo(String bizNo) {
            this.bizNo = bizNo;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSignVersion() {
            return signVersion;
        }

        public void setSignVersion(String signVersion) {
            this.signVersion = signVersion;
        }
    }
}
