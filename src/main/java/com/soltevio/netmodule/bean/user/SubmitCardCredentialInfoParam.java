/*
 * Request parameter for submitting an identity document. It holds the review mode, the document
 * type, the holder's name and number, and the addresses of the front, back and selfie photos. The
 * review mode and document type are ints; every other field is a string with a plain accessor.
 */
package com.soltevio.netmodule.bean.user;

/**
 * 提交身份证件信息的参数
 */
public class SubmitCardCredentialInfoParam {

    /**
     * As an int this is 0 until it is set, which is neither 1 nor 2, so set it before sending.
     */
    private int type; //1:自动识别 2:人工审核
    /**
     * Despite its name, id holds the document type, not a record id.
     */
    private int id; //证件类型
    private String name;
    private String number;
    private String frontPhotoUrl;
    private String backPhotoUrl;
    private String selfiePhotoUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getFrontPhotoUrl() {
        return frontPhotoUrl;
    }

    public void setFrontPhotoUrl(String frontPhotoUrl) {
        this.frontPhotoUrl = frontPhotoUrl;
    }

    public String getBackPhotoUrl() {
        return backPhotoUrl;
    }

    public void setBackPhotoUrl(String backPhotoUrl) {
        this.backPhotoUrl = backPhotoUrl;
    }

    public String getSelfiePhotoUrl() {
        return selfiePhotoUrl;
    }

    public void setSelfiePhotoUrl(String selfiePhotoUrl) {
        this.selfiePhotoUrl = selfiePhotoUrl;
    }
}
