/*
 * Converts a history booking-order response into a MyOrderRentalViewData for display. covertData
 * first calls judge, which asks JudgeMyBookRental which payload values are present and copies only
 * those into instance fields. Any field that is not copied keeps its initial value ("", "0.00", an
 * empty list or null), or whatever an earlier call on the same instance left there. covertData
 * then moves every field into a new view object, passing money values through moneyFormate and the
 * mileage through moneyMileage. Because the fields carry data from judge to the copy step, judge
 * must run before the copy.
 */
package com.rental.histotyorder.model.data;

import com.soltevio.netmodule.bean.order.ActionListBean;
import com.soltevio.netmodule.bean.order.AppStyle;
import com.soltevio.netmodule.bean.order.HistoryBookOrderData;
import com.soltevio.netmodule.bean.order.MileageSlotList;
import com.soltevio.netmodule.bean.order.TimeSlotList;
import com.rental.histotyorder.model.judge.JudgeMyBookRental;
import com.rental.histotyorder.view.data.MyOrderRentalViewData;
import com.rental.theme.enu.OperationRecordType;
import com.rental.theme.utils.DateUtil;
import com.rental.theme.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderBookConvert {

    /**
     * Starting value for every money field, so a value missing from the payload still reaches the
     * view as a number.
     */
    private static final String DEFAULT_MONEY = "0.00";
    private static final String DEFAULT_FORMATE = "0.00";
    /**
     * Pattern used only for the running mileage in moneyMileage, rather than the "0.00" money
     * pattern.
     */
    private static final String DEFAULT_MILEAGE_FORMATE = "0";
    /**
     * Replaced with a new object on each covertData call; the returned object is also kept here.
     */
    private MyOrderRentalViewData viewData;
    private String vno = "";
    private String carModel = "";
    private String carPic = "";
    private List<AppStyle> appStyles = new ArrayList<>();
    private String startRentalShop = "";
    private String endRentalShop = "";
    private String timeCostMoney = DEFAULT_MONEY;
    private List<TimeSlotList> timeSlotLists = new ArrayList<>();
    private List<MileageSlotList> mileageSlotLists = new ArrayList<>();
    private String mileageCost = DEFAULT_MONEY;
    private String mileageCostMoney = DEFAULT_MONEY;
    private String consumptions = DEFAULT_MONEY;
    private String bookCost = DEFAULT_MONEY;
    private String disbursement = DEFAULT_MONEY;
    private List<ActionListBean> listAction = new ArrayList<>();
    /**
     * These times and the four fields below have no initial value, so they stay null unless judge
     * sets them.
     */
    private String bookingStartTime;
    private String bookingEndTime;
    private String vehiclePickUpTime;
    private String vehicleReturnTime;
    private String aerCost;
    private Integer aerUseFlag;
    private String billingCouponAmount;
    private String billingHkrCoinAmount;


    public MyOrderRentalViewData covertData(HistoryBookOrderData data) {
        judge(data);
        viewData = new MyOrderRentalViewData();
        // vno starts as "", so when the vehicle-number check fails, or the value it read is null
        // or empty, the card vehicle name from the payload is shown instead. For example, vno ""
        // leads to setVno(getCardVehicleName()).
        if (vno == null || vno.equals("")) {
            viewData.setVno(data.getPayload().getCardVehicleName());
        } else {
            viewData.setVno(vno);
        }
        viewData.setCarModel(carModel);
        viewData.setCarPicUrl(carPic);
        viewData.setAppStyles(appStyles);
        viewData.setStartRentalShop(startRentalShop);
        viewData.setEndRentalShop(endRentalShop);
        // Money values are formatted here rather than in judge, so the "0.00" defaults also go
        // through FormatUtil.
        viewData.setTimeCostMoney(moneyFormate(timeCostMoney));
        viewData.setTimeSlotLists(timeSlotLists);
        viewData.setMileageSlotLists(mileageSlotLists);
        // mileageCost holds the running mileage read in judge, so it uses the mileage pattern
        // rather than the money one.
        viewData.setMileageCost(moneyMileage(mileageCost));
        viewData.setMileageCostMoney(moneyFormate(mileageCostMoney));
        viewData.setBookCost(moneyFormate(bookCost));
        viewData.setConsumptions(moneyFormate(consumptions));
        viewData.setDisbursement(moneyFormate(disbursement));
        viewData.setListAction(listAction);
        viewData.setBookingStartTime(bookingStartTime);
        viewData.setBookingEndTime(bookingEndTime);
        viewData.setVehiclePickUpTime(vehiclePickUpTime);
        viewData.setVehicleReturnTime(vehicleReturnTime);
        viewData.setAerCost(aerCost);
        viewData.setAerUseFlag(aerUseFlag);
        viewData.setBillingCouponAmount(billingCouponAmount);
        viewData.setBillingHkrCoinAmount(billingHkrCoinAmount);
        return viewData;
    }

    /**
     * Each field is overwritten only when its JudgeMyBookRental check is true. When a check is
     * false, the field keeps its previous value, including one left by an earlier call on this
     * instance.
     */
    public void judge(HistoryBookOrderData data) {
        JudgeMyBookRental judgeMyRental = new JudgeMyBookRental(data);
        if (judgeMyRental.isHaveVno()) vno = data.getPayload().getVehicleNo();
        if (judgeMyRental.isHaveCarModel()) carModel = data.getPayload().getVehicleModeName();
        if (judgeMyRental.isHaveCarPic()) carPic = data.getPayload().getVehicleModelPicUrl();
        if (judgeMyRental.isHaveAppStyles())
            appStyles = data.getPayload().getAppStyles();
        if (judgeMyRental.isHaveStartRentalShop())
            startRentalShop = data.getPayload().getVehiclePickUpStationName();
        if (judgeMyRental.isHaveEndRentalShop())
            endRentalShop = data.getPayload().getVehicleReturnStationName();
        if (judgeMyRental.isHaveTimeCost()) timeCostMoney = data.getPayload().getTimeCost();
        if (judgeMyRental.isHaveTimeSlotList())
            timeSlotLists = data.getPayload().getTimeSlotList();
        if (judgeMyRental.isHaveMileageCostList())
            mileageSlotLists = data.getPayload().getMileageSlotList();
        if (judgeMyRental.isHaveMileageCost()) mileageCost = data.getPayload().getRunningMileage();
        if (judgeMyRental.isHaveMileageCostMoney())
            mileageCostMoney = data.getPayload().getMileageCost();
        // The booking and billing amounts are turned into text by appending "" so they can go
        // through moneyFormate later.
        if (judgeMyRental.isHaveBookingActualAmount())
            bookCost = data.getPayload().getBookingActualAmount() + "";
        if (judgeMyRental.isHaveBillingActualCost())
            consumptions = data.getPayload().getBillingActualCost() + "";
        // disbursement is taken from the actual cost whenever either the booking amount or the
        // billing cost is present, even if only one of them is.
        if (judgeMyRental.isHaveBookingActualAmount() || judgeMyRental.isHaveBillingActualCost())
            disbursement = String.format(data.getPayload().getActualCost() + "", DEFAULT_FORMATE);
        if (judgeMyRental.isHaveActionList()) {
            List<HistoryBookOrderData.PayloadBean.OrderActionVOListBean> orderActionVOLists = data.getPayload().getOrderActionVOList();
            // A new list is made on each call, so actions from an earlier conversion are not kept
            // alongside the new ones.
            listAction = new ArrayList<>();
            for (HistoryBookOrderData.PayloadBean.OrderActionVOListBean orderActionVOListBean : orderActionVOLists) {
                ActionListBean actionListBean = new ActionListBean();
                // Each action code is looked up in OperationRecordType for its display name, and
                // its time stamp is turned into a date string by DateUtil with a null second
                // argument.
                actionListBean.setActionName(OperationRecordType.get(orderActionVOListBean.getActionCode()).getName());
                actionListBean.setTime(DateUtil.timeStamp2Date(orderActionVOListBean.getActionTime(), null));
                listAction.add(actionListBean);
            }
        }
        // These four time values are copied as they arrive, without formatting.
        if (judgeMyRental.isBookingStartTime()) bookingStartTime = data.getPayload().getBookingStartTime();
        if (judgeMyRental.isBookingEndTime()) bookingEndTime = data.getPayload().getBookingEndTime();
        if (judgeMyRental.isVehiclePickUpTime()) vehiclePickUpTime = data.getPayload().getVehiclePickUpTime();
        if (judgeMyRental.isVehicleReturnTime()) vehicleReturnTime = data.getPayload().getVehicleReturnTime();
        if (judgeMyRental.isHaveAerCost()) aerCost = data.getPayload().getAerCost();
        if (judgeMyRental.isHaveAerUseFlag()) aerUseFlag = data.getPayload().getAerUseFlag();
        if (judgeMyRental.isHaveCoupon()) billingCouponAmount = data.getPayload().getBillingCouponAmount();
        if (judgeMyRental.isHaveCoin()) billingHkrCoinAmount = data.getPayload().getBillingHkrCoinAmount();
    }

    /**
     * Money values go through FormatUtil.formate with the "0.00" pattern; moneyMileage differs
     * only in the pattern it passes.
     */
    public String moneyFormate(String formateMoney) {
        return FormatUtil.formate(formateMoney, DEFAULT_FORMATE);
    }

    public String moneyMileage(String formateMoney) {
        return FormatUtil.formate(formateMoney, DEFAULT_MILEAGE_FORMATE);
    }

}
