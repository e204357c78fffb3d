/*
 * Holds what a login returns: audit and new-user flags, a long and a short token with the short
 * one's expiry, further token strings, and whether the account is public. PayloadBean is a
 * non-static inner class, so each instance is tied to an enclosing LoginData.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 登陆数据
 *
 */

public class LoginData extends ResponseDataBean<LoginData.PayloadBean> {

    public class PayloadBean {


        /**
         * auditFlag : 是否需要进行审核 1为 需要进行审核 0 为不需要进行审核
         * expires : 短token的过期时间
         */
        private Integer auditFlag;
        /**
         * auditFlag and expires are boxed Integers, so they may be null, and unboxing either into
         * an int throws NullPointerException. newUser and isPublic, by contrast, are primitives
         * that read 0 when unset.
         */
        private Integer expires;
        private String longToken;
        private String shortToken;
        /**
         * token, authToken and fafaToken are separate strings beside the long/short pair; nothing
         * here links or derives one from another.
         */
        private String token;
        private String authToken;


        private String fafaToken;

        /**
         * newUser
         * 数字状态值 0:不是新用户  1:是新用户
         */
        private int newUser;

        /**
         * 1: 公用账号 0: 个人账号
         */
        private int isPublic;

        public Integer getAuditFlag() {
            return auditFlag;
        }

        public void setAuditFlag(Integer auditFlag) {
            this.auditFlag = auditFlag;
        }

        public Integer getExpires() {
            return expires;
        }

        public void setExpires(Integer expires) {
            this.expires = expires;
        }

        public String getLongToken() {
            return longToken;
        }

        public void setLongToken(String longToken) {
            this.longToken = longToken;
        }

        public String getShortToken() {
            return shortToken;
        }

        public void setShortToken(String shortToken) {
            this.shortToken = shortToken;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAuthToken() {
            return authToken;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public String getFafaToken() {
            return fafaToken;
        }

        public void setFafaToken(String fafaToken) {
            this.fafaToken = fafaToken;
        }

        public int getNewUser() {
            return newUser;
        }

        public void setNewUser(int newUser) {
            this.newUser = newUser;
        }

        /**
         * 0 means a personal account, so a bean where isPublic was never set reads as personal.
         */
        public int getIsPublic(){
            return isPublic;
        }

        public void setIsPublic(int isPublic){
            this.isPublic = isPublic;
        }
    }
}
