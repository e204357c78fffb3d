/*
 * Holds the display state of one current rental order: the vehicle, time and cost figures, the
 * prepay settings, the pickup and return shops, the rail lists, the coupon data and the action
 * list. Callers fill it through setters, most of which return this so they can be chained, and
 * later read it back through getters. The one getter with logic is getStartRentalShopInfo. It
 * builds a fresh BranchInfo on every call from the flat start-shop fields, the vehicle position,
 * the dispatch and red-packet values and the intention shop id, so those fields must be set before
 * it is called. No setter validates input, so unset fields keep Java defaults: null for objects, 0
 * for ints and false for booleans.
 */
package com.rental.currentorder.view.data;

import android.text.Spanned;

import com.soltevio.netmodule.bean.branch.RentalBranchData;
import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.soltevio.netmodule.bean.order.ActionListBean;
import com.soltevio.netmodule.bean.order.AppStyle;
import com.soltevio.netmodule.bean.order.NewV4RentalCurrentOrderInfoData;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.model.BranchInfo;

import java.util.List;

/**
 * 当前租车订单数据
 */
public class CurrentRentalOrderViewData {

    /**
     * Kept as the caller passed it; nothing in this class checks or loads the string.
     */
    private String pictureUrl;
    private String vehicleModelName;
    private String vehicleModeId;
    /**
     * Stored and returned unchanged; this class gives the value no meaning of its own.
     */
    private String vno;
    /**
     * Being an int, this reads 0 when never set, so "unset" and a real 0 look the same, unlike
     * runningMileage, which is a String and stays null.
     */
    private int vehicleMileage;
    /**
     * All time values here are plain strings; nothing parses them or checks that billingStartTime
     * comes before billingEndTime.
     */
    private String bookTime;
    private String runningMileage;
    /**
     * Set through a void setter, so it cannot be part of a setter chain.
     */
    private boolean haveRealTimeInfo;
    private String spendsTime;
    private String realTimeRentalCost;
    /**
     * Stored on its own; it is not derived from spendsTime or any other field here.
     */
    private boolean lessThanOneMinute;
    private String rentalCost;
    /**
     * Null until setOrderStatus is called, so readers should not assume a status is always
     * present.
     */
    private RentalOrderStatus orderStatus;
    private Spanned priceRuleHtml;//计费规则
    private String originalAmount;
    private String startRentalShopName;
    private String endRentalShopName;
    /**
     * Replaced whenever getStartRentalShopInfo runs, so a value given to setStartRentalShopInfo is
     * not what that getter later returns.
     */
    private BranchInfo startRentalShopInfo;
    /**
     * Unlike the start shop, this object is stored and returned as given and is never built from
     * the endShop fields below.
     */
    private BranchInfo endRentalShopInfo;
    private String rentalShopDistance;
    private String vehicleModelStr;
    private String orderId;
    private String evedId;
    private String currentTime;
    private String billingStartTime;
    private String billingEndTime;
    /**
     * Boxed, so it can be null while mileageWarning, an int, cannot be; code that unboxes it must
     * check for null first.
     */
    private Integer maxMileage;
    private int mileageWarning;
    /**
     * The start shop fields from here down to startShopReturnFlag are the source that
     * getStartRentalShopInfo copies into its BranchInfo.
     */
    private String startRentalShopId;
    private String startShopName;
    private String startShopAddress;
    private String startShopLon;
    private String startShopLat;
    /**
     * Copied into both the type and status fields of the start BranchInfo, so both always carry
     * the same number.
     */
    private int startShopStatus;
    private int startShopReturnFlag;
    /**
     * The end shop fields are only read and written through their own accessors; no method here
     * combines them into a BranchInfo.
     */
    private String endRentalShopId;
    private String endShopName;
    private String endShopAddress;
    private String endShopLon;
    private String endShopLat;
    private int endShopStatus;
    private int endShopReturnFlag;
    private boolean haveBillingRule;
    /**
     * Copied into BranchInfo.lineType when the start shop info is built.
     */
    private int startOnlineType;
    /**
     * Held by reference; the list a caller passes in is the same list later returned.
     */
    private List<ActionListBean> actionList;
    private List<AppStyle> priceRuleList;
    /**
     * Both vehicle coordinates are copied into the start shop BranchInfo, so they must be set
     * before it is built.
     */
    private String vehicleLat;
    private String vehicleLon;
    /**
     * Passed by reference into BranchInfo.railList, so changes to this list show up in every start
     * shop object built from it.
     */
    private List<RentalBranchData.PayLoad.Rail> startRailList;//出站列表
    /**
     * Only stored and returned; it is not attached to any BranchInfo here.
     */
    private List<RentalBranchData.PayLoad.Rail> endRailList;//还车列表
    private boolean haveCouponsOfferInfoEnable;
    private CouponsOfferData couponsOfferData;
    private String bluetoothKey;
    private String power;
    private String aerCost; //预付金额
    private String aerUnitPrice; //单价
    private String aerHour; //时长
    private String aerCostMaxInTime; //逾期最高金额
    /**
     * Boxed, so null (never set) stays distinct from 0; the same holds for aerUsed.
     */
    private Integer aerSupport; //预付功能是否打开
    private Integer aerUsed; //是否使用预付费
    private String cityId;
    /**
     * Kept apart from the int mileageWarning; nothing here links or derives one from the other.
     */
    private boolean waringMilleag;
    private int deleteStatus;
    private String findVehicleDevId;
    /**
     * Boxed and may be null when no value was supplied.
     */
    private Integer findVehicleModuleType;
    private int backTypeStart;   //是否支持车牌出站还车
    private int backTypeEnd;
    private String seatsNumber;  //座位数
    private int backTypeValue;  //规定全局还车方式
    private boolean havePeakValleyPrice;//是否有峰谷价格
    private boolean cheaper;
    /**
     * Stored alongside vehicleModeId; this class does not check that the two belong together.
     */
    private String vehicleId;
    private String offset;
    /**
     * Copied into BranchInfo.dispatchSupportFlag as is, so a null here stays null there.
     */
    private Integer dispatchSupprtFlag;
    /**
     * This field and redPacketsSendReturn are both copied into the start shop BranchInfo.
     */
    private int redPacketsSendPickUp;
    private String usePicUrl;
    /**
     * getStartRentalShopInfo reads only this object's id, and only when it is non-null.
     */
    private NewV4RentalCurrentOrderInfoData.IntentionRentalShop intentionRentalShop;
    private  int redPacketsSendReturn;

    public String getUsePicUrl() {
        return usePicUrl;
    }

    /**
     * Returns this so setters can be chained; most setters in the class follow this pattern.
     */
    public CurrentRentalOrderViewData setUsePicUrl(String usePicUrl) {
        this.usePicUrl = usePicUrl;
        return this;
    }

    public int getRedPacketsSendPickUp() {
        return redPacketsSendPickUp;
    }

    public CurrentRentalOrderViewData setRedPacketsSendPickUp(int redPacketsSendPickUp) {
        this.redPacketsSendPickUp = redPacketsSendPickUp;
        return this;
    }

    public int getRedPacketsSendReturn() {
        return redPacketsSendReturn;
    }

    public CurrentRentalOrderViewData setRedPacketsSendReturn(int redPacketsSendReturn) {
        this.redPacketsSendReturn = redPacketsSendReturn;
        return this;
    }

    public Integer getDispatchSupprtFlag() {
        return dispatchSupprtFlag;
    }

    public CurrentRentalOrderViewData setDispatchSupprtFlag(Integer dispatchSupprtFlag) {
        this.dispatchSupprtFlag = dispatchSupprtFlag;
        return this;
    }

    public RentalOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public Integer getFindVehicleModuleType() {
        return findVehicleModuleType;
    }

    public CurrentRentalOrderViewData setFindVehicleModuleType(Integer findVehicleModuleType) {
        this.findVehicleModuleType = findVehicleModuleType;
        return this;
    }

    public String getFindVehicleDevId() {
        return findVehicleDevId;
    }

    public CurrentRentalOrderViewData setFindVehicleDevId(String findVehicleDevId) {
        this.findVehicleDevId = findVehicleDevId;
        return this;
    }

    public List<RentalBranchData.PayLoad.Rail> getStartRailList() {
        return startRailList;
    }

    public CurrentRentalOrderViewData setStartRailList(List<RentalBranchData.PayLoad.Rail> startRailList) {
        this.startRailList = startRailList;
        return this;
    }

    public List<RentalBranchData.PayLoad.Rail> getEndRailList() {
        return endRailList;
    }

    public CurrentRentalOrderViewData setEndRailList(List<RentalBranchData.PayLoad.Rail> endRailList) {
        this.endRailList = endRailList;
        return this;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    /**
     * Returns void, unlike most setters, so a setter chain has to end before this call.
     */
    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    /**
     * Chainable; until it is called, getOrderStatus returns null.
     */
    public CurrentRentalOrderViewData setOrderStatus(RentalOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public Spanned getPriceRuleHtml() {
        return priceRuleHtml;
    }

    /**
     * Holds an already styled Spanned text, so callers must build the spans before setting it.
     */
    public void setPriceRuleHtml(Spanned priceRuleHtml) {
        this.priceRuleHtml = priceRuleHtml;
    }

    public int getBackTypeValue() {
        return backTypeValue;
    }

    public void setBackTypeValue(int backTypeValue) {
        this.backTypeValue = backTypeValue;
    }

    public boolean isCheaper() {
        return cheaper;
    }

    public void setCheaper(boolean cheaper) {
        this.cheaper = cheaper;
    }

    public boolean isHavePeakValleyPrice() {
        return havePeakValleyPrice;
    }

    public void setHavePeakValleyPrice(boolean havePeakValleyPrice) {
        this.havePeakValleyPrice = havePeakValleyPrice;
    }

    public String getBookTime() {
        return bookTime;
    }

    public CurrentRentalOrderViewData setBookTime(String bookTime) {
        this.bookTime = bookTime;
        return this;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public CurrentRentalOrderViewData setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        return this;
    }

    public String getVehicleModelName() {
        return vehicleModelName;
    }

    public CurrentRentalOrderViewData setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
        return this;
    }

    public String getVehicleModeId() {
        return vehicleModeId;
    }

    public CurrentRentalOrderViewData setVehicleModeId(String vehicleModeId) {
        this.vehicleModeId = vehicleModeId;
        return this;
    }

    public String getVno() {
        return vno;
    }

    public CurrentRentalOrderViewData setVno(String vno) {
        this.vno = vno;
        return this;
    }

    public int getVehicleMileage() {
        return vehicleMileage;
    }

    public CurrentRentalOrderViewData setVehicleMileage(int vehicleMileage) {
        this.vehicleMileage = vehicleMileage;
        return this;
    }

    public String getRunningMileage() {
        return runningMileage;
    }

    public CurrentRentalOrderViewData setRunningMileage(String runningMileage) {
        this.runningMileage = runningMileage;
        return this;
    }

    public boolean isHaveRealTimeInfo() {
        return haveRealTimeInfo;
    }

    /**
     * Returns void, so it cannot be chained.
     */
    public void setHaveRealTimeInfo(boolean haveRealTimeInfo) {
        this.haveRealTimeInfo = haveRealTimeInfo;
    }

    public String getSpendsTime() {
        return spendsTime;
    }

    public CurrentRentalOrderViewData setSpendsTime(String spendsTime) {
        this.spendsTime = spendsTime;
        return this;
    }

    public String getRealTimeRentalCost() {
        return realTimeRentalCost;
    }

    public CurrentRentalOrderViewData setRealTimeRentalCost(String realTimeRentalCost) {
        this.realTimeRentalCost = realTimeRentalCost;
        return this;
    }

    public boolean isLessThanOneMinute() {
        return lessThanOneMinute;
    }

    /**
     * Not chainable; it is set apart from the timing strings.
     */
    public void setLessThanOneMinute(boolean lessThanOneMinute) {
        this.lessThanOneMinute = lessThanOneMinute;
    }

    public String getRentalCost() {
        return rentalCost;
    }

    public CurrentRentalOrderViewData setRentalCost(String rentalCost) {
        this.rentalCost = rentalCost;
        return this;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    /**
     * Not chainable; it is stored apart from rentalCost and realTimeRentalCost with no relation
     * enforced.
     */
    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    public String getStartRentalShopName() {
        return startRentalShopName;
    }

    public void setStartRentalShopName(String startRentalShopName) {
        this.startRentalShopName = startRentalShopName;
    }

    public String getEndRentalShopName() {
        return endRentalShopName;
    }

    public void setEndRentalShopName(String endRentalShopName) {
        this.endRentalShopName = endRentalShopName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getBluetoothKey() {
        return bluetoothKey;
    }

    public CurrentRentalOrderViewData setBluetoothKey(String bluetoothKey) {
        this.bluetoothKey = bluetoothKey;
        return this;
    }

    /**
     * Chainable, like setBluetoothKey just above it.
     */
    public CurrentRentalOrderViewData setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public List<ActionListBean> getActionList() {
        return actionList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setActionList(List<ActionListBean> actionList) {
        this.actionList = actionList;
    }

    public List<AppStyle> getPriceRuleList() {
        return priceRuleList;
    }

    public void setPriceRuleList(List<AppStyle> priceRuleList) {
        this.priceRuleList = priceRuleList;
    }

    /**
     * Builds the start shop view from the current flat fields at call time, so setters called
     * after it do not change an object already returned.
     */
    public BranchInfo getStartRentalShopInfo() {
        // A new object is made on every call, so two calls give two separate instances, and edits
        // to one do not reach the other or the flat fields.
        startRentalShopInfo = new BranchInfo();
        startRentalShopInfo.branchId = startRentalShopId;
        startRentalShopInfo.name = startShopName;
        startRentalShopInfo.address = startShopAddress;
        startRentalShopInfo.lat = startShopLat;
        startRentalShopInfo.lng = startShopLon;
        // Example: with startShopStatus set to 2, both type here and status a few lines below
        // become 2.
        startRentalShopInfo.type = startShopStatus;
        startRentalShopInfo.returnFlag = startShopReturnFlag;
        // The field is named startOnlineType here but lineType on BranchInfo.
        startRentalShopInfo.lineType = startOnlineType;
        // The vehicle's own position is carried inside the shop object, next to the shop's lat and
        // lng.
        startRentalShopInfo.vehicleLat = vehicleLat;
        startRentalShopInfo.vehicleLon = vehicleLon;
        // The same list object is shared, not copied, so adding a rail to either list changes
        // both.
        startRentalShopInfo.railList = startRailList;
        startRentalShopInfo.status = startShopStatus;
        // A null flag is passed through unchanged.
        startRentalShopInfo.dispatchSupportFlag = dispatchSupprtFlag;
        startRentalShopInfo.redPacketsSendPickUp = redPacketsSendPickUp;
        startRentalShopInfo.redPacketsSendReturn = redPacketsSendReturn;
        // With no intention shop set, intentionRentalShopId keeps whatever value a new BranchInfo
        // starts with.
        if(intentionRentalShop!=null){
            startRentalShopInfo.intentionRentalShopId = intentionRentalShop.getId();
        }
        // The built object is also kept in startRentalShopInfo until the next call replaces it.
        return startRentalShopInfo;
    }

    /**
     * Whatever is stored here is overwritten by the next getStartRentalShopInfo call.
     */
    public void setStartRentalShopInfo(BranchInfo startRentalShopInfo) {
        this.startRentalShopInfo = startRentalShopInfo;
    }

    /**
     * Returns exactly what was last set, or null if nothing was.
     */
    public BranchInfo getEndRentalShopInfo() {
        return endRentalShopInfo;
    }

    public void setEndRentalShopInfo(BranchInfo endRentalShopInfo) {
        this.endRentalShopInfo = endRentalShopInfo;
    }

    public String getRentalShopDistance() {
        return rentalShopDistance;
    }

    public void setRentalShopDistance(String rentalShopDistance) {
        this.rentalShopDistance = rentalShopDistance;
    }

    /**
     * Declared apart from the other fields and stored separately from rentalShopDistance; neither
     * distance is computed in this class.
     */
    private String rentalShopDistanceValue;//所距租车点距离

    public String getRentalShopDistanceValue() {
        return rentalShopDistanceValue;
    }

    public void setRentalShopDistanceValue(String rentalShopDistanceValue) {
        this.rentalShopDistanceValue = rentalShopDistanceValue;
    }

    public boolean isWaringMilleag() {
        return waringMilleag;
    }

    /**
     * Not chainable; the value is stored apart from getMileageWarning.
     */
    public void setWaringMilleag(boolean waringMilleag) {
        this.waringMilleag = waringMilleag;
    }

    public int getBackTypeStart() {
        return backTypeStart;
    }

    /**
     * Not chainable; backTypeStart and backTypeEnd are separate from the global backTypeValue.
     */
    public void setBackTypeStart(int backTypeStart) {
        this.backTypeStart = backTypeStart;
    }

    public int getBackTypeEnd() {
        return backTypeEnd;
    }

    public void setBackTypeEnd(int backTypeEnd) {
        this.backTypeEnd = backTypeEnd;
    }

    public String getSeatsNumber() {
        return seatsNumber;
    }

    public CurrentRentalOrderViewData setSeatsNumber(String seatsNumber) {
        this.seatsNumber = seatsNumber;
        return this;
    }

    public String getVehicleModelStr() {
        return vehicleModelStr;
    }

    public CurrentRentalOrderViewData setVehicleModelStr(String vehicleModelStr) {
        this.vehicleModelStr = vehicleModelStr;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public CurrentRentalOrderViewData setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getEvedId() {
        return evedId;
    }

    public CurrentRentalOrderViewData setEvedId(String evedId) {
        this.evedId = evedId;
        return this;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public CurrentRentalOrderViewData setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
        return this;
    }

    public String getBillingStartTime() {
        return billingStartTime;
    }

    public CurrentRentalOrderViewData setBillingStartTime(String billingStartTime) {
        this.billingStartTime = billingStartTime;
        return this;
    }

    public String getBillingEndTime() {
        return billingEndTime;
    }

    public CurrentRentalOrderViewData setBillingEndTime(String billingEndTime) {
        this.billingEndTime = billingEndTime;
        return this;
    }

    /**
     * May return null when no maximum was set, so callers should check before unboxing.
     */
    public Integer getMaxMileage() {
        return maxMileage;
    }

    public CurrentRentalOrderViewData setMaxMileage(Integer maxMileage) {
        this.maxMileage = maxMileage;
        return this;
    }

    public int getMileageWarning() {
        return mileageWarning;
    }

    public CurrentRentalOrderViewData setMileageWarning(int mileageWarning) {
        this.mileageWarning = mileageWarning;
        return this;
    }

    public String getStartRentalShopId() {
        return startRentalShopId;
    }

    /**
     * getStartRentalShopInfo reads this value when it runs, so set it before building the shop
     * info.
     */
    public CurrentRentalOrderViewData setStartRentalShopId(String startRentalShopId) {
        this.startRentalShopId = startRentalShopId;
        return this;
    }

    public String getStartShopName() {
        return startShopName;
    }

    public CurrentRentalOrderViewData setStartShopName(String startShopName) {
        this.startShopName = startShopName;
        return this;
    }

    public String getStartShopAddress() {
        return startShopAddress;
    }

    public CurrentRentalOrderViewData setStartShopAddress(String startShopAddress) {
        this.startShopAddress = startShopAddress;
        return this;
    }

    public String getStartShopLon() {
        return startShopLon;
    }

    public CurrentRentalOrderViewData setStartShopLon(String startShopLon) {
        this.startShopLon = startShopLon;
        return this;
    }

    public String getStartShopLat() {
        return startShopLat;
    }

    public CurrentRentalOrderViewData setStartShopLat(String startShopLat) {
        this.startShopLat = startShopLat;
        return this;
    }

    public int getStartShopStatus() {
        return startShopStatus;
    }

    /**
     * Also feeds the status and type of the built start shop.
     */
    public CurrentRentalOrderViewData setStartShopStatus(int startShopStatus) {
        this.startShopStatus = startShopStatus;
        return this;
    }

    public int getStartShopReturnFlag() {
        return startShopReturnFlag;
    }

    public CurrentRentalOrderViewData setStartShopReturnFlag(int startShopReturnFlag) {
        this.startShopReturnFlag = startShopReturnFlag;
        return this;
    }

    public String getEndRentalShopId() {
        return endRentalShopId;
    }

    public CurrentRentalOrderViewData setEndRentalShopId(String endRentalShopId) {
        this.endRentalShopId = endRentalShopId;
        return this;
    }

    public String getEndShopName() {
        return endShopName;
    }

    public CurrentRentalOrderViewData setEndShopName(String endShopName) {
        this.endShopName = endShopName;
        return this;
    }

    public String getEndShopAddress() {
        return endShopAddress;
    }

    public CurrentRentalOrderViewData setEndShopAddress(String endShopAddress) {
        this.endShopAddress = endShopAddress;
        return this;
    }

    public String getEndShopLon() {
        return endShopLon;
    }

    public CurrentRentalOrderViewData setEndShopLon(String endShopLon) {
        this.endShopLon = endShopLon;
        return this;
    }

    public String getEndShopLat() {
        return endShopLat;
    }

    public CurrentRentalOrderViewData setEndShopLat(String endShopLat) {
        this.endShopLat = endShopLat;
        return this;
    }

    public int getEndShopStatus() {
        return endShopStatus;
    }

    public CurrentRentalOrderViewData setEndShopStatus(int endShopStatus) {
        this.endShopStatus = endShopStatus;
        return this;
    }

    public int getEndShopReturnFlag() {
        return endShopReturnFlag;
    }

    public CurrentRentalOrderViewData setEndShopReturnFlag(int endShopReturnFlag) {
        this.endShopReturnFlag = endShopReturnFlag;
        return this;
    }

    public boolean isHaveBillingRule() {
        return haveBillingRule;
    }

    public CurrentRentalOrderViewData setHaveBillingRule(boolean haveBillingRule) {
        this.haveBillingRule = haveBillingRule;
        return this;
    }

    public int getStartOnlineType() {
        return startOnlineType;
    }

    /**
     * Read into lineType only when the start shop info is built.
     */
    public CurrentRentalOrderViewData setStartOnlineType(int startOnlineType) {
        this.startOnlineType = startOnlineType;
        return this;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public CurrentRentalOrderViewData setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getAerCost() {
        return aerCost;
    }

    public CurrentRentalOrderViewData setAerCost(String aerCost) {
        this.aerCost = aerCost;
        return this;
    }

    public String getAerUnitPrice() {
        return aerUnitPrice;
    }

    public CurrentRentalOrderViewData setAerUnitPrice(String aerUnitPrice) {
        this.aerUnitPrice = aerUnitPrice;
        return this;
    }

    public String getAerHour() {
        return aerHour;
    }

    public CurrentRentalOrderViewData setAerHour(String aerHour) {
        this.aerHour = aerHour;
        return this;
    }

    public String getAerCostMaxInTime() {
        return aerCostMaxInTime;
    }

    public CurrentRentalOrderViewData setAerCostMaxInTime(String aerCostMaxInTime) {
        this.aerCostMaxInTime = aerCostMaxInTime;
        return this;
    }

    /**
     * May return null, which differs from an explicit 0.
     */
    public Integer getAerSupport() {
        return aerSupport;
    }

    public CurrentRentalOrderViewData setAerSupport(Integer aerSupport) {
        this.aerSupport = aerSupport;
        return this;
    }

    public Integer getAerUsed() {
        return aerUsed;
    }

    public CurrentRentalOrderViewData setAerUsed(Integer aerUsed) {
        this.aerUsed = aerUsed;
        return this;
    }

    public String getVehicleLon() {
        return vehicleLon;
    }

    /**
     * Stored as a string and copied without parsing into the start shop BranchInfo.
     */
    public CurrentRentalOrderViewData setVehicleLon(String vehicleLon) {
        this.vehicleLon = vehicleLon;
        return this;
    }

    public String getVehicleLat() {
        return vehicleLat;
    }

    public CurrentRentalOrderViewData setVehicleLat(String vehicleLat) {
        this.vehicleLat = vehicleLat;
        return this;
    }

    public CouponsOfferData getCouponsOfferData() {
        return couponsOfferData;
    }

    /**
     * Not chainable; the coupon data and the haveCouponsOfferInfoEnable flag are set on their own,
     * and nothing here keeps them in step.
     */
    public void setCouponsOfferData(CouponsOfferData couponsOfferData) {
        this.couponsOfferData = couponsOfferData;
    }

    public boolean isHaveCouponsOfferInfoEnable() {
        return haveCouponsOfferInfoEnable;
    }

    public void setHaveCouponsOfferInfoEnable(boolean haveCouponsOfferInfoEnable) {
        this.haveCouponsOfferInfoEnable = haveCouponsOfferInfoEnable;
    }

    public NewV4RentalCurrentOrderInfoData.IntentionRentalShop getIntentionRentalShop() {
        return intentionRentalShop;
    }

    /**
     * Affects only start shop objects built after this call; objects built earlier keep their old
     * intention id.
     */
    public CurrentRentalOrderViewData setIntentionRentalShop(NewV4RentalCurrentOrderInfoData.IntentionRentalShop intentionRentalShop) {
        this.intentionRentalShop = intentionRentalShop;
        return this;
    }
}
