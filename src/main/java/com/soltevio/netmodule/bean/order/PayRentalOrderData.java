/*
 * Models the payload for paying a rental order: durations, mileage, each cost item, coupon and
 * coin use, balance and the final payment. Almost every amount is a String; balance is the only
 * double, and the optional flags are boxed Integers that may be null. Time-slot and mileage
 * details appear both as String fields and as List fields, and nothing in the class keeps those
 * copies consistent. All access is plain get and set with no side effects.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 支付租赁订单
 */
public class PayRentalOrderData extends ResponseDataBean<PayRentalOrderData.PayloadBean> {


    /**
     * Static nested, so it needs no outer instance. Every String, Integer and List field is null
     * until set, and the int and double fields start at 0.
     */
    public static class PayloadBean {

        private String orderId;
        /**
         * rentalTime is text here, while LongRentalPaymentData holds a field of the same name as
         * an int. Code moving the value between the two must convert it.
         */
        private String rentalTime;
        private String actualMileage;
        private String timeCost;
        private String mileageCost;
        private String rentalCost;
        private String truncation;
        private String couponCode;
        private String amount;
        private String actualPayment;
        /**
         * isCouponed and hasCoupon are Strings rather than booleans, so callers compare their
         * text. A missing value is null, not false.
         */
        private String isCouponed;
        private String cumulativeTime;
        /**
         * hkrCoin and hkCoinAmount are separate text fields with separate accessors. Setting one
         * leaves the other unchanged.
         */
        private String hkrCoin;
        private String hkCoinAmount;
        private String hasCoupon;
        private String couponId;
        /**
         * Primitive double, so an unset balance reads 0.0 and looks the same as a zero balance. It
         * is binary floating point, so, for example, 0.1 + 0.2 yields 0.30000000000000004 when
         * balances are summed.
         */
        private double balance;
        /**
         * Boxed, so it is null when absent. A comparison such as getUsableDiscount() == 1 unboxes
         * the value and throws NullPointerException on null.
         */
        private Integer usableDiscount;//0：没优惠券或者有优惠券但是不适合，1：有适合的优惠券
        private String finalPayment;
        private String aerCost;
        private Integer aerUseFlag; //0：未选择阿尔，1：选择阿尔

        private String questionnaireId; //活动ID
        /**
         * Here aerUseFlag is an Integer but aerSupport is a String. HistoryBookOrderData instead
         * holds aerSupport as an Integer, so copying between the two needs a conversion.
         */
        private String aerSupport;//阿尔支持费用金额
        /**
         * A single String here, whereas HistoryBookOrderData keeps a List under the same name. In
         * this payload, timeSlots holds the list form.
         */
        private String timeSlotList;
        private String mileageCostDetail; //里程消费详情
        /**
         * Both list getters return the stored reference, so edits made through them change this
         * bean. Lists that were never set are null, not empty.
         */
        private List<PayDetailTimeSlot> timeSlots;
        private List<MileageCostDetailSlot> mileageCostSlots;

        /**
         * fragranceCostFlag is a primitive int that reads 0 when absent, while fragranceCost is
         * text. The class does not tie one to the other.
         */
        private int fragranceCostFlag;
        private String fragranceCost;

        /**
         * Primitive, so a payload that never set answerFlag reports 0.
         */
        private int answerFlag;
        private String timeSlotDetail;

        /**
         * Boxed like usableDiscount, so getDispatchRuleFlag may return null and must be checked
         * before unboxing. dispatchFee is kept separately as text.
         */
        private Integer dispatchRuleFlag;//调度费规则标志
        private String dispatchFee;

        public Integer getDispatchRuleFlag() {
            return dispatchRuleFlag;
        }

        public void setDispatchRuleFlag(Integer dispatchRuleFlag) {
            this.dispatchRuleFlag = dispatchRuleFlag;
        }

        public String getDispatchFee() {
            return dispatchFee;
        }

        public void setDispatchFee(String dispatchFee) {
            this.dispatchFee = dispatchFee;
        }

        public int getAnswerFlag() {
            return answerFlag;
        }

        public void setAnswerFlag(int answerFlag) {
            this.answerFlag = answerFlag;
        }

        public String getTimeSlotDetail() {
            return timeSlotDetail;
        }

        public void setTimeSlotDetail(String timeSlotDetail) {
            this.timeSlotDetail = timeSlotDetail;
        }

        public int getFragranceCostFlag() {
            return fragranceCostFlag;
        }

        public void setFragranceCostFlag(int fragranceCostFlag) {
            this.fragranceCostFlag = fragranceCostFlag;
        }

        public String getFragranceCost() {
            return fragranceCost;
        }

        public void setFragranceCost(String fragranceCost) {
            this.fragranceCost = fragranceCost;
        }

        public List<PayDetailTimeSlot> getTimeSlots() {
            return timeSlots;
        }

        public void setTimeSlots(List<PayDetailTimeSlot> timeSlots) {
            this.timeSlots = timeSlots;
        }

        public List<MileageCostDetailSlot> getMileageCostSlots() {
            return mileageCostSlots;
        }

        public void setMileageCostSlots(List<MileageCostDetailSlot> mileageCostSlots) {
            this.mileageCostSlots = mileageCostSlots;
        }

        public String getTimeSlotList() {
            return timeSlotList;
        }

        public void setTimeSlotList(String timeSlotList) {
            this.timeSlotList = timeSlotList;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getRentalTime() {
            return rentalTime;
        }

        public void setRentalTime(String rentalTime) {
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

        public String getRentalCost() {
            return rentalCost;
        }

        public void setRentalCost(String rentalCost) {
            this.rentalCost = rentalCost;
        }

        public String getTruncation() {
            return truncation;
        }

        public void setTruncation(String truncation) {
            this.truncation = truncation;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getActualPayment() {
            return actualPayment;
        }

        public void setActualPayment(String actualPayment) {
            this.actualPayment = actualPayment;
        }

        public String getIsCouponed() {
            return isCouponed;
        }

        public void setIsCouponed(String isCouponed) {
            this.isCouponed = isCouponed;
        }

        public String getCumulativeTime() {
            return cumulativeTime;
        }

        public void setCumulativeTime(String cumulativeTime) {
            this.cumulativeTime = cumulativeTime;
        }

        public String getHkrCoin() {
            return hkrCoin;
        }

        public void setHkrCoin(String hkrCoin) {
            this.hkrCoin = hkrCoin;
        }

        public String getHasCoupon() {
            return hasCoupon;
        }

        public void setHasCoupon(String hasCoupon) {
            this.hasCoupon = hasCoupon;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getMileageCostDetail() {
            return mileageCostDetail;
        }

        public void setMileageCostDetail(String mileageCostDetail) {
            this.mileageCostDetail = mileageCostDetail;
        }

        public Integer getUsableDiscount() {
            return usableDiscount;
        }

        public void setUsableDiscount(Integer usableDiscount) {
            this.usableDiscount = usableDiscount;
        }

        public String getHkCoinAmount() {
            return hkCoinAmount;
        }

        public void setHkCoinAmount(String hkCoinAmount) {
            this.hkCoinAmount = hkCoinAmount;
        }

        public String getFinalPayment() {
            return finalPayment;
        }

        public void setFinalPayment(String finalPayment) {
            this.finalPayment = finalPayment;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Integer getAerUseFlag() {
            return aerUseFlag;
        }

        public void setAerUseFlag(Integer aerUseFlag) {
            this.aerUseFlag = aerUseFlag;
        }

        public String getAerSupport() {
            return aerSupport;
        }

        public void setAerSupport(String aerSupport) {
            this.aerSupport = aerSupport;
        }

        public String getAerCost() {
            return aerCost;
        }

        public void setAerCost(String aerCost) {
            this.aerCost = aerCost;
        }

        public String getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(String questionnaireId) {
            this.questionnaireId = questionnaireId;
        }
    }
}
