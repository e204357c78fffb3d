/*
 * Request parameter object for submitting user feedback, filled in through setters. It mixes
 * feedback content (title, content, type) with app and device context (app version, OS type and
 * version, city, token). It also holds rental context (plate, shop, order id and rental type) and
 * an optional list of picture URLs, each wrapped in FeedbackPicture. No field is validated or
 * defaulted, so every value starts null until set.
 */
package com.soltevio.netmodule.bean.system;

import java.util.List;

/**
 * 意见反馈参数
 */
public class FeedBackParam {

    private String title;
    private String content;
    private String type; //反馈来源
    private String appVersion;
    /**
     * Stored as a string code, so callers pass "1" rather than an int.
     */
    private String osType; //1:Android
    private String osVersion;
    private String cityId;
    /**
     * Held as an ordinary field beside the others; this class does not fill it in from anywhere.
     */
    private String token;
    private String vno; //车牌号
    private String rentalShopName;
    private String sourceId; //订单号
    private String sourceType; //租车类型
    /**
     * Null until set. The getter returns the same list instance it holds, so changes made through
     * it show up in this object.
     */
    private List<FeedbackPicture> feedbackPictureList; //反馈图片

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVno() {
        return vno;
    }

    public void setVno(String vno) {
        this.vno = vno;
    }

    public String getRentalShopName() {
        return rentalShopName;
    }

    public void setRentalShopName(String rentalShopName) {
        this.rentalShopName = rentalShopName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public List<FeedbackPicture> getFeedbackPictureList() {
        return feedbackPictureList;
    }

    public void setFeedbackPictureList(List<FeedbackPicture> feedbackPictureList) {
        this.feedbackPictureList = feedbackPictureList;
    }

    /**
     * Wraps a single picture URL, so each list element is an object with a url field rather than a
     * bare string.
     */
    public static class FeedbackPicture {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
