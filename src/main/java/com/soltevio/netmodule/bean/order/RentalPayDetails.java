/*
 * Holds the cost breakdown shown before paying for a rental. It covers time and mileage charges,
 * the range (aer) fee, dispatch and fragrance add-ons, coupon and coin deductions, the final
 * amounts and the payment channels offered. ResponseDataBean is parameterized with PayloadBean, so
 * one breakdown arrives per response. Amounts are doubles except sharedDeductCost, which is a
 * String. Nothing here computes a total, so every sum the field comments describe is left to
 * whoever reads the bean.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

public class RentalPayDetails extends ResponseDataBean<RentalPayDetails.PayloadBean> {


    /**
     * Static nested class, so it can be created on its own. PaymentChannel below is not static.
     */
    public static class PayloadBean {

        /**
         * Goes with questionnaireId on the next line. Like every int flag here it reads 0 when
         * unset, which is the "no answer needed" state.
         */
        private int answerFlag;//答题标识（0：无需答题，1：需要答题）
        private String questionnaireId;//问卷ID
        /**
         * Minutes and kilometres are ints, so fractions of a minute or kilometre cannot be held
         * here.
         */
        private int rentalTime;//租用时间（分钟）
        private int actualMileage;//里程（公里）
        private double timeCost;//时间费用(元)
        private double mileageCost;//里程费用(元）
        /**
         * According to the note on dispatchFee, a rentalCost of 30.00 with a dispatchFee of 5.00
         * is presented as 35.00. This field itself stays 30.00.
         */
        private double rentalCost;//租赁费用(元）
        /**
         * Two separate fields: aerSupport tells whether range points may be used and aerUseFlag
         * whether they were, while aerCost holds the resulting fee.
         */
        private int aerUseFlag;//续航使用标识（0：未使用，1：使用）
        private int aerSupport;//支持使用续航点
        private double aerCost;//续航费(里程费）
        /**
         * Both detail fields arrive as finished text. This class does not parse them or rebuild
         * them from timeCost or mileageCost.
         */
        private String timeSlotDetail;//时段详细
        private String mileageCostDetail;//里程费计算详情
        /**
         * The value order here is 1 then 0, but the meaning still follows the usual pattern, with
         * 1 as "yes".
         */
        private int usableDiscount;//可用折扣（1：有可用折扣，0：无可用折扣）
        private int dispatchRuleFlag;//预约派单规则（0：不存在，1：存在）；该规则在租赁明细上提示用户
        /**
         * The fee is not folded into rentalCost. Add it only when it is non-zero, as the note
         * says.
         */
        private double dispatchFee;//派单费用（元）；不为0时，租赁费用请加上派单费用
        /**
         * An int flag that goes with fragranceCost and with baseAmount, which includes the
         * fragrance fee.
         */
        private int fragranceCostFlag;//支持加香
        private double fragranceCost;//加香费用
        /**
         * couponAmount and hkCoinAmount are the amounts actually deducted. hkCoin further down is
         * the user's available balance, so the two can differ.
         */
        private double couponAmount;//优惠券抵现
        private double hkCoinAmount;//weki币抵现
        /**
         * couponNum is an int, but couponTotalNum is a String. Parse it before doing any
         * arithmetic.
         */
        private int couponNum;//可用优惠券数量
        private String couponNumDesc;//可用优惠券数量文案描述
        private String couponTotalNum;//已领取优惠券数量
        private double hkCoin;//用户可用weki币
        /**
         * amount is what is actually paid and finalCost is the final consumption. They are
         * separate fields and are not derived from each other here.
         */
        private double amount;//订单实付
        private double finalCost;//最终消费
        /**
         * A primitive boolean, so it reads false when absent, which is the "not fully covered"
         * state.
         */
        private boolean scaleZeroFlag;//0元标识（true:完全抵扣，false:未完全抵扣）
        private String couponId;//优惠券ID
        private double minimumCharge;//最低消费
        /**
         * Worked example of the sum described here: minimumCharge 10.00, benefitAmount 2.00 and
         * fragranceCost 3.00 give a baseAmount of 15.00. The class does not check that the three
         * agree.
         */
        private double baseAmount;//基础金额（最低消费+售前优惠+加香费），需要展示加香时使用
        private double benefitAmount;//售前优惠，需要展示加香时使用
        private double giftAmount;//赠送里程
        /**
         * Each element is a PaymentChannel, the inner class declared below.
         */
        private List<PaymentChannel> paymentChannelGroup;//支付渠道组
        /**
         * A boxed Integer, so it can be null. Unboxing it into an int throws NullPointerException.
         */
        private Integer businessType;//业务类型
        private String testDriveCommentDiscount;//用户能否用于优惠
        /**
         * A boxed Boolean that can be null as well as true or false. Using it directly in an if
         * statement unboxes it and throws on null.
         */
        private Boolean testDriveCommented;//试驾后续评论状态真为，发表信息点可领取优惠券
        private String testDriveDiscountTip;//用户能否用于优惠提示信息
        private String testDriveConfirmDialogContent;//试驾确认文案
        /**
         * Unlike the other amounts this is a String, so it needs parsing before any arithmetic.
         */
        private String sharedDeductCost;//分时抵用
        private String sharedDeductDetail;//抵用详情
        /**
         * An int count of whole hours beyond the included period.
         */
        private int hourExceed;//其它时长（小时）超出小时部分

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

        public int getRentalTime() {
            return rentalTime;
        }

        public void setRentalTime(int rentalTime) {
            this.rentalTime = rentalTime;
        }

        public int getActualMileage() {
            return actualMileage;
        }

        public void setActualMileage(int actualMileage) {
            this.actualMileage = actualMileage;
        }


        public double getTimeCost() {
            return timeCost;
        }

        public void setTimeCost(double timeCost) {
            this.timeCost = timeCost;
        }

        public double getMileageCost() {
            return mileageCost;
        }

        public void setMileageCost(double mileageCost) {
            this.mileageCost = mileageCost;
        }

        public double getRentalCost() {
            return rentalCost;
        }

        public void setRentalCost(double rentalCost) {
            this.rentalCost = rentalCost;
        }

        public int getAerUseFlag() {
            return aerUseFlag;
        }

        public void setAerUseFlag(int aerUseFlag) {
            this.aerUseFlag = aerUseFlag;
        }

        public int getAerSupport() {
            return aerSupport;
        }

        public void setAerSupport(int aerSupport) {
            this.aerSupport = aerSupport;
        }

        public double getAerCost() {
            return aerCost;
        }

        public void setAerCost(double aerCost) {
            this.aerCost = aerCost;
        }

        public String getTimeSlotDetail() {
            return timeSlotDetail;
        }

        public void setTimeSlotDetail(String timeSlotDetail) {
            this.timeSlotDetail = timeSlotDetail;
        }

        public String getMileageCostDetail() {
            return mileageCostDetail;
        }

        public void setMileageCostDetail(String mileageCostDetail) {
            this.mileageCostDetail = mileageCostDetail;
        }

        public int getUsableDiscount() {
            return usableDiscount;
        }

        public void setUsableDiscount(int usableDiscount) {
            this.usableDiscount = usableDiscount;
        }

        public int getDispatchRuleFlag() {
            return dispatchRuleFlag;
        }

        public void setDispatchRuleFlag(int dispatchRuleFlag) {
            this.dispatchRuleFlag = dispatchRuleFlag;
        }

        public double getDispatchFee() {
            return dispatchFee;
        }

        public void setDispatchFee(double dispatchFee) {
            this.dispatchFee = dispatchFee;
        }

        public int getFragranceCostFlag() {
            return fragranceCostFlag;
        }

        public void setFragranceCostFlag(int fragranceCostFlag) {
            this.fragranceCostFlag = fragranceCostFlag;
        }

        public double getFragranceCost() {
            return fragranceCost;
        }

        public void setFragranceCost(double fragranceCost) {
            this.fragranceCost = fragranceCost;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public double getHkCoinAmount() {
            return hkCoinAmount;
        }

        public void setHkCoinAmount(double hkCoinAmount) {
            this.hkCoinAmount = hkCoinAmount;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public String getCouponNumDesc() {
            return couponNumDesc;
        }

        public void setCouponNumDesc(String couponNumDesc) {
            this.couponNumDesc = couponNumDesc;
        }

        public String getCouponTotalNum() {
            return couponTotalNum;
        }

        public void setCouponTotalNum(String couponTotalNum) {
            this.couponTotalNum = couponTotalNum;
        }

        public double getHkCoin() {
            return hkCoin;
        }

        public void setHkCoin(double hkCoin) {
            this.hkCoin = hkCoin;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getFinalCost() {
            return finalCost;
        }

        public void setFinalCost(double finalCost) {
            this.finalCost = finalCost;
        }

        /**
         * A primitive boolean, so its getter uses the "is" prefix. The boxed testDriveCommented
         * uses "get".
         */
        public boolean isScaleZeroFlag() {
            return scaleZeroFlag;
        }

        public void setScaleZeroFlag(boolean scaleZeroFlag) {
            this.scaleZeroFlag = scaleZeroFlag;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public double getMinimumCharge() {
            return minimumCharge;
        }

        public void setMinimumCharge(double minimumCharge) {
            this.minimumCharge = minimumCharge;
        }

        public double getBaseAmount() {
            return baseAmount;
        }

        public void setBaseAmount(double baseAmount) {
            this.baseAmount = baseAmount;
        }

        public double getBenefitAmount() {
            return benefitAmount;
        }

        public void setBenefitAmount(double benefitAmount) {
            this.benefitAmount = benefitAmount;
        }

        public double getGiftAmount() {
            return giftAmount;
        }

        public void setGiftAmount(double giftAmount) {
            this.giftAmount = giftAmount;
        }

        public List<PaymentChannel> getPaymentChannelGroup() {
            return paymentChannelGroup;
        }

        public void setPaymentChannelGroup(List<PaymentChannel> paymentChannelGroup) {
            this.paymentChannelGroup = paymentChannelGroup;
        }

        /**
         * Returns the boxed value unchanged, including null.
         */
        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public String getTestDriveCommentDiscount() {
            return testDriveCommentDiscount;
        }

        public void setTestDriveCommentDiscount(String testDriveCommentDiscount) {
            this.testDriveCommentDiscount = testDriveCommentDiscount;
        }

        /**
         * Returns null, true or false as stored. Compare it with Boolean.TRUE.equals to avoid
         * unboxing.
         */
        public Boolean getTestDriveCommented() {
            return testDriveCommented;
        }

        public void setTestDriveCommented(Boolean testDriveCommented) {
            this.testDriveCommented = testDriveCommented;
        }

        public String getTestDriveDiscountTip() {
            return testDriveDiscountTip;
        }

        public void setTestDriveDiscountTip(String testDriveDiscountTip) {
            this.testDriveDiscountTip = testDriveDiscountTip;
        }

        public String getTestDriveConfirmDialogContent() {
            return testDriveConfirmDialogContent;
        }

        public void setTestDriveConfirmDialogContent(String testDriveConfirmDialogContent) {
            this.testDriveConfirmDialogContent = testDriveConfirmDialogContent;
        }

        public String getSharedDeductCost() {
            return sharedDeductCost;
        }

        public void setSharedDeductCost(String sharedDeductCost) {
            this.sharedDeductCost = sharedDeductCost;
        }

        public String getSharedDeductDetail() {
            return sharedDeductDetail;
        }

        public void setSharedDeductDetail(String sharedDeductDetail) {
            this.sharedDeductDetail = sharedDeductDetail;
        }

        public int getHourExceed() {
            return hourExceed;
        }

        public void setHourExceed(int hourExceed) {
            this.hourExceed = hourExceed;
        }
    }

    /**
     * An inner (non-static) class, so creating one needs an enclosing RentalPayDetails instance.
     * Each instance describes one payment option: an int id and paymentType, plus display strings
     * for the label, discount and success message.
     */
    public class PaymentChannel {
        private int id;
        private String text;
        private String discountText;
        private String discountDescription;
        /**
         * No value list is given here, so any mapping of paymentType numbers to channels lives
         * outside this bean.
         */
        private int paymentType;
        private String paymentSuccessText;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDiscountText() {
            return discountText;
        }

        public void setDiscountText(String discountText) {
            this.discountText = discountText;
        }

        public String getDiscountDescription() {
            return discountDescription;
        }

        public void setDiscountDescription(String discountDescription) {
            this.discountDescription = discountDescription;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public String getPaymentSuccessText() {
            return paymentSuccessText;
        }

        public void setPaymentSuccessText(String paymentSuccessText) {
            this.paymentSuccessText = paymentSuccessText;
        }
    }
}
