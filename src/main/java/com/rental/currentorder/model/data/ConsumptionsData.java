/*
 * Turns a ConsumptionsDetailData response into display values on a ConsumptionsViewData. The
 * constructor binds the view object, and fillData first runs judgeData. judgeData uses a
 * ConsumptionsDetailJudgeData to decide, field by field, whether the payload supplies a value,
 * formats present amounts through FormatUtil and parses the two JSON detail strings with Gson.
 * Only then are the six values copied to the view, and fields missing from the payload keep their
 * defaults of "0.00" or an empty list.
 */
package com.rental.currentorder.model.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltevio.netmodule.bean.order.ConsumptionsDetailData;
import com.soltevio.netmodule.bean.order.MileageCostDetail;
import com.soltevio.netmodule.bean.order.TimeSlotList;
import com.rental.currentorder.model.judge.ConsumptionsDetailJudgeData;
import com.rental.currentorder.view.data.ConsumptionsViewData;
import com.rental.theme.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionsData {
    /**
     * Used both as the starting value of every amount field and as the pattern argument handed to
     * FormatUtil.formate.
     */
    private static final String DEFAULT_KEEP_TWO_POINT = "0.00";

    private String timeCost = DEFAULT_KEEP_TWO_POINT;
    private String actualMileage = DEFAULT_KEEP_TWO_POINT;
    private String mileageCost = DEFAULT_KEEP_TWO_POINT;
    private String rentalCost = DEFAULT_KEEP_TWO_POINT;
    private List<TimeSlotList> timeCostBean = new ArrayList<>();
    private List<MileageCostDetail> mileageCostDetails = new ArrayList<>();
    private ConsumptionsViewData viewData;

    public ConsumptionsData(ConsumptionsViewData viewData) {
        this.viewData = viewData;
    }

    /**
     * The values live in instance fields, so calling this twice on one object lets a field absent
     * from the second response keep the value from the first.
     */
    public void fillData(ConsumptionsDetailData dataSource) {
        judgeData(dataSource);
        viewData.setTimeCost(timeCost);
        viewData.setActualMileage(actualMileage);
        viewData.setMileageCost(mileageCost);
        viewData.setRentalCost(rentalCost);
        viewData.setTimeSlotList(timeCostBean);
        viewData.setMileageCostDetails(mileageCostDetails);
    }

    private void judgeData(ConsumptionsDetailData dataSource) {
        ConsumptionsDetailJudgeData judgeDataSource = new ConsumptionsDetailJudgeData(dataSource);
        if (judgeDataSource.isHaveTimeCost()) {
            timeCost = FormatUtil
                .formate(dataSource.getPayload().getTimeCost(), DEFAULT_KEEP_TWO_POINT);
        }

        if (judgeDataSource.isHaveTotalMileage()) {
            actualMileage = FormatUtil
                .formate(dataSource.getPayload().getActualMileage(), DEFAULT_KEEP_TWO_POINT);
        }

        if (judgeDataSource.isHaveMileageCost()) {
            mileageCost = FormatUtil
                .formate(dataSource.getPayload().getMileageCost(), DEFAULT_KEEP_TWO_POINT);
        }

        if (judgeDataSource.isHaveRentalCost()) {
            rentalCost = FormatUtil
                .formate(dataSource.getPayload().getRentalCost(), DEFAULT_KEEP_TWO_POINT);
        }

        // The time slot detail arrives as a JSON string; the TypeToken carries the generic
        // List<TimeSlotList> type to Gson, which a plain class literal would lose through erasure.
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
    }
}
