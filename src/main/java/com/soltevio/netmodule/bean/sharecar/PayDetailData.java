/*
 * Carries a payment-detail response whose payload, the nested PayloadBean passed as
 * ResponseDataBean's type argument, is nine strings about one order: ids, fare, vehicle, place
 * names, run time and a service phone number. Every value, including the amount and the run time,
 * is kept as text, so this class does no parsing, formatting or validation. Each field has one
 * getter and one setter that store and return the value directly.
 */
package com.soltevio.netmodule.bean.sharecar;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class PayDetailData extends ResponseDataBean<PayDetailData.PayloadBean> {

    /**
     * peOrderId : string
     * rideAmount : string
     * vno : string
     * vehicleImg : string
     * vehicleModelSeat : string
     * startPosName : string
     * endPosName : string
     * runTime : string
     * servicePhoneNo : string
     */


    public static class PayloadBean {
        /**
         * Every field in this payload is a String and stays null until set; none has a default.
         */
        private String peOrderId;
        /**
         * Held as text, like rideAmount in MatchPassengerData, so the value can be copied between
         * the two without conversion.
         */
        private String rideAmount;
        private String vno;
        private String vehicleImg;
        private String vehicleModelSeat;
        private String startPosName;
        private String endPosName;
        /**
         * The run time is a String, not a number, so any arithmetic on it must parse it first.
         */
        private String runTime;
        private String servicePhoneNo;

        public String getPeOrderId() {
            return peOrderId;
        }

        public void setPeOrderId(String peOrderId) {
            this.peOrderId = peOrderId;
        }

        public String getRideAmount() {
            return rideAmount;
        }

        public void setRideAmount(String rideAmount) {
            this.rideAmount = rideAmount;
        }

        public String getVno() {
            return vno;
        }

        public void setVno(String vno) {
            this.vno = vno;
        }

        public String getVehicleImg() {
            return vehicleImg;
        }

        public void setVehicleImg(String vehicleImg) {
            this.vehicleImg = vehicleImg;
        }

        public String getVehicleModelSeat() {
            return vehicleModelSeat;
        }

        public void setVehicleModelSeat(String vehicleModelSeat) {
            this.vehicleModelSeat = vehicleModelSeat;
        }

        public String getStartPosName() {
            return startPosName;
        }

        public void setStartPosName(String startPosName) {
            this.startPosName = startPosName;
        }

        public String getEndPosName() {
            return endPosName;
        }

        public void setEndPosName(String endPosName) {
            this.endPosName = endPosName;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public String getServicePhoneNo() {
            return servicePhoneNo;
        }

        public void setServicePhoneNo(String servicePhoneNo) {
            this.servicePhoneNo = servicePhoneNo;
        }
    }
}
