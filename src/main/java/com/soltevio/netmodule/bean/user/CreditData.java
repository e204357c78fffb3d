/*
 * Carries the user's credit information: a credit score and level, plus a zhima score, auth state,
 * open id and a reserved auth status. creditScore is a String while zhimaScore is an int, so the
 * two scores cannot be compared without parsing.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class CreditData extends ResponseDataBean<CreditData.PayloadBean> {



    /**
     * creditScore :
     * creditLevel : 用户信用等级(1:信用极好,2:信用极好,3:信用佳,4:信用良好,5:信用一般,6:信用较差)
     * zhimaScore :
     * zhimaAuth : 认证状态 1:已认证 0:未认证
     * zhimaOpenId :
     * zhimaAuthStatus : 预留字段
     */

    public static class PayloadBean {
        private String creditScore;
        /**
         * An int on the numbered scale in the doc comment. 0 lies outside that scale and is what
         * an unset value reads.
         */
        private int creditLevel;
        private int zhimaScore;
        /**
         * Uses 1 for authenticated and 0 for not, so an unset value reads as not authenticated.
         */
        private int zhimaAuth;
        private String zhimaOpenId;
        private String zhimaAuthStatus;


        public void setCreditScore(String creditScore) {
            this.creditScore = creditScore;
        }

        public void setCreditLevel(int creditLevel) {
            this.creditLevel = creditLevel;
        }

        public void setZhimaScore(int zhimaScore) {
            this.zhimaScore = zhimaScore;
        }

        public void setZhimaAuth(int zhimaAuth) {
            this.zhimaAuth = zhimaAuth;
        }

        public void setZhimaOpenId(String zhimaOpenId) {
            this.zhimaOpenId = zhimaOpenId;
        }

        public void setZhimaAuthStatus(String zhimaAuthStatus) {
            this.zhimaAuthStatus = zhimaAuthStatus;
        }

        public String getCreditScore() {
            return creditScore;
        }

        public int getCreditLevel() {
            return creditLevel;
        }

        public int getZhimaScore() {
            return zhimaScore;
        }

        public int getZhimaAuth() {
            return zhimaAuth;
        }

        public String getZhimaOpenId() {
            return zhimaOpenId;
        }

        public String getZhimaAuthStatus() {
            return zhimaAuthStatus;
        }
    }
}
