/*
 * Wraps a vehicle position response. PayloadEntity holds latitude and longitude as doubles plus a
 * heading as an int, and it is Serializable so it can be passed along in serialized form.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 车辆位置
 */
public class VehicleLocationData extends ResponseDataBean<VehicleLocationData.PayloadEntity> {

    /**
     * 经纬度与车头方向（度）
     */
    public static class PayloadEntity implements Serializable {
        /**
         * Primitive doubles default to 0.0, so a payload whose coordinates were never set reads as
         * position 0,0 rather than null.
         */
        private double latitude;
        private double longitude;
        /**
         * An int, so the heading holds whole degrees only and any fractional part cannot be kept.
         */
        private int direction;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }
    }
}
