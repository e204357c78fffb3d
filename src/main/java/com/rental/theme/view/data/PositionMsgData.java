/*
 * A plain holder for a position: latitude, longitude, address text and the place name kept in
 * pname.
 */
package com.rental.theme.view.data;

/**
 * 当前位置：经纬度、地址、地点名
 */
public class PositionMsgData {
    private double lat;
    /**
     * Longitude is named lon here, where PoiData uses lng.
     */
    private double lon;
    private String address;
    private String pname;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
