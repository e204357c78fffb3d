/*
 * Holds the cost summary, the per-period and per-mileage detail lists and several optional add-on
 * charges for display, with no logic beyond getters and setters. Amounts are strings, so no
 * arithmetic or formatting happens here. Two flags are boxed Integer and can be null, while
 * fragranceCostFlag is a primitive int that reads 0 when unset.
 */
package com.rental.currentorder.view.data;

import com.soltevio.netmodule.bean.order.MileageCostDetail;
import com.soltevio.netmodule.bean.order.TimeSlotList;
import java.util.List;

/**
 * 消费明细
 */
public class ConsumptionsViewData {

    private String timeCost;
    private String actualMileage;
    private String mileageCost;
    private String rentalCost;
    private List<TimeSlotList> timeSlotList;
    private List<MileageCostDetail> mileageCostDetails;
    private Integer aerUsed;//是否使用空调
    private String aerCost;
    private String dispatchFee;
    /**
     * Boxed, so null means never set; unboxing a null into an int throws NullPointerException.
     */
    private Integer dispatchRuleFlag;
    /**
     * Primitive, so an unset flag cannot be told apart from one explicitly set to 0.
     */
    private int fragranceCostFlag;
    private String fragranceCost;

    public String getTimeCost() {
        return timeCost;
    }

    public void setTimeCost(String timeCost) {
        this.timeCost = timeCost;
    }

    public String getActualMileage() {
        return actualMileage;
    }

    public void setActualMileage(String actualMileage) {
        this.actualMileage = actualMileage;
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

    public List<TimeSlotList> getTimeSlotList() {
        return timeSlotList;
    }

    public void setTimeSlotList(List<TimeSlotList> timeSlotList) {
        this.timeSlotList = timeSlotList;
    }

    public List<MileageCostDetail> getMileageCostDetails() {
        return mileageCostDetails;
    }

    public void setMileageCostDetails(List<MileageCostDetail> mileageCostDetails) {
        this.mileageCostDetails = mileageCostDetails;
    }

    /**
     * May return null; a caller comparing it with an int has to check for null first.
     */
    public Integer getAerUsed() {
        return aerUsed;
    }

    public void setAerUsed(Integer aerUsed) {
        this.aerUsed = aerUsed;
    }

    public String getAerCost() {
        return aerCost;
    }

    public void setAerCost(String aerCost) {
        this.aerCost = aerCost;
    }

    public String getDispatchFee() {
        return dispatchFee;
    }

    public void setDispatchFee(String dispatchFee) {
        this.dispatchFee = dispatchFee;
    }

    /**
     * Same null rule as getAerUsed: the value is returned boxed and may be null.
     */
    public Integer getDispatchRuleFlag() {
        return dispatchRuleFlag;
    }

    public void setDispatchRuleFlag(Integer dispatchRuleFlag) {
        this.dispatchRuleFlag = dispatchRuleFlag;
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
}
