/*
 * Holds the display values for one rental trip record. These include car and shop details,
 * booking, pick-up and return times, time and mileage costs with their slot lists, and booking,
 * dispatch, aer and fragrance values. It also holds coupon, coin and shared deductions, style
 * entries and actions. Every value comes in through a setter and is returned unchanged by its
 * getter, with no checks or conversion. Most amounts are strings, while several flags are boxed
 * Integer and one is a primitive int, which matters for null handling.
 */
package com.rental.histotyorder.view.data;

import com.soltevio.netmodule.bean.order.ActionListBean;
import com.soltevio.netmodule.bean.order.AppStyle;
import com.soltevio.netmodule.bean.order.MileageCostDetail;
import com.soltevio.netmodule.bean.order.MileageSlotList;
import com.soltevio.netmodule.bean.order.SharedDeductCostVo;
import com.soltevio.netmodule.bean.order.TimeSlotList;

import java.util.List;

/**
 * 我的行程-租车View 数据
 */

public class MyOrderRentalViewData {


    /**
     * No field has an initializer, so each string, list and Integer is null, and fragranceCostFlag
     * is 0, until its setter runs.
     */
    private String vno;
    private String carModel;
    private String carPicUrl;
    private String startRentalShop;
    private String endRentalShop;
    private String vehiclePickUpTime;
    private String vehicleReturnTime;
    private String timeCostMoney;
    /**
     * Time slot rows are kept as the network bean list, separate from the mileage slot list
     * further down.
     */
    private List<TimeSlotList> timeSlotLists;
    private String mileageCostMoney;
    private List<MileageCostDetail> mileageCostDetails;
    private String consumptions;
    private String couponMoney;
    private String coinMoney;
    private String disbursement;
    private List<ActionListBean> listAction;


    /**
     * Stored apart from mileageCostMoney; both are plain strings, and nothing in this class
     * relates one to the other.
     */
    private String mileageCost;
    private String bookingStartTime;
    private String bookingEndTime;
    private String bookCost;
    private List<AppStyle> appStyles;
    /**
     * Boxed Integer, not int, so it may be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer aerUseFlag; //是否购买去味服务
    private Integer aerSupport; //去味服务是否支持
    private String aerCost; //去味服务费用
    /**
     * Unlike the Integer flags, this is a primitive int, so it reads 0 when never set and cannot
     * be null.
     */
    private int fragranceCostFlag;
    private String fragranceCost;
    //里程扣费规则区间
    private List<MileageSlotList> mileageSlotLists;
    private String billingCouponAmount; //车享家共享优惠
    private String billingHkrCoinAmount; //金币抵扣
    /**
     * Boxed like the aer flags, so a caller comparing it as an int must handle null first.
     */
    private Integer  dispatchRuleFlag;
    private String dispatchFee;

    //车享家共享抵扣费用
    private String sharedDeductCost;

    public String getSharedDeductCost() {
        return sharedDeductCost;
    }

    public void setSharedDeductCost(String sharedDeductCost) {
        this.sharedDeductCost = sharedDeductCost;
    }

    /**
     * Returns sharedDeductDetail, which is declared after these accessors; Java allows a method to
     * use a field declared later in the class.
     */
    public List<SharedDeductCostVo> getSharedDeductDetail() {
        return sharedDeductDetail;
    }

    public void setSharedDeductDetail(List<SharedDeductCostVo> sharedDeductDetail) {
        this.sharedDeductDetail = sharedDeductDetail;
    }

    /**
     * Detail list paired by name with sharedDeductCost; it is null until setSharedDeductDetail
     * runs.
     */
    private List<SharedDeductCostVo> sharedDeductDetail;

    public String getDispatchFee() {
        return dispatchFee;
    }

    public void setDispatchFee(String dispatchFee) {
        this.dispatchFee = dispatchFee;
    }

    /**
     * Returns the boxed value as it is, so an unset flag comes back as null rather than 0.
     */
    public Integer getDispatchRuleFlag() {
        return dispatchRuleFlag;
    }

    public void setDispatchRuleFlag(Integer dispatchRuleFlag) {
        this.dispatchRuleFlag = dispatchRuleFlag;
    }

    public String getBillingCouponAmount() {
        return billingCouponAmount;
    }

    public void setBillingCouponAmount(String billingCouponAmount) {
        this.billingCouponAmount = billingCouponAmount;
    }

    public String getBillingHkrCoinAmount() {
        return billingHkrCoinAmount;
    }

    public void setBillingHkrCoinAmount(String billingHkrCoinAmount) {
        this.billingHkrCoinAmount = billingHkrCoinAmount;
    }

    public List<MileageSlotList> getMileageSlotLists() {
        return mileageSlotLists;
    }

    public void setMileageSlotLists(List<MileageSlotList> mileageSlotLists) {
        this.mileageSlotLists = mileageSlotLists;
    }

    public Integer getAerUseFlag() {
        return aerUseFlag;
    }

    public void setAerUseFlag(Integer aerUseFlag) {
        this.aerUseFlag = aerUseFlag;
    }

    public Integer getAerSupport() {
        return aerSupport;
    }

    public void setAerSupport(Integer aerSupport) {
        this.aerSupport = aerSupport;
    }

    public String getAerCost() {
        return aerCost;
    }

    public void setAerCost(String aerCost) {
        this.aerCost = aerCost;
    }

    /**
     * Because this getter returns a primitive, a caller cannot tell an unset flag from one
     * explicitly set to 0.
     */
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

    public String getBookingStartTime() {
        return bookingStartTime;
    }

    public void setBookingStartTime(String bookingStartTime) {
        this.bookingStartTime = bookingStartTime;
    }

    public String getBookingEndTime() {
        return bookingEndTime;
    }

    public void setBookingEndTime(String bookingEndTime) {
        this.bookingEndTime = bookingEndTime;
    }

    public String getVehiclePickUpTime() {
        return vehiclePickUpTime;
    }

    public void setVehiclePickUpTime(String vehiclePickUpTime) {
        this.vehiclePickUpTime = vehiclePickUpTime;
    }

    public String getVehicleReturnTime() {
        return vehicleReturnTime;
    }

    public void setVehicleReturnTime(String vehicleReturnTime) {
        this.vehicleReturnTime = vehicleReturnTime;
    }

    public String getBookCost() {
        return bookCost;
    }

    public void setBookCost(String bookCost) {
        this.bookCost = bookCost;
    }

    public String getVno() {
        return vno;
    }

    public void setVno(String vno) {
        this.vno = vno;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getConsumptions() {
        return consumptions;
    }

    public void setConsumptions(String consumptions) {
        this.consumptions = consumptions;
    }

    public String getCarPicUrl() {
        return carPicUrl;
    }

    public void setCarPicUrl(String carPicUrl) {
        this.carPicUrl = carPicUrl;
    }

    public String getStartRentalShop() {
        return startRentalShop;
    }

    public void setStartRentalShop(String startRentalShop) {
        this.startRentalShop = startRentalShop;
    }

    public String getEndRentalShop() {
        return endRentalShop;
    }

    public void setEndRentalShop(String endRentalShop) {
        this.endRentalShop = endRentalShop;
    }

    public String getTimeCostMoney() {
        return timeCostMoney;
    }

    public void setTimeCostMoney(String timeCostMoney) {
        this.timeCostMoney = timeCostMoney;
    }

    public String getMileageCost() {
        return mileageCost;
    }

    public void setMileageCost(String mileageCost) {
        this.mileageCost = mileageCost;
    }

    public String getMileageCostMoney() {
        return mileageCostMoney;
    }

    public void setMileageCostMoney(String mileageCostMoney) {
        this.mileageCostMoney = mileageCostMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCoinMoney() {
        return coinMoney;
    }

    public void setCoinMoney(String coinMoney) {
        this.coinMoney = coinMoney;
    }

    public String getDisbursement() {
        return disbursement;
    }

    public void setDisbursement(String disbursement) {
        this.disbursement = disbursement;
    }

    public List<TimeSlotList> getTimeSlotLists() {
        return timeSlotLists;
    }

    public void setTimeSlotLists(List<TimeSlotList> timeSlotLists) {
        this.timeSlotLists = timeSlotLists;
    }

    public List<MileageCostDetail> getMileageCostDetails() {
        return mileageCostDetails;
    }

    public void setMileageCostDetails(List<MileageCostDetail> mileageCostDetails) {
        this.mileageCostDetails = mileageCostDetails;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object's data.
     */
    public List<ActionListBean> getListAction() {
        return listAction;
    }

    public void setListAction(List<ActionListBean> listAction) {
        this.listAction = listAction;
    }

    /**
     * Returns the same list reference that setAppStyles stored, or null if it was never set.
     */
    public List<AppStyle> getAppStyles() {
        return appStyles;
    }

    public void setAppStyles(List<AppStyle> appStyles) {
        this.appStyles = appStyles;
    }
}
