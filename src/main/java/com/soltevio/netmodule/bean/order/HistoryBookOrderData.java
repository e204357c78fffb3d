/*
 * Holds one past booking order as the payload type that HistoryBookOrderData binds into
 * ResponseDataBean's generic parameter. PayloadBean is a mutable set of fields read and written
 * through getters and setters, and no accessor touches another field. The one exception to plain
 * access is the two Double amount getters: when their field is null they write 0 back into it.
 * Times, mileage and most money values stay as text, so a caller that computes with them must
 * parse them first. The list fields hold nested per-slot and per-action records and may be null.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * Adds no members of its own. Its only effect is to fix the payload type to the nested
 * PayloadBean.
 */
public class HistoryBookOrderData extends ResponseDataBean<HistoryBookOrderData.PayloadBean> {


    /**
     * Static nested, so it can be built without an outer HistoryBookOrderData instance. Primitive
     * int fields read 0 until set, while boxed Integer and Double fields and every String and List
     * start as null.
     */
    public static class PayloadBean {

        private String orderId;
        private String cardVehicleName;
        private String vehicleNo;
        private int vehicleModeType;
        private int vehicleModelSeatNumber;
        private String vehicleModelPicUrl;
        private String bookingStartTime;
        private String bookingEndTime;
        private String vehiclePickUpTime;
        private String vehicleReturnTime;
        private String vehiclePickUpStationName;
        private String vehicleReturnStationName;
        /**
         * Primitive int, so a status that was never set reads as 0 and can't be told apart from an
         * explicit 0.
         */
        private int status;
        private String timeCost;
        private String runningMileage;
        private String mileageCost;
        /**
         * Boxed so that null can mean unset. getBookingActualAmount turns that null into 0.0 and
         * keeps it.
         */
        private Double bookingActualAmount;
        /**
         * Kept as text, unlike billingActualCost, which is a Double. Nothing in this class keeps
         * the two in step.
         */
        private String actualCost;
        private Double billingActualCost;
        /**
         * Each list getter returns this same reference, so a caller that edits the returned list
         * edits the bean's state. A list that was never set stays null rather than empty.
         */
        private List<AppStyle> appStyles;
        private List<TimeSlotList> timeSlotList;
        private List<OrderActionVOListBean> orderActionVOList;
        private List<MileageSlotList> mileageSlotList;
        private String aerCost;
        private String vehicleModeName;

        public int getAnswerFlag() {
            return answerFlag;
        }

        public void setAnswerFlag(int answerFlag) {
            this.answerFlag = answerFlag;
        }

        public String getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(String questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        /**
         * Declared after its accessors, which Java allows. As a primitive int, answerFlag reads 0
         * when never set.
         */
        private int answerFlag;
        private String questionnaireId;

        public String getBillingCouponAmount() {
            return billingCouponAmount;
        }

        public void setBillingCouponAmount(String billingCouponAmount) {
            this.billingCouponAmount = billingCouponAmount;
        }

        public String getBillingHkrCoinAmount() {
            return billingHkrCoinAmount;
        }

        public void setBillingHkrCoinAmount(String billingHkrCoinAmount) {
            this.billingHkrCoinAmount = billingHkrCoinAmount;
        }

        private String billingCouponAmount; //优惠券使用金额
        private String billingHkrCoinAmount; //嘿咔符使用金额
        /**
         * Boxed, so getAerSupport and getAerUseFlag can return null. Unboxing either result
         * straight into an int, as in int f = getAerUseFlag(), throws NullPointerException when
         * the field is null.
         */
        private Integer aerSupport;
        private Integer aerUseFlag;

        public String getAerCost() {
            return aerCost;
        }

        public void setAerCost(String aerCost) {
            this.aerCost = aerCost;
        }

        public Integer getAerSupport() {
            return aerSupport;
        }

        public void setAerSupport(Integer aerSupport) {
            this.aerSupport = aerSupport;
        }

        public Integer getAerUseFlag() {
            return aerUseFlag;
        }

        public void setAerUseFlag(Integer aerUseFlag) {
            this.aerUseFlag = aerUseFlag;
        }

        public List<MileageSlotList> getMileageSlotList() {
            return mileageSlotList;
        }

        public void setMileageSlotList(List<MileageSlotList> mileageSlotList) {
            this.mileageSlotList = mileageSlotList;
        }



        public String getActualCost() {
            return actualCost;
        }

        public void setActualCost(String actualCost) {
            this.actualCost = actualCost;
        }

        public String getVehicleModeName() {
            return vehicleModeName;
        }

        public void setVehicleModeName(String vehicleModeName) {
            this.vehicleModeName = vehicleModeName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCardVehicleName() {
            return cardVehicleName;
        }

        public void setCardVehicleName(String cardVehicleName) {
            this.cardVehicleName = cardVehicleName;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public int getVehicleModeType() {
            return vehicleModeType;
        }

        public void setVehicleModeType(int vehicleModeType) {
            this.vehicleModeType = vehicleModeType;
        }

        public int getVehicleModelSeatNumber() {
            return vehicleModelSeatNumber;
        }

        public void setVehicleModelSeatNumber(int vehicleModelSeatNumber) {
            this.vehicleModelSeatNumber = vehicleModelSeatNumber;
        }

        public String getVehicleModelPicUrl() {
            return vehicleModelPicUrl;
        }

        public void setVehicleModelPicUrl(String vehicleModelPicUrl) {
            this.vehicleModelPicUrl = vehicleModelPicUrl;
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

        public String getVehiclePickUpTime() {
            return vehiclePickUpTime;
        }

        public void setVehiclePickUpTime(String vehiclePickUpTime) {
            this.vehiclePickUpTime = vehiclePickUpTime;
        }

        public String getVehicleReturnTime() {
            return vehicleReturnTime;
        }

        public void setVehicleReturnTime(String vehicleReturnTime) {
            this.vehicleReturnTime = vehicleReturnTime;
        }

        public String getVehiclePickUpStationName() {
            return vehiclePickUpStationName;
        }

        public void setVehiclePickUpStationName(String vehiclePickUpStationName) {
            this.vehiclePickUpStationName = vehiclePickUpStationName;
        }

        public String getVehicleReturnStationName() {
            return vehicleReturnStationName;
        }

        public void setVehicleReturnStationName(String vehicleReturnStationName) {
            this.vehicleReturnStationName = vehicleReturnStationName;
        }

        public String getTimeCost() {
            return timeCost;
        }

        public void setTimeCost(String timeCost) {
            this.timeCost = timeCost;
        }

        public String getRunningMileage() {
            return runningMileage;
        }

        public void setRunningMileage(String runningMileage) {
            this.runningMileage = runningMileage;
        }

        public String getMileageCost() {
            return mileageCost;
        }

        public void setMileageCost(String mileageCost) {
            this.mileageCost = mileageCost;
        }

        /**
         * Lazily defaults the field. On a call that finds null, it stores 0D and returns it, so
         * the getter never returns null but reading it changes the bean. For example, a null field
         * returns 0.0 and stays 0.0; after setBookingActualAmount(12.5) it returns 12.5; after
         * setBookingActualAmount(null) the next call writes 0.0 again.
         */
        public Double getBookingActualAmount() {
            if(bookingActualAmount==null){
                bookingActualAmount = 0D;
            }
            return bookingActualAmount;
        }

        /**
         * Accepts null. A stored null lasts only until the next getBookingActualAmount call, which
         * replaces it with 0.0.
         */
        public void setBookingActualAmount(Double bookingActualAmount) {
            this.bookingActualAmount = bookingActualAmount;
        }



        /**
         * Same write-back as getBookingActualAmount. A null billingActualCost is replaced by 0.0
         * on first read, and later reads return that stored 0.0.
         */
        public Double getBillingActualCost() {
            if(billingActualCost==null){
                billingActualCost = 0D;
            }
            return billingActualCost;
        }

        public void setBillingActualCost(Double billingActualCost) {
            this.billingActualCost = billingActualCost;
        }

        public List<AppStyle> getAppStyles() {
            return appStyles;
        }

        public void setAppStyles(List<AppStyle> appStyles) {
            this.appStyles = appStyles;
        }

        public List<TimeSlotList> getTimeSlotList() {
            return timeSlotList;
        }

        public void setTimeSlotList(List<TimeSlotList> timeSlotList) {
            this.timeSlotList = timeSlotList;
        }

        public List<OrderActionVOListBean> getOrderActionVOList() {
            return orderActionVOList;
        }

        public void setOrderActionVOList(List<OrderActionVOListBean> orderActionVOList) {
            this.orderActionVOList = orderActionVOList;
        }

        /**
         * One entry of orderActionVOList: an int code paired with its time as text. It is static,
         * so entries can be created without a PayloadBean, and actionCode reads 0 until set.
         */
        public static class OrderActionVOListBean {

            private int actionCode;
            private String actionTime;

            public int getActionCode() {
                return actionCode;
            }

            public void setActionCode(int actionCode) {
                this.actionCode = actionCode;
            }

            public String getActionTime() {
                return actionTime;
            }

            public void setActionTime(String actionTime) {
                this.actionTime = actionTime;
            }
        }
    }
}
