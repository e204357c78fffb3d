/*
 * Holds the city list as a response whose payload is a List of PayLoad entries directly, one per
 * city, with no paging. PayLoad is a plain Serializable bean with a getter and setter per field
 * and no logic.
 */
package com.soltevio.netmodule.bean.map;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 城市列表
 */
public class HkrCity extends ResponseDataBean<List<HkrCity.PayLoad>> {

    /**
     * 一个城市
     */
    public static class PayLoad implements Serializable {
        private String id;
        private String name;
        /**
         * code and id are separate strings. Nothing here ties one to the other.
         */
        private String code;
        private String pictureUrl;
        private String remarks;
        /**
         * Text, so any formatting or dialing logic lives outside this class.
         */
        private String serviceTel;
        /**
         * An int flag with no constants defined here. It reads 0 when never set.
         */
        private int autoValidationFlag;
        /**
         * latitude and longitude are doubles that read 0.0 when never set, which is the same as
         * the point at latitude 0, longitude 0.
         */
        private double latitude;
        private double longitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public int getAutoValidationFlag() {
            return autoValidationFlag;
        }

        public void setAutoValidationFlag(int autoValidationFlag) {
            this.autoValidationFlag = autoValidationFlag;
        }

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
    }
}
