package com.rental.persistencelib.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 选择还车网点时的搜索历史（放到greendao里面用）
 */
@Entity
public class SelectReturnBranchSearchHistoryData {

    @Id(autoincrement = true)
    private Long id;
    /**
     * 所属手机号
     */
    private String phoneNumber;
    private String poiName;
    private String poiAddress;
    private double poiLat;
    private double poiLng;
    private String typeDes;
    /**
     * 保存时间
     */
    private long temp;

    @Generated
    public SelectReturnBranchSearchHistoryData(Long id, String phoneNumber, String poiName, String poiAddress, double poiLat, double poiLng, String typeDes, long temp) {
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.poiName = poiName;
        this.poiAddress = poiAddress;
        this.poiLat = poiLat;
        this.poiLng = poiLng;
        this.typeDes = typeDes;
        this.temp = temp;
    }

    @Generated
    public SelectReturnBranchSearchHistoryData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPoiName() {
        return this.poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getPoiAddress() {
        return this.poiAddress;
    }

    public void setPoiAddress(String poiAddress) {
        this.poiAddress = poiAddress;
    }

    public double getPoiLat() {
        return this.poiLat;
    }

    public void setPoiLat(double poiLat) {
        this.poiLat = poiLat;
    }

    public double getPoiLng() {
        return this.poiLng;
    }

    public void setPoiLng(double poiLng) {
        this.poiLng = poiLng;
    }

    public String getTypeDes() {
        return this.typeDes;
    }

    public void setTypeDes(String typeDes) {
        this.typeDes = typeDes;
    }

    public long getTemp() {
        return this.temp;
    }

    public void setTemp(long temp) {
        this.temp = temp;
    }

}
