/*
 * Models a response whose payload is a list of branch entries. Each entry is a PayLoad with an id,
 * name, address and coordinates, plus several status-like String fields. Most status fields carry
 * a FieldMeta default, and getReturnMode adds its own fallback so it never returns null.
 * Coordinates are Strings and must be parsed before any distance or map use.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.tools.FieldMeta;

import java.util.List;

public class ChargeBranchData extends ResponseDataBean<List<ChargeBranchData.PayLoad>> {

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * ChargeBranchData.
     */
    public class PayLoad {



        private String rentalShopId;

        private String name;

        private String address;

        /**
         * Longitude and latitude are Strings here, unlike the double pair on
         * CardVehicleList.VehicleRealtime.
         */
        private String longitude;

        private String latitude;

        @FieldMeta(defaultString = "1")
        private String onlineType;

        @FieldMeta(defaultString = "1")
        private String operateFlag;//营业状态 1:营业中 0:未营业



        @FieldMeta(defaultString = "1")
        private String  returnFlag;

        /**
         * spaceCount and lot are counts stored as Strings with a FieldMeta default of "0", so they
         * must be parsed before arithmetic.
         */
        @FieldMeta(defaultString = "0")
        private String spaceCount;


        @FieldMeta(defaultString = "0")
        private String   lot;


        /**
         * status carries a default of "2", the only FieldMeta default in this class that is
         * neither "0" nor "1".
         */
        @FieldMeta(defaultString = "2")
        private String status;

        @FieldMeta(defaultString = "1")
        private String returnMode;

        public String getLot() {
            return lot;
        }

        public void setLot(String lot) {
            this.lot = lot;
        }

        public String getRentalShopId() {
            return rentalShopId;
        }

        public void setRentalShopId(String rentalShopId) {
            this.rentalShopId = rentalShopId;
        }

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

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOnlineType() {
            return onlineType;
        }

        public void setOnlineType(String onlineType) {
            this.onlineType = onlineType;
        }

        public String getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(String returnFlag) {
            this.returnFlag = returnFlag;
        }



        public String getSpaceCount() {
            return spaceCount;
        }

        public void setSpaceCount(String spaceCount) {
            this.spaceCount = spaceCount;
        }

        public String getOperateFlag() {
            return operateFlag;
        }

        public void setOperateFlag(String operateFlag) {
            this.operateFlag = operateFlag;
        }

        public String getReturnMode() {
            // Falls back to "1" when returnMode is null, which matches the field's FieldMeta
            // default. For example, after setReturnMode(null) this getter still returns "1". The
            // other getters here return their fields directly and can return null.
            if (returnMode == null)
                return "1";
            return returnMode;
        }

        public void setReturnMode(String returnMode) {
            this.returnMode = returnMode;
        }
    }
}
