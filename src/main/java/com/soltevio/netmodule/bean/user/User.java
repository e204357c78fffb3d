/*
 * Models the user profile response: identity, audit and licence states, enterprise authentication,
 * account balance, coin count, the day's cancel count and a list of pop-up overlay entries. The
 * status flags mix types: auditFlag, drivingLicenseExpiryFlag and enterpriseAuthFlg are Strings,
 * while idcardAuditFlag and drivingLicenseAuditFlag are ints. Comparisons must therefore match the
 * declared type, for example "1".equals(getAuditFlag()) but getDrivingLicenseAuditFlag() == 6. The
 * overlay list reuses AuthenticationGuideActivityRule.PayloadBean, so its entries share that
 * type's display flags.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.system.AuthenticationGuideActivityRule;

import java.util.List;

public class User extends ResponseDataBean<User.PayloadBean> {

    /**
     * Static nested, so it can be built without an outer User. Every reference field starts null
     * and every numeric field starts at 0.
     */
    public static class PayloadBean {
        /**
         * auditFlag : 状态 1:个人用户，认证通过
         * drivingLicenseAuditFlag :0审核中，1需要带驾驶照，2未认证,5认证失败，6：认证成功
         * drivingLicenseExpiryFlag : 0未过期 1已过期
         * idCardNumber : 身份证号
         * hkcoin : 狗币数量
         * idCardBackUrl : 证件照反面url
         * idCardUrl : 证件照正面url
         * accountBalance : 账户余额
         * userId : 用户id
         * cancelCnt : 用户当天全局取消单的次数
         * name : 姓名
         * enterpriseAuthFlg	 1未认证, 2认证中, 3认证成功,4认证失败
         * enterpriseAuthImgUrl	认证中和失败的图片地址
         * enterpriseAuthImgUrlHistory	认证成功的图片地址
         *
         */

        private String auditFlag;
        private String idCardNumber;
        private String idCardBackUrl;
        private String idCardUrl;
        private String userId;
        private String name;
        /**
         * idcardAuditFlag has no entry in the doc comment, so its codes are not defined here.
         */
        private int idcardAuditFlag;
        /**
         * An int using the codes 0, 1, 2, 5 and 6 from the doc comment. An unset value reads 0,
         * the same as the in-review code, so a missing value and an in-review state look alike.
         */
        private int drivingLicenseAuditFlag;
        /**
         * A double, so amounts carry binary floating-point rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, which matters when balances are summed or compared exactly.
         */
        private double accountBalance;
        /**
         * Counts cancellations for the current day only, per the doc comment, and reads 0 when
         * unset.
         */
        private int cancelCnt;
        /**
         * The coin count is held as a String, so arithmetic needs parsing, and Integer.parseInt on
         * a null or non-numeric value throws NumberFormatException.
         */
        private String hkcoin;
        private String drivingLicenseExpiryFlag; // 是否过期

        /**
         * A String code from 1 to 4. Which image field applies depends on it: enterpriseAuthImgUrl
         * for the in-progress and failed states, enterpriseAuthImgUrlHistory for success.
         */
        private String enterpriseAuthFlg;
        private String enterpriseAuthImgUrl;
        private String enterpriseAuthImgUrlHistory;

        /**
         * 弹窗蒙层数据源
         */
        private List<AuthenticationGuideActivityRule.PayloadBean> authenticationGuideActivityRule;

        public String getAuditFlag() {
            return auditFlag;
        }

        public void setAuditFlag(String auditFlag) {
            this.auditFlag = auditFlag;
        }

        public int getDrivingLicenseAuditFlag() {
            return drivingLicenseAuditFlag;
        }

        public void setDrivingLicenseAuditFlag(int drivingLicenseAuditFlag) {
            this.drivingLicenseAuditFlag = drivingLicenseAuditFlag;
        }

        public int getIdcardAuditFlag() {
            return idcardAuditFlag;
        }

        public void setIdcardAuditFlag(int idcardAuditFlag) {
            this.idcardAuditFlag = idcardAuditFlag;
        }

        public String getDrivingLicenseExpiryFlag() {
            return drivingLicenseExpiryFlag;
        }

        public void setDrivingLicenseExpiryFlag(String drivingLicenseExpiryFlag) {
            this.drivingLicenseExpiryFlag = drivingLicenseExpiryFlag;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getHkcoin() {
            return hkcoin;
        }

        public void setHkcoin(String hkcoin) {
            this.hkcoin = hkcoin;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public double getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }

        public int getCancelCnt() {
            return cancelCnt;
        }

        public void setCancelCnt(int cancelCnt) {
            this.cancelCnt = cancelCnt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }

        public void setIdCardBackUrl(String idCardBackUrl) {
            this.idCardBackUrl = idCardBackUrl;
        }

        public String getIdCardUrl() {
            return idCardUrl;
        }

        public void setIdCardUrl(String idCardUrl) {
            this.idCardUrl = idCardUrl;
        }

        public String getEnterpriseAuthFlg() {
            return enterpriseAuthFlg;
        }

        public void setEnterpriseAuthFlg(String enterpriseAuthFlg) {
            this.enterpriseAuthFlg = enterpriseAuthFlg;
        }

        public String getEnterpriseAuthImgUrl() {
            return enterpriseAuthImgUrl;
        }

        public void setEnterpriseAuthImgUrl(String enterpriseAuthImgUrl) {
            this.enterpriseAuthImgUrl = enterpriseAuthImgUrl;
        }

        public String getEnterpriseAuthImgUrlHistory() {
            return enterpriseAuthImgUrlHistory;
        }

        public void setEnterpriseAuthImgUrlHistory(String enterpriseAuthImgUrlHistory) {
            this.enterpriseAuthImgUrlHistory = enterpriseAuthImgUrlHistory;
        }

        /**
         * Returns the stored list reference, not a copy, and null until set.
         */
        public List<AuthenticationGuideActivityRule.PayloadBean> getAuthenticationGuideActivityRule() {
            return authenticationGuideActivityRule;
        }

        public void setAuthenticationGuideActivityRule(List<AuthenticationGuideActivityRule.PayloadBean> authenticationGuideActivityRule) {
            this.authenticationGuideActivityRule = authenticationGuideActivityRule;
        }
    }

}
