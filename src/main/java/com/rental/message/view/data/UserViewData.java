/*
 * Serializable holder for a user's account and identity check details, filled through setters and
 * read through getters, with no logic or validation of its own. It extends ResponseDataBean, so it
 * can stand where a network response body is expected. Every value is stored as given, nulls
 * included.
 */
package com.rental.message.view.data;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance travel whole inside an Intent extra or Bundle.
 */
public class UserViewData extends ResponseDataBean implements Serializable {
    /**
     * Kept as a String rather than a boolean, so callers compare it against the expected code
     * text; it stays null until set.
     */
    private String drivingLicenseExpiryFlag;

    private String auditFlag;

    private String userId;

    /**
     * A primitive int, so it reads as 0 when never set rather than null.
     */
    private int cancelCnt;

    private String name;

    private String idCardUrl;

    private String idCardNumber;

    private String idCardBackUrl;

    /**
     * A boxed Double, so it may be null; unboxing it into a double without a null check throws
     * NullPointerException.
     */
    private Double accountBalance;

    /**
     * Held as text rather than a number, so any arithmetic needs parsing by the caller.
     */
    private String hkcoin;

    //企业用户标识
    private String enterpriseAuthFlg;
    //企业用户审核通过的图片
    private String enterpriseAuthImgUrl;
    //企业用户曾经审核通过的图片
    private String enterpriseAuthImgUrlHistory;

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
}
