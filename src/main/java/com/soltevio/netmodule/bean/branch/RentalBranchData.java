/*
 * Models a response carrying a list of rental branch entries, each with identity, location, status
 * flags, red-packet settings, parking counts and a list of Rail coordinate entries. Most flags and
 * counts are Strings, several annotated with a FieldMeta default string, while the two red-packet
 * send amounts are ints that start at zero. Values move only through plain getters and setters,
 * and getReturnMode alone supplies a fallback in its own code.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.tools.FieldMeta;

import java.util.List;

public class RentalBranchData extends ResponseDataBean<List<RentalBranchData.PayLoad>> {

    /**
     * PayLoad is static, so entries can be built without an enclosing RentalBranchData, unlike its
     * nested Rail.
     */
    public static class PayLoad {

        /**
         * This annotation's default of "1" matches the fallback that getReturnMode applies when
         * the field is null.
         */
        @FieldMeta(defaultString = "1")
        private String returnMode;

        public String getRedPacketsFlag() {
            return redPacketsFlag;
        }

        public void setRedPacketsFlag(String redPacketsFlag) {
            this.redPacketsFlag = redPacketsFlag;
        }

        /**
         * Held as a String with a default of "0", unlike the int send amounts below; the getter
         * returns whatever was set, null included.
         */
        @FieldMeta(defaultString = "0")
        private String redPacketsFlag;

        /**
         * Primitive ints start at 0 and cannot be null, so an absent value reads as 0.
         */
        private int redPacketsSendPickUp;
        private int redPacketsSendReturn;

        public int getRedPacketsSendPickUp() {
            return redPacketsSendPickUp;
        }

        public void setRedPacketsSendPickUp(int redPacketsSendPickUp) {
            this.redPacketsSendPickUp = redPacketsSendPickUp;
        }

        public int getRedPacketsSendReturn() {
            return redPacketsSendReturn;
        }

        public void setRedPacketsSendReturn(int redPacketsSendReturn) {
            this.redPacketsSendReturn = redPacketsSendReturn;
        }

        @FieldMeta(defaultString = "0")
        private String dispatchRuleFlag;
        private String rentalShopNo;
        /**
         * May be null, since nothing here creates a list, so callers iterating it must check for
         * null first.
         */
        private List<Rail> railList;
        @FieldMeta(defaultString = "0")
        private String lot;
        private String rentalShopId;
        private String name;
        private String address;
        /**
         * Coordinates are Strings, so callers must parse them to numbers and handle null or
         * malformed text themselves.
         */
        private String longitude;
        private String latitude;
        /**
         * The annotation gives "2", but getStatus, like every getter except getReturnMode, returns
         * null when the field was never set.
         */
        @FieldMeta(defaultString = "2")
        private String status;
        @FieldMeta(defaultString = "1")
        private String returnFlag;

        public String getDispatchRuleFlag() {
            return dispatchRuleFlag;
        }

        public void setDispatchRuleFlag(String dispatchRuleFlag) {
            this.dispatchRuleFlag = dispatchRuleFlag;
        }

        public String getRentalShopNo() {
            return rentalShopNo;
        }

        public void setRentalShopNo(String rentalShopNo) {
            this.rentalShopNo = rentalShopNo;
        }

        public List<Rail> getRailList() {
            return railList;
        }

        public void setRailList(List<Rail> railList) {
            this.railList = railList;
        }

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

        @FieldMeta(defaultString = "1")
        private String onlineType;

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

        /**
         * spaceCount carries a default of "0" but carportTotalCount below carries none; both are
         * Strings that need parsing before arithmetic.
         */
        @FieldMeta(defaultString = "0")
        private String spaceCount;

        public String getSpaceCount() {
            return spaceCount;
        }

        public void setSpaceCount(String spaceCount) {
            this.spaceCount = spaceCount;
        }


        @FieldMeta(defaultString = "1")
        private String operateFlag;

        public String getOperateFlag() {
            return operateFlag;
        }

        public void setOperateFlag(String operateFlag) {
            this.operateFlag = operateFlag;
        }

        private String carportTotalCount;

        public String getCarportTotalCount() {
            return carportTotalCount;
        }

        public void setCarportTotalCount(String carportTotalCount) {
            this.carportTotalCount = carportTotalCount;
        }

        public String getReturnMode() {

            // This is the only getter here that substitutes a value: a null field yields "1",
            // while an empty string is returned as is. For example, after setReturnMode(null),
            // getReturnMode() returns "1".
            return returnMode == null ? "1" : returnMode;
        }

        public void setReturnMode(String returnMode) {
            this.returnMode = returnMode;
        }


        /**
         * Rail is a non-static inner class, so each instance holds a reference to a PayLoad and
         * must be created from one; its rentalShopId is stored separately, and nothing keeps it
         * equal to the owning PayLoad's rentalShopId.
         */
        public class Rail {
            private String id;
            private String rentalShopId;
            private String longitude;
            private String latitude;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRentalShopId() {
                return rentalShopId;
            }

            public void setRentalShopId(String rentalShopId) {
                this.rentalShopId = rentalShopId;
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
        }
    }
}
