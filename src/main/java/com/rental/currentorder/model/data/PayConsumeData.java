/*
 * Maps a PayRentalOrderData payment response onto the cost fields of a PayRentalOrderViewData.
 * fillData runs judgeData first, where a PayJudgeData reports which payload fields exist. Present
 * amounts are formatted through FormatUtil with the "0.00" pattern, the rental time is copied as
 * is, and the time slot and mileage detail JSON strings are parsed with Gson. The seven resulting
 * values are then pushed to the view, and absent ones keep their defaults.
 */
package com.rental.currentorder.model.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltevio.netmodule.bean.order.MileageCostDetail;
import com.soltevio.netmodule.bean.order.PayRentalOrderData;
import com.soltevio.netmodule.bean.order.TimeSlotList;
import com.rental.currentorder.model.judge.PayJudgeData;
import com.rental.currentorder.view.data.PayRentalOrderViewData;
import com.rental.theme.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class PayConsumeData {
    private static final String DEFAULT_KEEP_TWO_POINT = "0.00";

    private String timeCost = DEFAULT_KEEP_TWO_POINT;
    private String actualMileage = DEFAULT_KEEP_TWO_POINT;
    /**
     * Unlike the amounts, the total time defaults to an empty string and never passes through
     * FormatUtil, so it reaches the view exactly as the payload gives it.
     */
    private String actualTime = "";
    private String mileageCost = DEFAULT_KEEP_TWO_POINT;
    private String rentalCost = DEFAULT_KEEP_TWO_POINT;
    private List<TimeSlotList> timeCostBean = new ArrayList<>();
    private List<MileageCostDetail> mileageCostDetails = new ArrayList<>();
    private PayRentalOrderViewData viewData;

    public PayConsumeData(PayRentalOrderViewData viewData) {
        this.viewData = viewData;
    }

    /**
     * The view is filled only after judgeData, so each setter sees the formatted value; the fields
     * persist across calls, so a field missing from a later response keeps the earlier value.
     */
    public void fillData(PayRentalOrderData dataSource) {
        judgeData(dataSource);
        viewData.setTimeCost(timeCost);
        viewData.setTotalTime(actualTime);
        viewData.setActualMileage(actualMileage);
        viewData.setMileageCost(mileageCost);
        viewData.setRentalCost(rentalCost);
        viewData.setTimeSlotList(timeCostBean);
        viewData.setMileageCostDetails(mileageCostDetails);
    }

    private void judgeData(PayRentalOrderData dataSource) {
        PayJudgeData judgeDataSource = new PayJudgeData(dataSource);
        if (judgeDataSource.isHaveTimeCost()) {
            timeCost = FormatUtil
                .formate(dataSource.getPayload().getTimeCost(), DEFAULT_KEEP_TWO_POINT);
        }

        if (judgeDataSource.isHaveTotalMileage()) {
            actualMileage = FormatUtil
                .formate(dataSource.getPayload().getActualMileage(), DEFAULT_KEEP_TWO_POINT);
        }

        if (judgeDataSource.isHaveTotalTime()) {
            actualTime = dataSource.getPayload().getRentalTime();
        }

        if (judgeDataSource.isHaveMileageCost()) {
            mileageCost = FormatUtil
                .formate(dataSource.getPayload().getMileageCost(), DEFAULT_KEEP_TWO_POINT);
        }

        if (judgeDataSource.isHaveRentalCost()) {
            rentalCost = FormatUtil
                .formate(dataSource.getPayload().getRentalCost(), DEFAULT_KEEP_TWO_POINT);
        }

        if (judgeDataSource.isHaveTimeSoltList()) {
            String tiemSlotStr = dataSource.getPayload().getTimeSlotDetail();
            timeCostBean = new Gson()
                .fromJson(tiemSlotStr, new TypeToken<List<TimeSlotList>>() {
                }.getType());
        }

        // Gson needs the TypeToken to know the element type of the list; the parsed list replaces
        // the empty default.
        if (judgeDataSource.isHaveMileageList()) {
            String mileageCostStr = dataSource.getPayload().getMileageCostDetail();
            mileageCostDetails = new Gson()
                .fromJson(mileageCostStr, new TypeToken<List<MileageCostDetail>>() {
                }.getType());
        }

    }
}
