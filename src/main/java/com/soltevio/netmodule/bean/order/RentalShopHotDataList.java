/*
 * Holds a list of rental-shop entries as the type argument of ResponseDataBean, with one
 * PayloadBean per shop. Each entry is a mutable holder of coupon, red-packet, vehicle-count and
 * service-support values. The entries are read and written only through plain getters and setters,
 * which do no checks or conversions. Unset int fields read as 0, booleans as false and Strings as
 * null.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * The type argument is a List of PayloadBean, so callers get a list of shop entries rather than a
 * single object. This class does not turn a null list into an empty one, so callers must handle
 * both.
 */
public class RentalShopHotDataList extends ResponseDataBean<List<RentalShopHotDataList.PayloadBean>> {

    /**
     * Static nested, so it can be created without an enclosing RentalShopHotDataList instance.
     */
    public static class PayloadBean {
        /**
         * couponFlag is an int rather than a boolean, and this class gives no meaning to its
         * values.
         */
        private int couponFlag;
        /**
         * couponId and rentalShopId are kept as Strings, so identifiers are compared as text and
         * null means not set.
         */
        private String couponId;
        private String rentalShopId;
        private int redPacketsSendReturn;
        /**
         * availableVehicles and availableTestDriveVehicles are separate counts with no relation
         * kept between them, and no setter rejects negative values.
         */
        private int availableVehicles;
        private int dispatchRuleFlag;
        private int redPacketsSendPickUp;
        private int vehicleRemindFlag;
        /**
         * The three support flags are independent booleans, so a shop may have all three false or
         * all three true.
         */
        private boolean supportRentalReservation;
        private boolean supportTestDriveImmediately;
        private boolean supportTestDriveReservation;
        private int availableTestDriveVehicles;
        private boolean havePublic;

        public String getRentalShopId() {
            return rentalShopId;
        }

        public void setRentalShopId(String rentalShopId) {
            this.rentalShopId = rentalShopId;
        }

        public int getAvailableVehicles() {
            return availableVehicles;
        }

        public void setAvailableVehicles(int availableVehicles) {
            this.availableVehicles = availableVehicles;
        }

        public int getDispatchRuleFlag() {
            return dispatchRuleFlag;
        }

        public void setDispatchRuleFlag(int dispatchRuleFlag) {
            this.dispatchRuleFlag = dispatchRuleFlag;
        }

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

        public int getVehicleRemindFlag() {
            return vehicleRemindFlag;
        }

        public void setVehicleRemindFlag(int vehicleRemindFlag) {
            this.vehicleRemindFlag = vehicleRemindFlag;
        }

        public boolean isSupportRentalReservation() {
            return supportRentalReservation;
        }

        public void setSupportRentalReservation(boolean supportRentalReservation) {
            this.supportRentalReservation = supportRentalReservation;
        }

        public boolean isSupportTestDriveImmediately() {
            return supportTestDriveImmediately;
        }

        public void setSupportTestDriveImmediately(boolean supportTestDriveImmediately) {
            this.supportTestDriveImmediately = supportTestDriveImmediately;
        }

        public boolean isSupportTestDriveReservation() {
            return supportTestDriveReservation;
        }

        public void setSupportTestDriveReservation(boolean supportTestDriveReservation) {
            this.supportTestDriveReservation = supportTestDriveReservation;
        }

        public int getAvailableTestDriveVehicles() {
            return availableTestDriveVehicles;
        }

        public void setAvailableTestDriveVehicles(int availableTestDriveVehicles) {
            this.availableTestDriveVehicles = availableTestDriveVehicles;
        }

        public int getCouponFlag() {
            return couponFlag;
        }

        public void setCouponFlag(int couponFlag) {
            this.couponFlag = couponFlag;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public boolean isHavePublic() {
            return havePublic;
        }

        public void setHavePublic(boolean havePublic) {
            this.havePublic = havePublic;
        }
    }
}
