/*
 * Reports which fields of one V4 rental order payload are present, so callers can test before
 * reading. Flat fields sit one getter behind the payload guard. Vehicle, vehicle model and branch
 * fields sit behind extra checks on their parent objects. isHaveVehicleModelData bundles the two
 * vehicle levels, so the model, picture and color checks share it. Each call reads the wrapped
 * data again; nothing is cached, and the methods can be called in any order.
 */
package com.rental.histotyorder.model.judge;

import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * Null-guard wrapper over one V4 rental order response. The response, the payload and the nested
 * objects that are read are guarded.
 */
public class V4JudgeMyOrderRental {
    /**
     * Stored as given, possibly null; only the constructor assigns it.
     */
    private V4RentalCurrentOrderInfoData netData;

    public V4JudgeMyOrderRental(V4RentalCurrentOrderInfoData netData) {
        this.netData = netData;
    }

    /**
     * The response is checked before getPayload is called, and && short-circuits, so every public
     * check can chain payload getters once this has returned true.
     */
    private boolean isHavePayload() {
        return JudgeNullUtil.isObjectNotNull(netData) && JudgeNullUtil.isObjectNotNull(netData.getPayload());
    }

    /**
     * A null vehicle data object returns false.
     */
    public boolean isHaveVno() {
        // Checks vehicle data inline, not through isHaveVehicleModelData, since the vehicle number
        // sits directly on vehicle data and needs no model level.
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehicleData())
                && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehicleData().getVno());
    }

    public boolean isHaveSpendsTime() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getSpendsTime());
    }

    /**
     * Reads the same getter as isHaveMileageCost further down, so the two always return the same
     * result.
     */
    public boolean isHaveRunningMileage() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getRunningMileage());
    }

    /**
     * Reads two nested levels, so either a null vehicle data or a null vehicle model data returns
     * false; the same holds for the picture and color checks.
     */
    public boolean isHaveCarModel() {
        return isHaveVehicleModelData() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehicleData().getVehicleModelData().getVehicleModel());
    }

    /**
     * Checks vehicle data before calling getVehicleModelData on it, so the model, picture and
     * color checks can dereference both levels once this passes.
     */
    private boolean isHaveVehicleModelData() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehicleData())
                && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehicleData().getVehicleModelData());
    }

    public boolean isHaveCarPic() {
        return isHaveVehicleModelData() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehicleData().getVehicleModelData().getPictureUrl());
    }

    public boolean isHaveCarColor() {
        return isHaveVehicleModelData() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getVehicleData().getVehicleModelData().getVehicleColor());
    }

    /**
     * A null start branch returns false; the end shop check behaves the same
     * with the end branch.
     */
    public boolean isHaveStartRentalShop() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getStartBranchData())
                && JudgeNullUtil.isObjectNotNull(netData.getPayload().getStartBranchData().getName());
    }

    public boolean isHaveEndRentalShop() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getEndBranchData())
                && JudgeNullUtil.isObjectNotNull(netData.getPayload().getEndBranchData().getName());
    }

    /**
     * Reads the valuation data object, not a field named for app styles.
     */
    public boolean isHaveAppStyles() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getValuationData());
    }

    public boolean isHaveTimeCost() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getTimeCost());
    }

    public boolean isHaveTimeSlotList() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getTimeSlotList());
    }

    public boolean isHaveMileageCost() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getRunningMileage());
    }

    public boolean isHaveMileageCostMoney() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getMileageCost());
    }

    /**
     * The money checks each read one differently named amount: rental cost here, then coupon
     * amount, getHkcoin and actual payment in the three below.
     */
    public boolean isHaveConsumeption() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getRentalCost());
    }

    public boolean isHaveCoupon() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getCouponAmount());
    }

    public boolean isHaveCoin() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getHkcoin());
    }

    public boolean isHaveDisbursement() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getActualPayment());
    }

    /**
     * Reads getOperationList; only the list reference itself is passed to the check.
     */
    public boolean isHaveActionList() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getOperationList());
    }

    /**
     * Reads the mileage cost detail, which is checked separately from the mileage cost amount
     * above.
     */
    public boolean isHaveMileageList() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getMileageCostDetail());
    }

    /**
     * Reads the shared deduction detail; the next method reads the shared deduction cost, and the
     * two are checked independently, so either can pass alone.
     */
    public boolean isHaveShareCarList() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getSharedDeductDetail());
    }

    public boolean isHaveShareCarCost() {
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getSharedDeductCost());
    }

}
