/*
 * Wraps a trip's cost breakdown as a ResponseDataBean whose type argument is the static nested
 * PayloadBean. PayloadBean is a pure holder with no computation: each setter stores its argument
 * and each getter returns it, so no total is derived from the parts here. Most amounts are
 * strings. answerFlag and fragranceCostFlag are ints that read 0 when unset, and balance is a
 * double that reads 0.0. usableDiscount, dispatchRuleFlag and aerUseFlag are Integers that read
 * null when unset.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

public class ConsumptionsDetailData extends ResponseDataBean<ConsumptionsDetailData.PayloadBean> {
    /**
     * Static nested, so instances need no enclosing ConsumptionsDetailData. Fields are declared at
     * several points among the accessors, and because none has an initializer, their position has
     * no effect.
     */
    public static class PayloadBean {
        /**
         * orderId : 22868f17902342d0abc6723d158ed5b7
         * timeCost : 50.0
         * mileageCost : 0.3
         * rentalCost : 50.3
         * truncation : 0
         * couponCode : TEST2018
         * amount : 100
         * actualPayment : 49.7
         * isCouponed : 1
         * cumulativeTime : 13undefined
         * hkrCoin : 25
         * hasCoupon : 100
         * rentalTime : 1 小时7 分钟
         * actualMileage : 0 公里
         * fragranceCost:  香薰费用
         * fragranceCostFlag: 是否启用香薰 0 not enable 1 enable
         * timeSlotDetail: 使用详情, JSon格式
         */
        private String orderId;
        /**
         * The cost strings, among them rentalCost, timeCost, mileageCost, amount, actualPayment
         * and finalPayment, are never summed or checked against each other here. Any arithmetic
         * needs new BigDecimal(text) on each one, which throws NumberFormatException for text that
         * is not a number.
         */
        private String rentalCost;
        private String truncation;
        /**
         * answerFlag is a primitive int, so a missing value reads 0 and cannot be told apart from
         * an explicit 0.
         */
        private int answerFlag;
        private String couponCode;
        private String couponId;
        private String amount;
        private String actualPayment;
        private String isCouponed;
        private String cumulativeTime;
        private String hkrCoin;
        private String hasCoupon;
        private String rentalTime;
        private String actualMileage;
        private String fragranceCost;
        /**
         * fragranceCostFlag is an int kept beside the string fragranceCost. An unset int is 0, so
         * an absent flag reads the same as an explicit 0.
         */
        private int fragranceCostFlag;
        private String timeSlotDetail;
        /**
         * balance is the only double. It keeps binary rounding, so a value computed as 0.1 + 0.2
         * would read 0.30000000000000004 and should be rounded before display.
         */
        private double balance;
        /**
         * timeSlotList, timeSlotDetail and mileageCostDetail are strings kept alongside the typed
         * lists timeSlots and mileageCostSlots. No method fills one from the other, so each getter
         * returns only what its own setter stored.
         */
        private String timeSlotList;
        private String hkCoinAmount;
        private String mileageCostDetail;
        /**
         * usableDiscount is a boxed Integer that may be null, so an expression such as
         * getUsableDiscount() > 0 throws NullPointerException when it was never set.
         */
        private Integer usableDiscount;
        private String mileageCost;
        private String timeCost;
        private String finalPayment;

        /**
         * PayDetailTimeSlot and MileageCostDetailSlot are used without an import, so they resolve
         * to types in this same package.
         */
        private List<PayDetailTimeSlot> timeSlots;  //计次时间分段信息
        private List<MileageCostDetailSlot> mileageCostSlots; //包时方式里程分段信息

        private String dispatchFee;   //调度费用
        /**
         * Because dispatchRuleFlag is an Integer, compare it with Integer.valueOf(1).equals(flag)
         * rather than flag == 1. The latter unboxes the value and throws NullPointerException on
         * null.
         */
        private Integer dispatchRuleFlag;  //1 : 行程符合调度规则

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

        /**
         * questionnaireId is declared after several accessors but is an ordinary private field,
         * reached only through its getter and setter at the end of the class.
         */
        private String questionnaireId;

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

        /**
         * aerCost and aerSupport are strings while aerUseFlag is an Integer, so the flag is null
         * rather than 0 when it was never set.
         */
        private Integer aerUseFlag;
        private String aerCost;
        private String aerSupport;


        /**
         * getTimeSlots and getMileageCostSlots return the stored list references directly, so
         * callers that modify a returned list change this bean. Each returns null when no list was
         * set.
         */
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
