/*
 * Holds the display values of one rental order for a view, covering the vehicle, the start and end
 * stations, cost and deduction amounts as text, lists of time slots, mileage details, operations,
 * styles, deductions and payments, and sharing and image fields. It has no logic of its own. A
 * caller fills it through the setters and a view reads it back through the getters, with no
 * required call order except that getShareWay needs shareWay to be set first. Most object fields
 * start null, carColor and testDriveCommentDiscount start as empty strings, and the primitive
 * fields start at zero.
 */
package com.rental.histotyorder.view.data;

import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.soltevio.netmodule.bean.order.AppStyle;
import com.soltevio.netmodule.bean.order.MileageCostDetail;
import com.soltevio.netmodule.bean.order.SharedDeductCostVo;
import com.soltevio.netmodule.bean.order.TimeSlotList;
import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;

import java.util.List;

public class V4MyOrderRentalViewData {
    private String vno;
    private String carModel;
    private String consumptions;//空耗能耗
    private String carPicUrl;
    /**
     * Starts as an empty string rather than null, so getCarColor can be appended or compared
     * without a null check until a caller stores null through setCarColor.
     */
    private String carColor = "";
    private String startRentalShop;
    private String endRentalShop;
    /**
     * Cost and money amounts are kept as Strings, so this class does no arithmetic or formatting;
     * whatever text a setter receives is exactly what its getter returns.
     */
    private String timeCostMoney;
    private String mileageCost;
    private String mileageCostMoney;
    private String couponMoney;
    private String coinMoney;
    private String disbursement;
    private String runningMileage;
    /**
     * Like carColor, this starts as an empty string instead of null, but
     * setTestDriveCommentDiscount can still replace it with null.
     */
    private String testDriveCommentDiscount = "";
    private String ubiScore;
    /**
     * businessType and shareWay are boxed Integers, so both read as null until they are set.
     */
    private Integer businessType;
    private Integer shareWay;
    private String orderShareRuleId;

    /**
     * Reads spendsTime, which is declared further down; as an int field it returns 0 until
     * setSpendsTime is called.
     */
    public int getSpendsTime() {
        return spendsTime;
    }

    public void setSpendsTime(int spendsTime) {
        this.spendsTime = spendsTime;
    }

    public String getRunningMileage() {
        return runningMileage;
    }

    public void setRunningMileage(String runningMileage) {
        this.runningMileage = runningMileage;
    }

    public String getTestDriveCommentDiscount() {
        return testDriveCommentDiscount;
    }

    public void setTestDriveCommentDiscount(String testDriveCommentDiscount) {
        this.testDriveCommentDiscount = testDriveCommentDiscount;
    }

    public String getUbiScore() {
        return ubiScore;
    }

    public void setUbiScore(String ubiScore) {
        this.ubiScore = ubiScore;
    }

    /**
     * Returns the boxed flag as stored, which is null until setUbiScoreFlag runs, so comparing it
     * with an int after auto-unboxing an unset flag throws NullPointerException.
     */
    public Integer getUbiScoreFlag() {
        return ubiScoreFlag;
    }

    public void setUbiScoreFlag(Integer ubiScoreFlag) {
        this.ubiScoreFlag = ubiScoreFlag;
    }

    public String getUbiScoreH5Url() {
        return ubiScoreH5Url;
    }

    public void setUbiScoreH5Url(String ubiScoreH5Url) {
        this.ubiScoreH5Url = ubiScoreH5Url;
    }

    public String getUbiScoreLevelName() {
        return ubiScoreLevelName;
    }

    public void setUbiScoreLevelName(String ubiScoreLevelName) {
        this.ubiScoreLevelName = ubiScoreLevelName;
    }

    private Integer ubiScoreFlag;// 是否显示UBI评分入口 0-不显示，1-显示
    private String ubiScoreH5Url;
    private String ubiScoreLevelName;

    /**
     * Each list field holds whatever list object its setter receives, without a copy, so changes
     * made through a returned list are seen by every other holder of that same reference.
     */
    private List<TimeSlotList> timeSlotLists;
    private List<MileageCostDetail> mileageCostDetails;
    /**
     * Holds Operation entries nested in V4RentalCurrentOrderInfoData; the listAction field in
     * MyOrderChargeViewHolder has the same name but is a ListView, so the two cannot be assigned
     * to each other.
     */
    private List<V4RentalCurrentOrderInfoData.Operation> listAction;
    private List<AppStyle> appStyles;
    /**
     * A primitive double, so it reads 0.0 until setMinimumCharge is called, unlike the String
     * money fields, which read null.
     */
    private double minimumCharge;
    private String sharedDeductCost;
    private List<SharedDeductCostVo> sharedDeductDetail;
    private List<PaymentInfoBean> paymentInfo;
    private String shareImage;
    private String shareTitle;
    private String shareDescription;
    private String shareUrl;
    private String historyOrderImageUrl;
    private String paySuccessImageUrl;
    private String dispatchFee;
    /**
     * dispatchRuleFlag and aerUseFlag are boxed and start null, while fragranceCostFlag below is a
     * primitive int that starts at 0, so an unset value reads null for the first two and 0 for the
     * third.
     */
    private Integer dispatchRuleFlag;
    private Integer aerUseFlag;
    private String aerCost;
    private int fragranceCostFlag;//是否开启香熏,0为不开启,1为开启
    private String fragranceCost;
    /**
     * Stores the nested ValuationData type of V4RentalCurrentOrderInfoData by reference and is
     * null until setValuationData is called.
     */
    private V4RentalCurrentOrderInfoData.ValuationData valuationData;

    private int spendsTime;//时间消耗

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * Returns the stored list itself, which is null when setPaymentInfo was never called or was
     * given null, so callers iterating it need a null check.
     */
    public List<PaymentInfoBean> getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(List<PaymentInfoBean> paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPaySuccessImageUrl() {
        return paySuccessImageUrl;
    }

    public void setPaySuccessImageUrl(String paySuccessImageUrl) {
        this.paySuccessImageUrl = paySuccessImageUrl;
    }

    public String getHistoryOrderImageUrl() {
        return historyOrderImageUrl;
    }

    public void setHistoryOrderImageUrl(String historyOrderImageUrl) {
        this.historyOrderImageUrl = historyOrderImageUrl;
    }

    public String getOrderShareRuleId() {
        return orderShareRuleId;
    }

    public void setOrderShareRuleId(String orderShareRuleId) {
        this.orderShareRuleId = orderShareRuleId;
    }
    public String getDispatchFee() {
        return dispatchFee;
    }

    public void setDispatchFee(String dispatchFee) {
        this.dispatchFee = dispatchFee;
    }

    public Integer getDispatchRuleFlag() {
        return dispatchRuleFlag;
    }

    public void setDispatchRuleFlag(Integer dispatchRuleFlag) {
        this.dispatchRuleFlag = dispatchRuleFlag;
    }

    public Integer getAerUseFlag() {
        return aerUseFlag;
    }

    public void setAerUseFlag(Integer aerUseFlag) {
        this.aerUseFlag = aerUseFlag;
    }

    public String getAerCost() {
        return aerCost;
    }

    public void setAerCost(String aerCost) {
        this.aerCost = aerCost;
    }
    /**
     * Returns the primitive flag, so an order whose flag was never set reads as 0.
     */
    public int  getFragranceCostFlag() {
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

    /**
     * Returns vno exactly as stored; nothing here checks or trims it.
     */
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

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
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

    public List<V4RentalCurrentOrderInfoData.Operation> getListAction() {
        return listAction;
    }

    public void setListAction(List<V4RentalCurrentOrderInfoData.Operation> listAction) {
        this.listAction = listAction;
    }

    public List<AppStyle> getAppStyles() {
        return appStyles;
    }

    public void setAppStyles(List<AppStyle> appStyles) {
        this.appStyles = appStyles;
    }

    public V4RentalCurrentOrderInfoData.ValuationData getValuationData() {
        return valuationData;
    }

    public void setValuationData(V4RentalCurrentOrderInfoData.ValuationData valuationData) {
        this.valuationData = valuationData;
    }

    public double getMinimumCharge() {
        return minimumCharge;
    }

    public void setMinimumCharge(double minimumCharge) {
        this.minimumCharge = minimumCharge;
    }

    public String getSharedDeductCost() {
        return sharedDeductCost;
    }

    public void setSharedDeductCost(String sharedDeductCost) {
        this.sharedDeductCost = sharedDeductCost;
    }

    public List<SharedDeductCostVo> getSharedDeductDetail() {
        return sharedDeductDetail;
    }

    public void setSharedDeductDetail(List<SharedDeductCostVo> sharedDeductDetail) {
        this.sharedDeductDetail = sharedDeductDetail;
    }
    /**
     * Unboxes the Integer field shareWay to an int, so calling this before setShareWay throws
     * NullPointerException; setShareWay boxes its int argument, so once it has run the stored
     * value is never null.
     */
    public int  getShareWay() {
        return shareWay;
    }

    public void setShareWay(int shareWay) {
        this.shareWay = shareWay;
    }
}
