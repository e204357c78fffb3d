/*
 * Gathers the parameters an appeal request needs: the shop number and bluetooth major taken from
 * the vehicle, the current latitude and longitude, the vehicle key and the coordinate system.
 * Every value is a String, coordinates included, so callers format numbers themselves before
 * setting them.
 */
package com.soltevio.netmodule.bean.user;

/**
 * 申诉必备参数bean
 */

public class AppealParam {

    /**
     * 车棚号 取自车辆对象(v2.vehicle)rentalShopNo
     */
    private String rentalShopNo;

    /**
     * 当前车辆蓝牙配置相对应的Major值 取自车辆对象(v2.vehicle)blueToothMajor
     */
    private String blueToothMajor;

    /**
     * 当前定位的地理纬度  取自位置信息(location) lat
     */
    private String latitude;

    /**
     * 当前定位的地理经度  取自位置信息(location) lng
     */
    private String longitude;

    /**
     * vno车辆唯一标识
     */
    private String vnoKey;

    /**
     * 当前定位的坐标系 1：百度系；2：高德系   定位成功(TAG_LOCATION_SUCCESS):2
     */
    private String coordinateSystem = "2";


    public String getRentalShopNo() {
        return rentalShopNo;
    }

    public void setRentalShopNo(String rentalShopNo) {
        this.rentalShopNo = rentalShopNo;
    }

    public String getBlueToothMajor() {
        return blueToothMajor;
    }

    public void setBlueToothMajor(String blueToothMajor) {
        this.blueToothMajor = blueToothMajor;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getVnoKey() {
        return vnoKey;
    }

    public void setVnoKey(String vnoKey) {
        this.vnoKey = vnoKey;
    }

    /**
     * Returns "2" unless setCoordinateSystem was called, because the field is initialised to that
     * value. Passing null to the setter replaces that default with null.
     */
    public String getCoordinateSystem() {
        return coordinateSystem;
    }

    public void setCoordinateSystem(String coordinateSystem) {
        this.coordinateSystem = coordinateSystem;
    }
}
