/*
 * Holds the figures a payment screen for a finished rental order shows: usage totals, each charge,
 * coupon, coin and gift deductions, rounding and the final amount due, plus payment channels,
 * dispatch fee data and test-drive discount texts. Most money and usage values are kept as
 * ready-formatted strings, while the few held as doubles, such as payValue, giftAmount,
 * benefitAmount and minimumCharge, can be used in arithmetic directly. No arithmetic is done here
 * and no link between fields is enforced, so whoever fills it keeps totals, deductions and the
 * amount to pay consistent. Every accessor stores or returns its field as is, except the coin
 * count getter, which turns null into zero.
 */
package com.rental.currentorder.view.data;

import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.soltevio.netmodule.bean.order.MileageCostDetail;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.soltevio.netmodule.bean.order.SharedDeductDetailData;
import com.soltevio.netmodule.bean.order.TimeSlotList;

import java.util.List;

/**
 * Filled field by field through setters that check nothing; a new instance has numbers at zero,
 * booleans false and references null, except coinCount, which starts at 0.0.
 */
public class PayRentalOrderViewData {
    /**
     * 优惠券抵扣金额
     */
    private double payValue;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a real zero.
     */
    private int hourExceed; // 超时时间

    /**
     * 用车时间
     */
    private String totalTime;
    /**
     * 总行驶里程
     */
    private String totalMileage;
    /**
     * 时长费用
     */
    private String timeCost;
    /**
     * 里程费用
     */
    private String mileageCost;
    /**
     * 基础分时费（按天计费时的分时费用总和）
     */
    private String rentalCost;
    /**
     * 账单总金额
     */
    private String amount;
    /**
     * 抹去零钱以后的账单总金额
     */
    private String finalCost;
    /**
     * 抹去零钱
     */
    private String rounding;
    /**
     * 已使用的优惠券
     */
    private String coupon;
    /**
     * 可使用的优惠券
     */
    private int useableDiscount;

    /**
     * 当前用户可用优惠券数量
     */
    private int couponCount;
    /**
     * coin and coinShow are two separate strings; nothing here derives one from the other, so each
     * is set on its own.
     */
    private String coin;
    private String coinShow;
    /**
     * Boxed Double that starts at 0.0 so a fresh instance reads as zero; it can still be set to
     * null, which getCoinCount hides from callers.
     */
    private Double coinCount = 0.0;
    /**
     * 最后应付
     */
    private String pay;
    /**
     * balance and baseBalance are independent strings with no link between them enforced here.
     */
    private String balance;
    private String uid;
    /**
     * 超时分时费,超时分时费 = y = x * 基础分时费 / 时长
     */
    private String aerCost;
    /**
     * x 是超时的分钟数 用车时长超出套餐起售时长的分钟数
     */
    private int aerUsed;
    /**
     * y 表示 超时浮动时费
     */
    private int aerSupport;
    /**
     * Read through isCoinSelectAble and stays false until set.
     */
    private boolean coinSelectAble;
    /**
     * Held as an int rather than a boolean; only 0 and 1 are described, and any other value is
     * stored unchecked.
     */
    private int fragranceCostFlag;//香薰费状态 ，0:不显示，1:显示
    private String fragranceCost;//增加香薰费
    private String couponAmount; // 优惠抵扣
    /**
     * Defaults to false, which by the note above means rounding is not shown unless the flag is
     * set.
     */
    private boolean scaleZeroFlag; // 是否需要抹零　true 显示抹零，　false　不显示抹零
    /**
     * Kept by reference: the setter stores the caller's instance, so later changes to that object
     * show through here.
     */
    private CouponsOfferData couponsOfferData;
    /**
     * couponId is a string while couponCount and useableDiscount are ints; all three are set
     * independently.
     */
    private String couponId;
    /**
     * giftAmount, benefitAmount and minimumCharge are primitives defaulting to 0.0, so an amount
     * that was never set cannot be told apart from a real zero.
     */
    private double giftAmount; // 可用礼金
    private String couponNumDesc;
    private double benefitAmount; // 可用面值数
    private double minimumCharge;//最低消费
    private String baseBalance;

    // 公里卡相关
    private String actualMileage; // 实际使用公里数

    /**
     * List fields hold whatever reference the setter receives, including null; the getter returns
     * that same list, so readers check for null, and changes made through it alter this object's
     * data.
     */
    private List<TimeSlotList> timeSlotList;

    /**
     * hkCoinAmount and finalPayment are plain strings; no formatting or parsing is applied to them
     * here.
     */
    private String hkCoinAmount;

    private String finalPayment;

    /**
     * 里程费用详情
     */
    private List<MileageCostDetail> mileageCostDetails;
    /**
     * The total is a string and the items are a list; nothing here checks that the items add up to
     * the total.
     */
    private String sharedDeductCost; //分享抵扣
    private List<SharedDeductDetailData> sharedDeductDetailList; //分享抵扣款项列表


    /**
     * 测试驾驶
     * 已评价 优惠百分比
     */
    private String testDriveCommentDiscount;
    /**
     * 测试驾驶　是否评价
     */
    private Boolean testDriveCommented;
    /**
     * 测试驾驶　已评价显示的优惠描述
     */
    private String testDriveDiscountTip;
    /**
     * 测试驾驶　换车弹窗显示消息
     */
    private String testDriveConfirmDialogContent;

    public int getHourExceed() {
        return hourExceed;
    }

    public void setHourExceed(int hourExceed) {
        this.hourExceed = hourExceed;
    }

    /**
     * The backing field is declared further down; Java allows this because field position in a
     * class does not affect access from methods.
     */
    public List<RentalPayDetails.PaymentChannel> getPaymentChannelGroup() {
        return paymentChannelGroup;
    }

    public void setPaymentChannelGroup(List<RentalPayDetails.PaymentChannel> paymentChannelGroup) {
        this.paymentChannelGroup = paymentChannelGroup;
    }

    /**
     * Returns a boxed Integer that is null until set; unboxing it into an int without a check
     * throws NullPointerException.
     */
    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    private Integer businessType;

    private List<RentalPayDetails.PaymentChannel> paymentChannelGroup;

    public String getTestDriveCommentDiscount() {
        return testDriveCommentDiscount;
    }

    public void setTestDriveCommentDiscount(String testDriveCommentDiscount) {
        this.testDriveCommentDiscount = testDriveCommentDiscount;
    }

    /**
     * Boolean object with three states, null when unset, true or false; using it directly in a
     * condition while null throws NullPointerException.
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

    /**
     * Same null rule as businessType: the Integer is null until set, so check before unboxing.
     */
    public Integer getDispatchRuleFlag() {
        return dispatchRuleFlag;
    }

    public void setDispatchRuleFlag(Integer dispatchRuleFlag) {
        this.dispatchRuleFlag = dispatchRuleFlag;
    }

    private Integer dispatchRuleFlag;

    public String getDispatchFee() {
        return dispatchFee;
    }

    public void setDispatchFee(String dispatchFee) {
        this.dispatchFee = dispatchFee;
    }

    /**
     * Held as a preformatted string next to the nullable dispatchRuleFlag; the two are set
     * separately and nothing ties them together.
     */
    private String dispatchFee;//派车费

    /**
     * aerUsed and aerSupport are ints while aerCost is a string; this class never computes aerCost
     * from them.
     */
    public int getAerUsed() {
        return aerUsed;
    }

    public void setAerUsed(int aerUsed) {
        this.aerUsed = aerUsed;
    }

    public int getAerSupport() {
        return aerSupport;
    }

    public void setAerSupport(int aerSupport) {
        this.aerSupport = aerSupport;
    }

    public String getAerCost() {
        return aerCost;
    }

    public void setAerCost(String aerCost) {
        this.aerCost = aerCost;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRounding() {
        return rounding;
    }

    public void setRounding(String rounding) {
        this.rounding = rounding;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoinShow() {
        return coinShow;
    }

    public void setCoinShow(String coinShow) {
        this.coinShow = coinShow;
    }

    /**
     * Maps a null field to 0.0 so callers can unbox without a null check: after setCoinCount(null)
     * this returns 0.0, and after setCoinCount(12.5) it returns 12.5.
     */
    public Double getCoinCount() {
        return coinCount == null ? 0.0 : coinCount;
    }

    /**
     * Accepts null; the field then holds null but the getter still reports 0.0.
     */
    public void setCoinCount(Double coinCount) {
        this.coinCount = coinCount;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isCoinSelectAble() {
        return coinSelectAble;
    }

    public void setCoinSelectAble(boolean coinSelectAble) {
        this.coinSelectAble = coinSelectAble;
    }

    /**
     * A double rather than a string like most amounts here, so callers compute with it without
     * parsing.
     */
    public double getPayValue() {
        return payValue;
    }

    public void setPayValue(double payValue) {
        this.payValue = payValue;
    }

    public String getActualMileage() {
        return actualMileage;
    }

    public void setActualMileage(String actualMileage) {
        this.actualMileage = actualMileage;
    }

    public String getRentalCost() {
        return rentalCost;
    }

    public void setRentalCost(String rentalCost) {
        this.rentalCost = rentalCost;
    }

    /**
     * Returns the stored list itself, not a copy, or null if none was set.
     */
    public List<TimeSlotList> getTimeSlotList() {
        return timeSlotList;
    }

    public void setTimeSlotList(List<TimeSlotList> timeSlotList) {
        this.timeSlotList = timeSlotList;
    }

    public int getUseableDiscount() {
        return useableDiscount;
    }

    public void setUseableDiscount(int useableDiscount) {
        this.useableDiscount = useableDiscount;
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

    /**
     * Same reference rules as the other list fields: the stored list is returned as is and may be
     * null.
     */
    public List<MileageCostDetail> getMileageCostDetails() {
        return mileageCostDetails;
    }

    public void setMileageCostDetails(List<MileageCostDetail> mileageCostDetails) {
        this.mileageCostDetails = mileageCostDetails;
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

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getFinalCost() {
        return finalCost;
    }

    public void setFinalCost(String finalCost) {
        this.finalCost = finalCost;
    }

    public boolean isScaleZeroFlag() {
        return scaleZeroFlag;
    }

    public void setScaleZeroFlag(boolean scaleZeroFlag) {
        this.scaleZeroFlag = scaleZeroFlag;
    }

    public CouponsOfferData getCouponsOfferData() {
        return couponsOfferData;
    }

    public void setCouponsOfferData(CouponsOfferData couponsOfferData) {
        this.couponsOfferData = couponsOfferData;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Returns 0.0 when no minimum charge was ever set.
     */
    public double getMinimumCharge() {
        return minimumCharge;
    }

    public void setMinimumCharge(double minimumCharge) {
        this.minimumCharge = minimumCharge;
    }

    public String getBaseBalance() {
        return baseBalance;
    }

    public void setBaseBalance(String baseBalance) {
        this.baseBalance = baseBalance;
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

    public String getCouponNumDesc() {
        return couponNumDesc;
    }

    public void setCouponNumDesc(String couponNumDesc) {
        this.couponNumDesc = couponNumDesc;
    }

    /**
     * Returns the same list that was passed to the setter, or null if none was.
     */
    public List<SharedDeductDetailData> getSharedDeductDetailList() {
        return sharedDeductDetailList;
    }

    public void setSharedDeductDetailList(List<SharedDeductDetailData> sharedDeductDetailList) {
        this.sharedDeductDetailList = sharedDeductDetailList;
    }

    public String getSharedDeductCost() {
        return sharedDeductCost;
    }

    /**
     * Stores the string as given, with no parsing or format check.
     */
    public void setSharedDeductCost(String sharedDeductCost) {
        this.sharedDeductCost = sharedDeductCost;
    }
}
