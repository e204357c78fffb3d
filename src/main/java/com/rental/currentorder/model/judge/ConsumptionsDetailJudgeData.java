/*
 * Wraps a ConsumptionsDetailData response and answers yes-or-no questions about it, so callers can
 * decide which consumption-detail rows to show. isDataSuccess checks the response and its payload
 * through JudgeNullUtil.isObjectNotNull, and isRequestSuccess adds the code check. Each isHave
 * method checks one payload field the same way after re-checking the payload through
 * isHavePayload. None of them checks data itself, so they rely on a non-null response.
 */
package com.rental.currentorder.model.judge;

import com.soltevio.netmodule.bean.order.ConsumptionsDetailData;
import com.rental.theme.utils.JudgeNullUtil;

public class ConsumptionsDetailJudgeData {
    /**
     * Set once in the constructor and never replaced; the wrapper holds no other state, so every
     * answer reflects the response's contents at the moment of the call.
     */
    private ConsumptionsDetailData data;

    public ConsumptionsDetailJudgeData(ConsumptionsDetailData data) {
        this.data = data;
    }

    public boolean isDataSuccess() {
        return JudgeNullUtil.isObjectNotNull(data)
                && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    public boolean isRequestSuccess(){
        // Code 0 counts as success; because isDataSuccess runs first and && short-circuits,
        // getCode is not reached when the response or payload fails the check.
        return isDataSuccess() && data.getCode() == 0;
    }

    private boolean isHavePayload() {
        // Calls data.getPayload() directly, so it needs data to be non-null, which is what
        // isDataSuccess checks.
        return JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    /**
     * Besides the presence check, this rejects the exact string "0": "0" gives false and "15"
     * gives true, while "0.0" is not caught by the "0" comparison.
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

    /**
     * True when the payload's amount passes the check; the payload's hasCoupon field is tested
     * separately by isHaveCouponCount.
     */
    public boolean isHaveCoupon() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getAmount());
    }

    public boolean isHaveCouponCount() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getHasCoupon());
    }

    public boolean isHaveCoinCount() {
        return isHavePayload() &&
                JudgeNullUtil.isObjectNotNull(data.getPayload().getHkrCoin());
    }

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
