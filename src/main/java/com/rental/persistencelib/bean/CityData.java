package com.rental.persistencelib.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 城市（放到greendao里面用）
 */
@Entity
public class CityData {

    @Id
    private String id;
    /**
     * 城市名称
     */
    private String name;
    /**
     * 城市编码（adCode）
     */
    private String code;
    private String pictureUrl;
    private String remarks;
    /**
     * 客服电话
     */
    private String serviceTel;
    /**
     * 是否自动认证
     */
    private Integer autoValidationFlag;
    /**
     * 经度
     */
    private Double longitude;
    /**
     * 纬度
     */
    private Double latitude;
    /**
     * 在服务器城市列表中的位置
     */
    private Integer sort;
    /**
     * 城市列表更新时间
     */
    private String updateTime;
    /**
     * 门店列表更新时间
     */
    private String rentalShopUpdateTime;
    /**
     * 广告更新时间
     */
    private String advertiseUpdateTime;

    @Generated
    public CityData(String id, String name, String code, String pictureUrl, String remarks, String serviceTel, Integer autoValidationFlag, Double longitude, Double latitude, Integer sort, String updateTime, String rentalShopUpdateTime, String advertiseUpdateTime) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.pictureUrl = pictureUrl;
        this.remarks = remarks;
        this.serviceTel = serviceTel;
        this.autoValidationFlag = autoValidationFlag;
        this.longitude = longitude;
        this.latitude = latitude;
        this.sort = sort;
        this.updateTime = updateTime;
        this.rentalShopUpdateTime = rentalShopUpdateTime;
        this.advertiseUpdateTime = advertiseUpdateTime;
    }

    @Generated
    public CityData() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getServiceTel() {
        return this.serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public Integer getAutoValidationFlag() {
        return this.autoValidationFlag;
    }

    public void setAutoValidationFlag(Integer autoValidationFlag) {
        this.autoValidationFlag = autoValidationFlag;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRentalShopUpdateTime() {
        return this.rentalShopUpdateTime;
    }

    public void setRentalShopUpdateTime(String rentalShopUpdateTime) {
        this.rentalShopUpdateTime = rentalShopUpdateTime;
    }

    public String getAdvertiseUpdateTime() {
        return this.advertiseUpdateTime;
    }

    public void setAdvertiseUpdateTime(String advertiseUpdateTime) {
        this.advertiseUpdateTime = advertiseUpdateTime;
    }

}
