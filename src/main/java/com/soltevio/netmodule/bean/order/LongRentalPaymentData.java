/*
 * Models a long-rental payment payload: an order id, an int rental duration, and mileage and cost
 * values kept as text. The payload class does no arithmetic and exposes only getters and setters,
 * so callers must parse the mileage and cost strings themselves.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 长租支付订单
 */
public class LongRentalPaymentData  extends ResponseDataBean<LongRentalPaymentData.PayLoad>{

    /**
     * Non-static inner class, so each PayLoad is tied to an enclosing LongRentalPaymentData.
     * Outside code must create it as outer.new PayLoad().
     */
    public class PayLoad{
        private String orderId;     //订单编号
        private int rentalTime;     //用车时长
        private String actualMileage;   //实际里程，单位：公里
        private String timeCost;      //时长消费
        private String mileageCost;   //里程消费


        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getRentalTime() {
            return rentalTime;
        }

        public void setRentalTime(int rentalTime) {
            this.rentalTime = rentalTime;
        }

        public String getActualMileage() {
            return actualMileage;
        }

        public void setActualMileage(String actualMileage) {
            this.actualMileage = actualMileage;
        }

        public String getTimeCost() {
            return timeCost;
        }

        public void setTimeCost(String timeCost) {
            this.timeCost = timeCost;
        }

        public String getMileageCost() {
            return mileageCost;
        }

        public void setMileageCost(String mileageCost) {
            this.mileageCost = mileageCost;
        }

    }

}
