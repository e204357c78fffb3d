/*
 * Collects the fields sent for login by verification code: phone number, account, code,
 * third-party openId, source, push device id and city. Every field is a String that stays null
 * until set, and each has a plain getter and setter. Nothing here checks that the fields agree
 * with each other.
 */
package com.soltevio.netmodule.bean.user;

/**
 * 验证码登录参数
 */
public class LoginParam {

    private String phoneNo;
    /**
     * Both phoneNo and account exist as separate fields. This class does not decide which one is
     * used.
     */
    private String account;
    private String identifyingCode; //验证码
    private String openId; //第三方登录 openId
    private String source;
    private String cid; //推送设备号
    private String cityId;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIdentifyingCode() {
        return identifyingCode;
    }

    public void setIdentifyingCode(String identifyingCode) {
        this.identifyingCode = identifyingCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
