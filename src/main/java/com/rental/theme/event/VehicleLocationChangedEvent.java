/*
 * Carries a vehicle's new position as double latitude and longtitude, plus an integer heading. All
 * three default to zero, so an unset event reads as position 0,0 facing 0.
 */
package com.rental.theme.event;

/**
 * 车辆位置变化
 */
public class VehicleLocationChangedEvent {
    private double latitude;
    private double longtitude;
    private int degree;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }
}
