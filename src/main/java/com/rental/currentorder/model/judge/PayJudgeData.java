/*
 * Wraps a PayRentalOrderData response and answers presence questions about its payload, so callers
 * can choose which payment rows to show. It mirrors the consumption-detail wrapper field for field
 * and adds isHaveTotalTime. isDataSuccess and isRequestSuccess gate the whole response, while each
 * isHave method reads one payload field after re-checking the payload. Those isHave methods call
 * data.getPayload() without checking data, so they need a non-null response.
 */
package com.rental.currentorder.model.judge;

import com.soltevio.netmodule.bean.order.PayRentalOrderData;
import com.rental.theme.utils.JudgeNullUtil;

public class PayJudgeData {
    private PayRentalOrderData data;

    public PayJudgeData(PayRentalOrderData data) {
        this.data = data;
    }

    public boolean isDataSuccess() {
        return JudgeNullUtil.isObjectNotNull(data)
                && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    public boolean isRequestSuccess(){
        // Success means a present payload and code 0; the && order keeps getCode from running when
        // isDataSuccess is false.
        return isDataSuccess() && data.getCode() == 0;
    }

    private boolean isHavePayload() {
        return JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    /**
     * A value of exactly "0" counts as absent: "0" gives false and "30" gives true, while "0.00"
     * passes because only the literal string "0" is compared.
     */
    public boolean isHaveCumulativeTime() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getCumulativeTime()) && !"0".equals(data.getPayload().getCumulativeTime());
    }

    public boolean isHaveRentalTime() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getRentalTime());
    }

    public boolean isHaveTotalMileage() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getActualMileage());
    }

    /**
     * Checks the same rentalTime field as isHaveRentalTime, so the two always return the same
     * result, but editing one method does not change the other.
     */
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
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getHasCoupon());
    }

    /**
     * Tests the payload's hkrCoin field; the separate hkCoinAmount field is tested by
     * isHaveHkCoinAmount.
     */
    public boolean isHaveCoinCount() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getHkrCoin());
    }

    /**
     * Tests actualPayment, while isHaveFinalPayment tests finalPayment; the two checks are
     * independent of each other.
     */
    public boolean isHavePay() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getActualPayment());
    }

    public boolean isHaveBalance() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getBalance());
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

    public boolean isHaveFinalPayment(){
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getFinalPayment());
    }


}
