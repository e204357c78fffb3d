/*
 * Serializable snapshot of a user's account: balance, cancellation count, driving licence and
 * identity card audit flags, identity card number and images, coin amount, name, enterprise
 * authentication images, and a list of guide rule entries. Every accessor reads or writes its
 * field directly, with no defaults or checks. The guide rule list is transient, so Java
 * serialization drops it while every other field is written out.
 */
package com.rental.userinfo.view.data;

import com.soltevio.netmodule.bean.system.AuthenticationGuideActivityRule;

import java.io.Serializable;
import java.util.List;

public class UserViewData implements Serializable {

    /**
     * A boxed Double, so it is null when unset; unboxing it into a double at a call site would
     * then throw NullPointerException.
     */
    private Double accountBalance; //账户余额
    /**
     * A primitive, so it defaults to 0 until set.
     */
    private int cancelCnt; //授权后取消的次数
    private String drivingLicenseExpiryFlag;
    //審核标志,0=未提交审核,1=审核中,2审核失败,3审核成功
    private int drivingLicenseAuditFlag; //驾驶证审核
    private int idcardAuditFlag; //身份证审核
    //审核标志,1=未提交审核,2=审核中,3=审核成功,4=审核失败
    private String auditFlag;
    private String idCardNumber;
    private String hkcoin;
    private String userId;
    private String name;
    private String idCardBackUrl; //身份证反图
    private String idCardUrl; //身份证图片
    /**
     * Marked transient, so Java serialization skips it and its element type takes no part in
     * serialization; after an instance is written and read back, this list is null until it is set
     * again.
     */
    private transient List<AuthenticationGuideActivityRule.PayloadBean> authenticationGuideActivityRule;
    private String enterpriseAuthImgUrl; //企业国企身份认证
    private String enterpriseAuthImgUrlHistory; //企业历史认证图片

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

    public String getAuditFlag() {
        return auditFlag;
    }

    public void setAuditFlag(String auditFlag) {
        this.auditFlag = auditFlag;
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

    /**
     * Returns the boxed value as it is, null included.
     */
    public Double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(Double accountBalance) {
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

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this
     * object.
     */
    public List<AuthenticationGuideActivityRule.PayloadBean> getAuthenticationGuideActivityRule() {
        return authenticationGuideActivityRule;
    }

    public void setAuthenticationGuideActivityRule(List<AuthenticationGuideActivityRule.PayloadBean> authenticationGuideActivityRule) {
        this.authenticationGuideActivityRule = authenticationGuideActivityRule;
    }

    public int getDrivingLicenseAuditFlag() {
        return drivingLicenseAuditFlag;
    }

    public void setDrivingLicenseAuditFlag(int drivingLicenseAuditFlag) {
        this.drivingLicenseAuditFlag = drivingLicenseAuditFlag;
    }

    /**
     * Like the driving licence flag, this defaults to 0 until set.
     */
    public int getIdcardAuditFlag() {
        return idcardAuditFlag;
    }

    public void setIdcardAuditFlag(int idcardAuditFlag) {
        this.idcardAuditFlag = idcardAuditFlag;
    }
}
