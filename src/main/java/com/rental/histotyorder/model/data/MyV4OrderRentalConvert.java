/*
 * Converts a V4 current-order-info response into V4MyOrderRentalViewData for the rental order
 * detail. judge asks V4JudgeMyOrderRental which payload values are present and copies those into
 * fields. covertData then builds a new view object from those fields, plus many values it reads
 * directly from the payload: aer, minimum charge, business type, fragrance, dispatch, payment, UBI
 * score and the share rule. Money fields are formatted with "0.00" and mileage with "0". Fields
 * that judge does not set keep their initial values, or the values from an earlier call on the
 * same instance.
 */
package com.rental.histotyorder.model.data;

import com.soltevio.netmodule.bean.order.AppStyle;
import com.soltevio.netmodule.bean.order.MileageCostDetail;
import com.soltevio.netmodule.bean.order.SharedDeductCostVo;
import com.soltevio.netmodule.bean.order.TimeSlotList;
import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;
import com.rental.histotyorder.model.judge.V4JudgeMyOrderRental;
import com.rental.histotyorder.view.data.V4MyOrderRentalViewData;
import com.rental.theme.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class MyV4OrderRentalConvert {

    private static final String DEFAULT_MONEY = "0.00";
    private static final String DEFAULT_FORMATE = "0.00";
    private static final String DEFAULT_MILEAGE_FORMATE = "0";
    private V4MyOrderRentalViewData viewData;
    private String vno = "";
    private String carModel = "";
    private String carPic = "";
    /**
     * Stored with a leading " | " so it can follow the model text directly.
     */
    private String carColor = "";
    private List<AppStyle> appStyles = new ArrayList<>();
    /**
     * Set only when the isHaveAppStyles check is true. The appStyles field above is never assigned
     * in judge, so the view always gets its initial empty list.
     */
    private V4RentalCurrentOrderInfoData.ValuationData valuationData;
    private String startRentalShop = "";
    private String endRentalShop = "";
    private String timeCostMoney = DEFAULT_MONEY;
    private List<TimeSlotList> timeSlotLists = new ArrayList<>();
    private List<MileageCostDetail> mileageCostDetails = new ArrayList<>();
    private List<SharedDeductCostVo> shareCarCostDetails = new ArrayList<>();
    private String mileageCost = DEFAULT_MONEY;
    /**
     * spendsTime defaults to 0 and runningMileage to null when their checks fail.
     */
    private int spendsTime;
    private String runningMileage;
    private String mileageCostMoney = DEFAULT_MONEY;
    private String consumptions = DEFAULT_MONEY;
    private String couponMoney = DEFAULT_MONEY;
    private String coinMoney = DEFAULT_MONEY;
    private String disbursement = DEFAULT_MONEY;
    private List<V4RentalCurrentOrderInfoData.Operation> listAction = new ArrayList<>();
    /**
     * Passed to the view without formatting, unlike the other money fields.
     */
    private String sharedDeductCost = DEFAULT_MONEY;


    public V4MyOrderRentalViewData covertData(V4RentalCurrentOrderInfoData data) {
        judge(data);
        viewData = new V4MyOrderRentalViewData();
        // Unlike the history booking converter, there is no fallback here: vno stays "" when the
        // vehicle number is absent.
        viewData.setVno(vno);
        viewData.setCarModel(carModel);
        viewData.setCarPicUrl(carPic);
        viewData.setCarColor(carColor);
        viewData.setSpendsTime(spendsTime);
        viewData.setRunningMileage(runningMileage);
        viewData.setAppStyles(appStyles);
        viewData.setValuationData(valuationData);
        viewData.setStartRentalShop(startRentalShop);
        viewData.setEndRentalShop(endRentalShop);
        viewData.setTimeCostMoney(moneyFormate(timeCostMoney));
        viewData.setTimeSlotLists(timeSlotLists);
        viewData.setMileageCostDetails(mileageCostDetails);
        // mileageCost holds the running mileage, so it goes through the "0" mileage pattern.
        viewData.setMileageCost(moneyMileage(mileageCost));
        viewData.setMileageCostMoney(moneyFormate(mileageCostMoney));
        viewData.setConsumptions(moneyFormate(consumptions));
        viewData.setCouponMoney(moneyFormate(couponMoney));
        viewData.setCoinMoney(moneyFormate(coinMoney));
        viewData.setDisbursement(moneyFormate(disbursement));
        // Values from here on are read directly from the payload on each call, with no
        // V4JudgeMyOrderRental check.
        viewData.setAerUseFlag(data.getPayload().getAerUseFlag());
        viewData.setAerCost(data.getPayload().getAerCost());
        viewData.setMinimumCharge(data.getPayload().getMinimumCharge());
        viewData.setBusinessType(data.getPayload().getBusinessType());
        // The share fields are set only when a share-rule result exists; otherwise the view keeps
        // whatever default values it has.
        if (data.getPayload().getOrderShareRuleResult() != null) {
            viewData.setOrderShareRuleId(data.getPayload().getOrderShareRuleResult().getOrderShareRuleId());
            viewData.setShareImage(data.getPayload().getOrderShareRuleResult().getShareImage());
            viewData.setShareTitle(data.getPayload().getOrderShareRuleResult().getShareTitle());
            viewData.setShareDescription(data.getPayload().getOrderShareRuleResult().getShareDescription());
            viewData.setShareUrl(data.getPayload().getOrderShareRuleResult().getShareUrl());
            viewData.setPaySuccessImageUrl(data.getPayload().getOrderShareRuleResult().getPaySuccessImageUrl());
            viewData.setHistoryOrderImageUrl(data.getPayload().getOrderShareRuleResult().getHistoryOrderImageUrl());
            viewData.setShareWay(data.getPayload().getOrderShareRuleResult().getShareWay());
        }
        data.getPayload().getValuationData();
        viewData.setFragranceCost(data.getPayload().getFragranceCost());
        viewData.setFragranceCostFlag(data.getPayload().getFragranceCostFlag());
        viewData.setDispatchRuleFlag(data.getPayload().getDispatchRuleFlag());
        viewData.setDispatchFee(data.getPayload().getDispatchFee());
        viewData.setListAction(listAction);
        viewData.setPaymentInfo(data.getPayload().getPaymentInfo());
        viewData.setUbiScore(data.getPayload().getUbiScore());
        viewData.setUbiScoreFlag(data.getPayload().getUbiScoreFlag());
        viewData.setUbiScoreH5Url(data.getPayload().getUbiScoreH5Url());
        viewData.setUbiScoreLevelName(data.getPayload().getUbiScoreLevelName());
        viewData.setTestDriveCommentDiscount(data.getPayload().getTestDriveCommentDiscount());
        viewData.setSharedDeductCost(sharedDeductCost);
        viewData.setSharedDeductDetail(shareCarCostDetails);
        return viewData;
    }

    /**
     * Each field is overwritten only when its check is true, so values from an earlier call on a
     * reused instance can remain.
     */
    public void judge(V4RentalCurrentOrderInfoData data) {
        V4JudgeMyOrderRental judgeMyRental = new V4JudgeMyOrderRental(data);
        if (judgeMyRental.isHaveVno()) vno = data.getPayload().getVehicleData().getVno();
        if (judgeMyRental.isHaveSpendsTime()) spendsTime = data.getPayload().getSpendsTime();
        if (judgeMyRental.isHaveRunningMileage())
            runningMileage = data.getPayload().getRunningMileage();
        // Joins the model name and model with " | ". For example, "Alpha" and "A1" give "Alpha |
        // A1".
        if (judgeMyRental.isHaveCarModel())
            carModel = data.getPayload().getVehicleData().getVehicleModelData().getVehicleModelName() + " | " +
                    data.getPayload().getVehicleData().getVehicleModelData().getVehicleModel();
        if (judgeMyRental.isHaveCarPic())
            carPic = data.getPayload().getVehicleData().getVehicleModelData().getPictureUrl();
        if (judgeMyRental.isHaveCarColor())
            carColor = " | " + data.getPayload().getVehicleData().getVehicleModelData().getVehicleColor();
        if (judgeMyRental.isHaveAppStyles())
            valuationData = data.getPayload().getValuationData();
        if (judgeMyRental.isHaveStartRentalShop())
            startRentalShop = data.getPayload().getStartBranchData().getName();
        if (judgeMyRental.isHaveEndRentalShop())
            endRentalShop = data.getPayload().getEndBranchData().getName();
        if (judgeMyRental.isHaveTimeCost()) timeCostMoney = data.getPayload().getTimeCost();
        if (judgeMyRental.isHaveTimeSlotList())
            timeSlotLists = data.getPayload().getTimeSlotList();
        // The running mileage is read twice, into runningMileage and into mileageCost, under two
        // separate checks. The view receives both the raw and the formatted form.
        if (judgeMyRental.isHaveMileageCost()) mileageCost = data.getPayload().getRunningMileage();
        if (judgeMyRental.isHaveMileageCostMoney())
            mileageCostMoney = data.getPayload().getMileageCost();
        if (judgeMyRental.isHaveConsumeption())
            consumptions = data.getPayload().getRentalCost();
        if (judgeMyRental.isHaveCoupon())
            couponMoney = data.getPayload().getCouponAmount();
        if (judgeMyRental.isHaveCoin())
            coinMoney = data.getPayload().getHkcoin();
        if (judgeMyRental.isHaveDisbursement())
            disbursement = data.getPayload().getActualPayment();
        if (judgeMyRental.isHaveActionList())
            listAction = data.getPayload().getOperationList();
        if (judgeMyRental.isHaveMileageList())
            mileageCostDetails = data.getPayload().getMileageCostDetail();
        if (judgeMyRental.isHaveShareCarList())
            shareCarCostDetails = data.getPayload().getSharedDeductDetail();
        if (judgeMyRental.isHaveShareCarCost())
            sharedDeductCost = data.getPayload().getSharedDeductCost() + "";
    }


    public String moneyFormate(String formateMoney) {
        return FormatUtil.formate(formateMoney, DEFAULT_FORMATE);
    }

    /**
     * The same FormatUtil call as moneyFormate, but with the "0" pattern, used only for the
     * mileage.
     */
    public String moneyMileage(String formateMoney) {
        return FormatUtil.formate(formateMoney, DEFAULT_MILEAGE_FORMATE);
    }

}
