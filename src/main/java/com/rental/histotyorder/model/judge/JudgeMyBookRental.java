/*
 * Answers, for one booking rental history order response, whether each field that a caller may
 * read is present, so it can test before reading. Every public method runs the shared payload
 * guard first. Only if that passes does it read one payload getter and pass the value to
 * JudgeNullUtil.isObjectNotNull. Nothing is cached, so each call reads the wrapped data again and
 * the methods can be called in any order.
 */
package com.rental.histotyorder.model.judge;

import com.soltevio.netmodule.bean.order.HistoryBookOrderData;
import com.rental.theme.utils.JudgeNullUtil;

public class JudgeMyBookRental {
    /**
     * Stored as given, possibly null; only the constructor assigns it, and every check reads it.
     */
    private HistoryBookOrderData netData;

    public JudgeMyBookRental(HistoryBookOrderData netData) {
        this.netData = netData;
    }

    /**
     * The response is checked before getPayload is called, and && short-circuits, so getPayload is
     * never reached when that first check fails; every public method below depends on this guard
     * running first.
     */
    private boolean isHavePayload() {
        return JudgeNullUtil.isObjectNotNull(netData) && JudgeNullUtil.isObjectNotNull(netData.getPayload());
    }

    public boolean isHaveVno() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehicleNo());
    }

    public boolean isHaveCarModel() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehicleModeName());
    }

    public boolean isHaveCarPic() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehicleModelPicUrl());
    }

    public boolean isHaveStartRentalShop() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehiclePickUpStationName());
    }

    public boolean isHaveEndRentalShop() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehicleReturnStationName());
    }

    public boolean isHaveAppStyles() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getAppStyles());
    }

    public boolean isHaveTimeCost() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getTimeCost());
    }

    public boolean isHaveTimeSlotList() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getTimeSlotList());
    }

    /**
     * Reads getMileageSlotList, the slot list, while isHaveTimeSlotList above reads the time slot
     * list; the two are checked independently.
     */
    public boolean isHaveMileageCostList() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getMileageSlotList());
    }

    /**
     * Reads getRunningMileage, while isHaveMileageCostMoney below reads getMileageCost, so these
     * two methods test different payload fields.
     */
    public boolean isHaveMileageCost() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getRunningMileage());
    }

    public boolean isHaveMileageCostMoney() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getMileageCost());
    }

    /**
     * The coupon and coin checks read the billing amounts, getBillingCouponAmount and
     * getBillingHkrCoinAmount, not any booking amounts.
     */
    public boolean isHaveCoupon() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getBillingCouponAmount());
    }

    public boolean isHaveCoin() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getBillingHkrCoinAmount());
    }

    public boolean isHaveBookingActualAmount() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getBookingActualAmount());
    }

    public boolean isHaveBillingActualCost() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getBillingActualCost());
    }

    public boolean isHaveActionList() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getOrderActionVOList());
    }

    /**
     * The four time checks lack the Have prefix but follow the same pattern: the payload guard,
     * then one getter passed to the check.
     */
    public boolean isBookingStartTime(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getBookingStartTime());
    }

    public boolean isBookingEndTime(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getBookingEndTime());
    }

    public boolean isVehiclePickUpTime(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehiclePickUpTime());
    }

    public boolean isVehicleReturnTime(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehicleReturnTime());
    }

    /**
     * The two Aer checks read separate getters, the cost and the use flag, so one can pass while
     * the other fails.
     */
    public boolean isHaveAerCost(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getAerCost());
    }

    public boolean isHaveAerUseFlag(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getAerUseFlag());
    }
}
