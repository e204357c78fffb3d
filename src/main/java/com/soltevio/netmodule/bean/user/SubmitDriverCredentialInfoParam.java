/*
 * Request parameter for submitting a driving licence. The review mode and licence type are ints.
 * The holder's name, the licence and archive numbers, the allowed vehicle class, the issue and
 * expiry dates and the front and back photo addresses are strings. It follows
 * SubmitCardCredentialInfoParam in its type and id fields but has no selfie photo.
 */
package com.soltevio.netmodule.bean.user;

/**
 * 提交驾驶证信息的参数
 */
public class SubmitDriverCredentialInfoParam {

    /**
     * This reads 0 until it is set, which matches neither documented mode.
     */
    private int type; //1:自动识别 2:人工审核
    /**
     * Holds the document type, not a record id.
     */
    private int id; //证件类型
    private String name;
    private String number; //驾驶证号
    private String archiveNumber; //档案编号
    private String allowedModel; //准驾车型
    /**
     * Both dates are plain strings. No format is checked here, and an issueDate later than
     * expireDate is not caught.
     */
    private String expireDate;
    private String issueDate;
    private String frontPhotoUrl;
    private String backPhotoUrl;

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

    public String getArchiveNumber() {
        return archiveNumber;
    }

    public void setArchiveNumber(String archiveNumber) {
        this.archiveNumber = archiveNumber;
    }

    public String getAllowedModel() {
        return allowedModel;
    }

    public void setAllowedModel(String allowedModel) {
        this.allowedModel = allowedModel;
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
}
