package com.rental.persistencelib.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 广告（放到greendao里面用）
 */
@Entity
public class Advertise {

    @Id(autoincrement = true)
    private Long id;
    /**
     * 广告id
     */
    private String advertiseId;
    /**
     * 城市id
     */
    private String cityId;
    private String name;
    private String details;
    /**
     * 状态（1=有效）
     */
    private String status;
    /**
     * 全屏图片
     */
    private String fullPicUrl;
    /**
     * 条幅图片
     */
    private String stripPicUrl;
    /**
     * 排序，大的在前
     */
    private Integer sort;
    private String shareTitle;
    private String shareDesc;
    private String shareImage;

    @Generated
    public Advertise(Long id, String advertiseId, String cityId, String name, String details, String status, String fullPicUrl, String stripPicUrl, Integer sort, String shareTitle, String shareDesc, String shareImage) {
        this.id = id;
        this.advertiseId = advertiseId;
        this.cityId = cityId;
        this.name = name;
        this.details = details;
        this.status = status;
        this.fullPicUrl = fullPicUrl;
        this.stripPicUrl = stripPicUrl;
        this.sort = sort;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareImage = shareImage;
    }

    @Generated
    public Advertise() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdvertiseId() {
        return this.advertiseId;
    }

    public void setAdvertiseId(String advertiseId) {
        this.advertiseId = advertiseId;
    }

    public String getCityId() {
        return this.cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return this.details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFullPicUrl() {
        return this.fullPicUrl;
    }

    public void setFullPicUrl(String fullPicUrl) {
        this.fullPicUrl = fullPicUrl;
    }

    public String getStripPicUrl() {
        return this.stripPicUrl;
    }

    public void setStripPicUrl(String stripPicUrl) {
        this.stripPicUrl = stripPicUrl;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getShareTitle() {
        return this.shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return this.shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareImage() {
        return this.shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

}
