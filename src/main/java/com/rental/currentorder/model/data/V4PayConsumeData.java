/*
 * Fills the cost section of a PayRentalOrderViewData from a RentalPayDetails response. fillData
 * first runs judgeData, where a V4PayJudgeData says which payload fields are present. Present
 * values are turned into text by appending an empty string, and amounts are then formatted through
 * FormatUtil with "0.00". The time slot, mileage and shared deduction details are parsed from JSON
 * strings with Gson, and the view then receives nine results, with absent fields keeping their
 * defaults.
 */
package com.rental.currentorder.model.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltevio.netmodule.bean.order.MileageCostDetail;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.soltevio.netmodule.bean.order.SharedDeductDetailData;
import com.soltevio.netmodule.bean.order.TimeSlotList;
import com.rental.currentorder.model.judge.V4PayJudgeData;
import com.rental.currentorder.view.data.PayRentalOrderViewData;
import com.rental.theme.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class V4PayConsumeData {
    private static final String DEFAULT_KEEP_TWO_POINT = "0.00";

    private String timeCost = DEFAULT_KEEP_TWO_POINT;
    private String actualMileage = DEFAULT_KEEP_TWO_POINT;
    private String actualTime = "";
    private String mileageCost = DEFAULT_KEEP_TWO_POINT;
    private String rentalCost = DEFAULT_KEEP_TWO_POINT;
    private List<TimeSlotList> timeCostBean = new ArrayList<>();
    private List<MileageCostDetail> mileageCostDetails = new ArrayList<>();
    /**
     * Starts empty and is replaced only when the judge reports a shared deduction list; the
     * matching shared deduct cost is not stored here but read straight from the payload in
     * fillData.
     */
    private List<SharedDeductDetailData> sharedDeductDetailList = new ArrayList<>();
    private PayRentalOrderViewData viewData;

    public V4PayConsumeData(PayRentalOrderViewData viewData) {
        this.viewData = viewData;
    }

    public void fillData(RentalPayDetails dataSource) {
        judgeData(dataSource);
        viewData.setTimeCost(timeCost);
        viewData.setTotalTime(actualTime);
        viewData.setActualMileage(actualMileage);
        viewData.setMileageCost(mileageCost);
        viewData.setRentalCost(rentalCost);
        viewData.setTimeSlotList(timeCostBean);
        viewData.setMileageCostDetails(mileageCostDetails);
        // Unlike the other values, the shared deduct cost skips the judge check and any
        // formatting, and goes to the view exactly as the payload holds it; judgeData runs before
        // it is read and does not change it.
        viewData.setSharedDeductCost(dataSource.getPayload().getSharedDeductCost());
        viewData.setSharedDeductDetailList(sharedDeductDetailList);
    }

    private void judgeData(RentalPayDetails dataSource) {
        V4PayJudgeData judgeDataSource = new V4PayJudgeData(dataSource);
        if (judgeDataSource.isHaveTimeCost()) {
            // Appending "" turns the payload value into its string form first, so a numeric 12.5,
            // for example, reaches FormatUtil as "12.5".
            timeCost = FormatUtil
                .formate(dataSource.getPayload().getTimeCost() + "", DEFAULT_KEEP_TWO_POINT);
        }

        if (judgeDataSource.isHaveTotalMileage()) {
            actualMileage = FormatUtil
                .formate(dataSource.getPayload().getActualMileage() + "", DEFAULT_KEEP_TWO_POINT);
        }

        if (judgeDataSource.isHaveTotalTime()) {
            actualTime = dataSource.getPayload().getRentalTime() + "";
        }

        if (judgeDataSource.isHaveMileageCost()) {
            mileageCost = FormatUtil
                .formate(dataSource.getPayload().getMileageCost() + "", DEFAULT_KEEP_TWO_POINT);
        }

        if (judgeDataSource.isHaveRentalCost()) {
            rentalCost = FormatUtil
                .formate(dataSource.getPayload().getRentalCost() + "", DEFAULT_KEEP_TWO_POINT);
        }

        if (judgeDataSource.isHaveTimeSoltList()) {
            String tiemSlotStr = dataSource.getPayload().getTimeSlotDetail();
            timeCostBean = new Gson()
                .fromJson(tiemSlotStr, new TypeToken<List<TimeSlotList>>() {
                }.getType());
        }

        if (judgeDataSource.isHaveMileageList()) {
            String mileageCostStr = dataSource.getPayload().getMileageCostDetail();
            mileageCostDetails = new Gson()
                .fromJson(mileageCostStr, new TypeToken<List<MileageCostDetail>>() {
                }.getType());
        }

        if (judgeDataSource.isHaveShareCarList()) {
            String shareCarDeductStr = dataSource.getPayload().getSharedDeductDetail();
            sharedDeductDetailList = new Gson()
                .fromJson(shareCarDeductStr, new TypeToken<List<SharedDeductDetailData>>() {
                }.getType());
        }
    }
}
