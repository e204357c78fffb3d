/*
 * Models a response whose payload is a list of per-city feature settings. Each list entry pairs a
 * cityId with a SwitchesBean of flags and limits, and a caller picks the entry for its city and
 * reads the setting it needs. Every setting is a boxed Integer, so a key the response leaves out
 * reads back as null rather than 0. The class holds no lookup, defaulting or validation logic.
 */
package com.soltevio.netmodule.bean.map;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * The payload is a List with one entry per city, so it may hold several cities or none, and no
 * order is imposed here.
 */
public class FutureSwitch extends ResponseDataBean<List<FutureSwitch.PayloadBean>> {
    public static class PayloadBean {
        /**
         * cityId : 2
         * switches : {"rentalSwitch":0,"provisionalPassSwitch":0,"reservationSwitch":0,"newReservationSwitch":0,"carSale":0,"testDrive":0,"sesameCredit":0,"rentalPreLicensing":0,"bookPreLicensing":0,"refund":0,"valuationPackage":0,"carReminder":0,"discountPrepose":0,
         * "shareCarSwitch":1,"chargeSwitch":1,"operationGuide":1,"maxKm":600,"disinfection":1}
         */

        private String cityId;
        /**
         * cityId is a String although the sample shows a bare number, so match it with equals
         * against a string; == on Strings compares references, not content.
         */
        private SwitchesBean switches;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public SwitchesBean getSwitches() {
            return switches;
        }

        public void setSwitches(SwitchesBean switches) {
            this.switches = switches;
        }
    }

    /**
     * Each of the 18 fields has a key in the sample above. Most sample values are 0 or 1, but
     * maxKm carries a quantity (600), so not every field is an on and off flag.
     */
    public static class SwitchesBean {
        /**
         * 租赁开关
         */
        private Integer rentalSwitch;

        /**
         * 临牌开关
         */
        private Integer provisionalPassSwitch;

        /**
         * 老预约开关
         */
        private Integer reservationSwitch;

        /**
         * 新预约开关
         */
        private Integer newReservationSwitch;

        /**
         * 车辆售卖开关
         */
        private Integer carSale;

        /**
         * 车辆试驾开关
         */
        private Integer testDrive;

        /**
         * 充电开关
         */
        private Integer chargeSwitch;

        /**
         * 免押载入状态
         */
        private Integer sesameCredit;

        /**
         * 预租临牌
         */
        private Integer rentalPreLicensing;


        /**
         * 预约临牌
         */
        private Integer bookPreLicensing;

        /**
         * 退款流程
         */
        private Integer refund;

        /**
         * 估值开通套餐
         */
        private Integer valuationPackage;

        /**
         * 车辆到期开关
         */
        private Integer carReminder;

        /***
         * 最大里程
         */
        private Integer maxKm;

        /**
         * 消毒开关
         */
        private Integer disinfection;

        /*
        * 操作指南开关
        * */
        private Integer operationGuide;

        /**
         * 折扣是否可以提前
         */
        private Integer discountPrepose;

        /**
         * 分享车的开关
         */
        private Integer shareCarSwitch;

        /**
         * Getters return the boxed value. Assigning it to an int, or testing it with == 1,
         * auto-unboxes and throws NullPointerException when the key was missing, so check for null
         * first or compare with Integer.valueOf(1).equals(value).
         */
        public Integer getRentalSwitch() {
            return rentalSwitch;
        }

        public void setRentalSwitch(Integer rentalSwitch) {
            this.rentalSwitch = rentalSwitch;
        }

        public Integer getProvisionalPassSwitch() {
            return provisionalPassSwitch;
        }

        public void setProvisionalPassSwitch(Integer provisionalPassSwitch) {
            this.provisionalPassSwitch = provisionalPassSwitch;
        }

        /**
         * reservationSwitch and newReservationSwitch are independent values; nothing in this class
         * decides which one applies when both are set.
         */
        public Integer getReservationSwitch() {
            return reservationSwitch;
        }

        public void setReservationSwitch(Integer reservationSwitch) {
            this.reservationSwitch = reservationSwitch;
        }

        public Integer getNewReservationSwitch() {
            return newReservationSwitch;
        }

        public void setNewReservationSwitch(Integer newReservationSwitch) {
            this.newReservationSwitch = newReservationSwitch;
        }

        public Integer getCarSale() {
            return carSale;
        }

        public void setCarSale(Integer carSale) {
            this.carSale = carSale;
        }

        public Integer getTestDrive() {
            return testDrive;
        }

        public void setTestDrive(Integer testDrive) {
            this.testDrive = testDrive;
        }

        public Integer getChargeSwitch() {
            return chargeSwitch;
        }

        public void setChargeSwitch(Integer chargeSwitch) {
            this.chargeSwitch = chargeSwitch;
        }

        public Integer getSesameCredit() {
            return sesameCredit;
        }

        public void setSesameCredit(Integer sesameCredit) {
            this.sesameCredit = sesameCredit;
        }

        public Integer getRentalPreLicensing() {
            return rentalPreLicensing;
        }

        public void setRentalPreLicensing(Integer rentalPreLicensing) {
            this.rentalPreLicensing = rentalPreLicensing;
        }

        public Integer getBookPreLicensing() {
            return bookPreLicensing;
        }

        public void setBookPreLicensing(Integer bookPreLicensing) {
            this.bookPreLicensing = bookPreLicensing;
        }

        public Integer getRefund() {
            return refund;
        }

        public void setRefund(Integer refund) {
            this.refund = refund;
        }

        public Integer getValuationPackage() {
            return valuationPackage;
        }

        public void setValuationPackage(Integer valuationPackage) {
            this.valuationPackage = valuationPackage;
        }

        public Integer getCarReminder() {
            return carReminder;
        }

        public void setCarReminder(Integer carReminder) {
            this.carReminder = carReminder;
        }

        /**
         * A numeric limit, 600 in the sample, not an on and off state; it is null when never set,
         * so supply a fallback before using it in arithmetic.
         */
        public Integer getMaxKm() {
            return maxKm;
        }

        public void setMaxKm(Integer maxKm) {
            this.maxKm = maxKm;
        }

        public Integer getDisinfection() {
            return disinfection;
        }

        public void setDisinfection(Integer disinfection) {
            this.disinfection = disinfection;
        }

        public Integer getOperationGuide() {
            return operationGuide;
        }

        public void setOperationGuide(Integer operationGuide) {
            this.operationGuide = operationGuide;
        }

        public Integer getDiscountPrepose() {
            return discountPrepose;
        }

        public void setDiscountPrepose(Integer discountPrepose) {
            this.discountPrepose = discountPrepose;
        }

        /**
         * Same null rule as every other getter here: the sample sends 1, but a response without
         * this key leaves it null.
         */
        public Integer getShareCarSwitch() {
            return shareCarSwitch;
        }

        public void setShareCarSwitch(Integer shareCarSwitch) {
            this.shareCarSwitch = shareCarSwitch;
        }
    }
}
