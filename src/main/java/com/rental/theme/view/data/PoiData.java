/*
 * One place from a search result: name, address, latitude, longitude and type description. It
 * extends BaseSlideListItemData, so it can be used wherever that type is expected.
 */
package com.rental.theme.view.data;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

/**
 * 搜索结果中的一个地点
 */
public class PoiData extends BaseSlideListItemData {
    private String name;
    private String address;
    /**
     * Latitude and longitude are doubles and stay 0 until set.
     */
    private double lat;
    private double lng;
    private String typeDes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public void setTypeDes(String typeDes) {
        this.typeDes = typeDes;
    }
}
