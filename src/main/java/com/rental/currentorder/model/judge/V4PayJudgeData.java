/*
 * Wraps a RentalPayDetails response and answers presence questions about its payload for the
 * payment view. isDataSuccess checks the response and payload, and isRequestSuccess also requires
 * code 0. Each isHave method checks one payload field after re-checking the payload, without
 * checking data itself. Several methods share a field: isHaveRentalTime and isHaveTotalTime both
 * read rentalTime, isHaveRentalCost and isHavePay both read rentalCost, and isHaveCoupon and
 * isHaveBalance both read amount, so each pair always agrees.
 */
package com.rental.currentorder.model.judge;

import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.rental.theme.utils.JudgeNullUtil;

public class V4PayJudgeData {
    private RentalPayDetails data;

    public V4PayJudgeData(RentalPayDetails data) {
        this.data = data;
    }

    public boolean isDataSuccess() {
        return JudgeNullUtil.isObjectNotNull(data)
                && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    public boolean isRequestSuccess(){
        // getCode is reached only after isDataSuccess passes, so a response or payload that fails
        // the check yields false rather than a call on null.
        return isDataSuccess() && data.getCode() == 0;
    }

    private boolean isHavePayload() {
        return JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    public boolean isHaveRentalTime() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getRentalTime());
    }

    public boolean isHaveTotalMileage() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getActualMileage());
    }

    public boolean isHaveTotalTime() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getRentalTime());
    }

    public boolean isHaveTimeCost() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getTimeCost());
    }

    public boolean isHaveMileageCost() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getMileageCost());
    }

    public boolean isHaveRentalCost() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getRentalCost());
    }

    public boolean isHaveCoupon() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getAmount());
    }

    public boolean isHaveCouponCount() {
        // Reads couponNum; its text form, couponNumDesc, is checked separately by
        // isHaveCouponNumDesc.
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getCouponNum());
    }

    /**
     * Reads hkCoin, which is distinct from the hkCoinAmount field read by isHaveHkCoinAmount.
     */
    public boolean isHaveCoinCount() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getHkCoin());
    }

    public boolean isHavePay() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getRentalCost());
    }

    /**
     * Reads amount, the same field as isHaveCoupon; the base figure is checked on its own by
     * isHaveBaseBalance through baseAmount.
     */
    public boolean isHaveBalance() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getAmount());
    }

    public boolean isHaveBaseBalance() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getBaseAmount());
    }

    public boolean isHaveTimeSoltList() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getTimeSlotDetail());
    }

    public boolean isHaveMileageList() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getMileageCostDetail());
    }
    //可以使用折扣
    public boolean isHaveUseableDiscount(){
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getUsableDiscount());
    }

    //使用的环保币额度
    public boolean isHaveHkCoinAmount(){
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getHkCoinAmount());
    }

    public boolean isHaveCouponNumDesc(){
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getCouponNumDesc());
    }

    /**
     * Reads finalCost; no finalPayment field is read anywhere in this class.
     */
    public boolean isHaveFinalPayment(){
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getFinalCost());
    }

    /**
     * True when sharedDeductDetail passes the same presence check that every other payload field
     * here gets.
     */
    public boolean isHaveShareCarList(){
        return isHavePayload()
                && JudgeNullUtil.isObjectNotNull(data.getPayload().getSharedDeductDetail());
    }

}
