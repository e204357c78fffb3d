/*
 * Holds a booking record as a ResponseDataBean whose type argument is the inner PayLoad class.
 * PayLoad has no logic of its own. Each setter stores its argument unchanged and each getter
 * returns the stored value, so times, amounts and identifiers stay strings that callers must parse
 * themselves. Only refundApplied is a primitive int, so it reads 0 rather than null when never
 * set.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class BookTakeOrder extends ResponseDataBean<BookTakeOrder.PayLoad> {
    /**
     * PayLoad is a non-static inner class, so code that builds one directly needs an enclosing
     * BookTakeOrder, as in order.new PayLoad(), and each instance keeps a reference to that
     * enclosing object.
     */
    public class PayLoad {
        /**
         * Every String field stays null until its setter runs, and no getter substitutes a
         * default, so callers must null-check before using any of them.
         */
        private String id;
        private String status;
        private String userId;
        private String phoneNo;
        /**
         * bookingTime, bookingStartTime and bookingEndTime are plain strings with no parsing here,
         * and no check relates the start to the end. Any comparison of them must first parse each
         * one with the format the values arrive in.
         */
        private String bookingTime;
        private String cardVehicleId;
        private String cardVehicleName;
        private String bookingStartTime;
        private String bookingEndTime;
        private String vehiclePickUpStationId;
        private String vehiclePickUpStationName;
        private String vehicleReturnStationId;
        private String vehicleReturnStationName;
        private String rentalValuationRuleId;
        /**
         * bookingOriginalAmount, billingStartCost and shortMoney are held as text. For arithmetic,
         * convert with new BigDecimal(text), which keeps "0.10" exactly. Adding such values as
         * doubles can drift: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private String bookingOriginalAmount;
        private String billingStartCost;
        private String cityId;
        private String source;
        private String shortMoney;
        private String prelicensingSupport;

        /**
         * refundApplied is the only primitive field. An absent value leaves it 0, so an explicit 0
         * cannot be told apart from a value that was never set.
         */
        private int refundApplied;

        /**
         * prelicensingSupport is a string, not a boolean flag. Test it with
         * "expected".equals(getPrelicensingSupport()) so that a null value gives false instead of
         * throwing.
         */
        public String getPrelicensingSupport() {
            return prelicensingSupport;
        }

        public void setPrelicensingSupport(String prelicensingSupport) {
            this.prelicensingSupport = prelicensingSupport;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * status is free text with no mapping to an enum. Compare it with the constant on the left
         * of equals so that a null status does not throw.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getBookingTime() {
            return bookingTime;
        }

        public void setBookingTime(String bookingTime) {
            this.bookingTime = bookingTime;
        }

        public String getCardVehicleId() {
            return cardVehicleId;
        }

        public void setCardVehicleId(String cardVehicleId) {
            this.cardVehicleId = cardVehicleId;
        }

        public String getCardVehicleName() {
            return cardVehicleName;
        }

        public void setCardVehicleName(String cardVehicleName) {
            this.cardVehicleName = cardVehicleName;
        }

        public String getBookingStartTime() {
            return bookingStartTime;
        }

        public void setBookingStartTime(String bookingStartTime) {
            this.bookingStartTime = bookingStartTime;
        }

        public String getBookingEndTime() {
            return bookingEndTime;
        }

        public void setBookingEndTime(String bookingEndTime) {
            this.bookingEndTime = bookingEndTime;
        }

        public String getVehiclePickUpStationId() {
            return vehiclePickUpStationId;
        }

        public void setVehiclePickUpStationId(String vehiclePickUpStationId) {
            this.vehiclePickUpStationId = vehiclePickUpStationId;
        }

        public String getVehiclePickUpStationName() {
            return vehiclePickUpStationName;
        }

        public void setVehiclePickUpStationName(String vehiclePickUpStationName) {
            this.vehiclePickUpStationName = vehiclePickUpStationName;
        }

        public String getVehicleReturnStationId() {
            return vehicleReturnStationId;
        }

        public void setVehicleReturnStationId(String vehicleReturnStationId) {
            this.vehicleReturnStationId = vehicleReturnStationId;
        }

        public String getVehicleReturnStationName() {
            return vehicleReturnStationName;
        }

        public void setVehicleReturnStationName(String vehicleReturnStationName) {
            this.vehicleReturnStationName = vehicleReturnStationName;
        }

        public String getRentalValuationRuleId() {
            return rentalValuationRuleId;
        }

        public void setRentalValuationRuleId(String rentalValuationRuleId) {
            this.rentalValuationRuleId = rentalValuationRuleId;
        }

        public String getBookingOriginalAmount() {
            return bookingOriginalAmount;
        }

        public void setBookingOriginalAmount(String bookingOriginalAmount) {
            this.bookingOriginalAmount = bookingOriginalAmount;
        }

        public String getBillingStartCost() {
            return billingStartCost;
        }

        public void setBillingStartCost(String billingStartCost) {
            this.billingStartCost = billingStartCost;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getShortMoney() {
            return shortMoney;
        }

        public void setShortMoney(String shortMoney) {
            this.shortMoney = shortMoney;
        }

        public int getRefundApplied() {
            return refundApplied;
        }

        public void setRefundApplied(int refundApplied) {
            this.refundApplied = refundApplied;
        }
    }
}
