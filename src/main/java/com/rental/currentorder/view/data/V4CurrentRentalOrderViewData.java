/*
 * Holds the display state of one rental order in progress: cost figures, vehicle identity and
 * position, pickup and return shop details, Bluetooth fields, tip texts and action lists. Callers
 * fill it through setters, many of which return this so values can be set in one chained
 * expression; the void setters end such a chain. All values are stored as given, with no parsing,
 * validation or copying, and lists and objects are kept by reference. The one method with logic,
 * getStartRentalShopInfo, reads the flat pickup-shop fields, the vehicle coordinates, the start
 * rail list, the dispatch and red-packet values and the intention shop, and builds a fresh
 * BranchInfo from them on each call.
 */
package com.rental.currentorder.view.data;

import android.text.Spanned;

import com.soltevio.netmodule.bean.branch.RentalBranchData;
import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.soltevio.netmodule.bean.order.ActionListBean;
import com.soltevio.netmodule.bean.order.AppStyle;
import com.soltevio.netmodule.bean.order.NewV4RentalCurrentOrderInfoData;
import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.model.BranchInfo;

import java.util.List;

/**
 * Fields and accessors are ordered loosely, and some fields are declared below the methods that
 * use them, which Java allows. Unset primitive fields keep the language defaults of 0 or false, so
 * an unset code field reads as 0.
 */
public class V4CurrentRentalOrderViewData {

    private String originalAmount; //原来的预计费用

    /**
     * 是否有实时计费规则说明
     */
    private boolean haveRealTimeInfo;

    private int bookTipType;//提示语类型 0:急速提示语 1:默认提示语 2:自营提示语

    /**
     * Left unset, this stays 0, which the field comment lists as the non-V4 case.
     */
    private int useType;//是否为V4用车 1是0不是

    /**
     * 当前订单状态
     */
    private RentalOrderStatus orderStatus;

    /**
     * 预估费用数据
     */
    private V4RentalCurrentOrderInfoData.ValuationData valuationData;

    /**
     * 车型品牌名
     */
    private String vehicleModelName;
    /**
     * 车型编号
     */
    private String vehicleModeId;
    /**
     * 车辆牌照
     */
    private String vno;
    /**
     * 车架号
     */
    private String vin;

    /**
     * This reference is not a stored input: getStartRentalShopInfo replaces it with a newly built
     * BranchInfo on every call, so any value passed to setStartRentalShopInfo lasts only until the
     * next get.
     */
    private BranchInfo startRentalShopInfo;
    /**
     * Unlike the start shop, this is returned exactly as set, and may be null if never set. The
     * flat end-shop fields below are not copied into it by this class.
     */
    private BranchInfo endRentalShopInfo;
    /**
     * 里程价格规则说明
     */
    private Spanned priceRuleHtml;
    /**
     * 实时价格 (钱数)
     */
    private String realTimeRentalCost;

    /**
     * 还车类型 1 异地同网点还车 2异地异网点还车 3同地同网点 4同地异网点
     */
    private int backTypeValue;
    /**
     * 是否展示价格详情(true)
     */
    private boolean cheaper;
    /**
     * 是否有峰谷详情
     */
    private boolean havePeakValleyPrice;
    /**
     * 价格详情
     */
    private List<AppStyle> priceRuleList;
    /**
     * 实时公里数 车机上传
     */
    private String runningMileage;
    /**
     * 实时用时：比如讲 一天6小时23分钟（24小时制）这样的格式文字
     */
    private String spendsTime;
    /**
     * 偏移
     */
    private String offset;
    /**
     * 是否有计费规则说明
     */
    private boolean haveBillingRule;
    /**
     * 还车网点距离
     */
    private String rentalShopDistance;

    /**
     * 还车网点距离  数值
     */
    private String rentalShopDistanceValue;

    /**
     * 用车不足一分钟
     */
    private boolean lessThanOneMinute;
    /**
     * 1、正常用车,2、开启用车（无法预估费用）
     */
    private int startOnlineType;
    /**
     * 车辆ID
     */
    private String vehicleId;

    /**
     * These identifiers and the time are kept as received text. No parsing or format check happens
     * here.
     */
    private String orderId;
    private String evedId;
    private String currentTime;
    /**
     * This has a void setter, so it cannot appear inside a chained setter expression.
     */
    private int deleteStatus;

    /**
     * Stored next to findVehicleDevId. This class only keeps the pair and never reads either value
     * itself.
     */
    private int findVehicleModuleType;
    /**
     * 找车模块的电子钥匙id
     */
    private String findVehicleDevId;

    /**
     * 车辆剩余电量
     */
    private String power;
    /**
     * 按时长计费的总费用
     */
    private String aerCost;
    /**
     * 按时长计费的钱/小时
     */
    private String aerUnitPrice;

    /**
     * 单位为小时，可为字符（具体参考原型图）
     */
    private String aerHour;
    /**
     * 按时长计费的最大费用
     */
    private String aerCostMaxInTime;
    /**
     * 0 代表展示实时公里数
     * 1 代表展示计费里程数
     */
    private int aerSupport;
    /**
     * 0 代表不展示计费里程数
     * 1 代表展示计费里程数
     */
    private int aerUsed;
    /**
     * 取车网点ID
     */
    private String startRentalShopId;
    /**
     * 取车网点
     */
    private String startRentalShopName;
    /**
     * 取车网点经度
     */
    private String startShopLon;
    /**
     * 还车网点名称
     */
    private String endShopName;
    /**
     * 还车网点
     */
    private String endRentalShopName;
    /**
     * 蓝牙密码
     */
    private String blueToothPassword;
    /**
     * 蓝牙密钥
     */
    private String blueToothKey;
    /**
     * 蓝牙名称
     */
    private String blueToothName;
    /**
     * 蓝牙类型
     */
    private String blueToothType;
    /**
     * 用户拉新送的订单服务时长
     */
    private int redPacketsSendPickUp;

    /**
     * This is the return-side counterpart of redPacketsSendPickUp. getStartRentalShopInfo copies
     * both into the start BranchInfo.
     */
    private int redPacketsSendReturn;
    /**
     * 蓝牙钥匙
     */
    private String bluetoothKey;

    /**
     * 调度支持标识
     */
    private int dispatchSupprtFlag;

    /**
     * 执行操作列表
     */
    private List<ActionListBean> actionList;

    /**
     * Rail lists are held by reference. startRailList is handed as the same list object to each
     * BranchInfo built by getStartRentalShopInfo, so later changes to the list are visible there.
     * endRailList is only stored and returned.
     */
    private List<RentalBranchData.PayLoad.Rail> startRailList;
    private List<RentalBranchData.PayLoad.Rail> endRailList;

    /**
     * The coupon data and its enable flag are set independently, and the flag is never derived
     * from whether couponsOfferData is null.
     */
    private CouponsOfferData couponsOfferData;
    private boolean haveCouponsOfferInfoEnable;
    /**
     * 提示描述
     */
    private String bookTipDescription;
    /**
     * 用车页面提示名
     */
    private String bookTipName;
    /**
     * 图片url
     */
    private String pictureUrl;

    /**
     * 城市code
     */
    private String cityId;

    /**
     * urls
     */
    private String shopPicUrl;
    /**
     * Stored independently of shopPicUrl and pictureUrl. No URL is combined with bookTipBasePicUrl
     * here.
     */
    private String usePicUrl;

    /**
     * 计费结束时间
     */
    private String billingEndTime;

    /**
     * 预约取车网点
     */
    private NewV4RentalCurrentOrderInfoData.IntentionRentalShop intentionRentalShop;
    /**
     * 用车时长
     */
    private String bookTime;

    /**
     * 车辆里程
     */
    private float vehicleMileage;

    /**
     * This boolean is set separately from mileageWarning and maxMileage. No comparison between
     * mileage and any limit is made in this class.
     */
    private boolean waringMilleag;

    /**
     * 车辆座位类型
     */
    private String vehicleModel;

    /**
     * This is a separate text field from vehicleModel. Setting one leaves the other unchanged.
     */
    private String vehicleModelStr;

    /**
     * 最大里程
     */
    private int maxMileage;

    /**
     * This is an integer kept beside the boolean waringMilleag. Neither is computed from the
     * other.
     */
    private int mileageWarning;

    /**
     * Held by reference as given, and may be null if never set.
     */
    private List<V4RentalCurrentOrderInfoData.Operation> operationList;

    /**
     * 取车网点名称
     */
    private String startShopName;
    /**
     * The pickup address and latitude are copied as-is into the BranchInfo built by
     * getStartRentalShopInfo, alongside startShopLon.
     */
    private String startShopAddress;
    private String startShopLat;
    /**
     * This single value feeds both the type and the status fields of the built start BranchInfo.
     */
    private int startShopStatus;

    /**
     * When this equals 1, getStartRentalShopInfo uses startRentalShopId as the intention shop id,
     * unless an intentionRentalShop is set.
     */
    private int startShopReturnFlag;

    /**
     * 还车网点ID
     */
    private String endRentalShopId;

    /**
     * The return-shop name, address, coordinates, status and flag are only stored and returned. No
     * BranchInfo is assembled from them here.
     */
    private String endShopAddress;
    private String endShopLat;
    private String endShopLon;
    private int endShopStatus;
    private int endShopReturnFlag;

    /**
     * Kept as text, separate from the seat-type field vehicleModel.
     */
    private String seatsNumber;

    /**
     * Set independently of backTypeValue. No code here derives one from the others.
     */
    private int backTypeStart;
    private int backTypeEnd;

    /**
     * Vehicle coordinates are kept as strings and copied into the start BranchInfo as vehicleLat
     * and vehicleLon.
     */
    private String vehicleLon;
    private String vehicleLat;


    public int getUseType() {
        return useType;
    }

    public V4CurrentRentalOrderViewData setUseType(int useType) {
        this.useType = useType;
        return this;
    }

    public String getBillingEndTime() {
        return billingEndTime;
    }

    public V4CurrentRentalOrderViewData setBillingEndTime(String billingEndTime) {
        this.billingEndTime = billingEndTime;
        return this;
    }

    public String getShopPicUrl() {
        return shopPicUrl;
    }

    public V4CurrentRentalOrderViewData setShopPicUrl(String shopPicUrl) {
        this.shopPicUrl = shopPicUrl;
        return this;
    }

    /**
     * 下单页提示语基础url
     */
    private String bookTipBasePicUrl;

    public String getBookTipBasePicUrl() {
        return bookTipBasePicUrl;
    }

    public V4CurrentRentalOrderViewData setBookTipBasePicUrl(String bookTipBasePicUrl) {
        this.bookTipBasePicUrl = bookTipBasePicUrl;
        return this;
    }

    public String getBookTipDescription() {
        return bookTipDescription;
    }

    public V4CurrentRentalOrderViewData setBookTipDescription(String bookTipDescription) {
        this.bookTipDescription = bookTipDescription;
        return this;
    }

    public String getBookTipName() {
        return bookTipName;
    }

    public V4CurrentRentalOrderViewData setBookTipName(String bookTipName) {
        this.bookTipName = bookTipName;
        return this;
    }

    public int getBookTipType() {
        return bookTipType;
    }

    /**
     * Left unset, this reads as 0, which is the first code listed on the field.
     */
    public V4CurrentRentalOrderViewData setBookTipType(int bookTipType) {
        this.bookTipType = bookTipType;
        return this;
    }

    public String getUsePicUrl() {
        return usePicUrl;
    }

    public V4CurrentRentalOrderViewData setUsePicUrl(String usePicUrl) {
        this.usePicUrl = usePicUrl;
        return this;
    }

    public String getBlueToothName() {
        return blueToothName;
    }

    public V4CurrentRentalOrderViewData setBlueToothName(String blueToothName) {
        this.blueToothName = blueToothName;
        return this;
    }

    public String getBlueToothKey() {
        return blueToothKey;
    }

    public V4CurrentRentalOrderViewData setBlueToothKey(String blueToothKey) {
        this.blueToothKey = blueToothKey;
        return this;
    }

    public String getBlueToothPassword() {
        return blueToothPassword;
    }

    public V4CurrentRentalOrderViewData setBlueToothPassword(String blueToothPassword) {
        this.blueToothPassword = blueToothPassword;
        return this;
    }

    public String getBlueToothType() {
        return blueToothType;
    }

    public V4CurrentRentalOrderViewData setBlueToothType(String blueToothType) {
        this.blueToothType = blueToothType;
        return this;
    }

    public int getRedPacketsSendPickUp() {
        return redPacketsSendPickUp;
    }

    /**
     * This value is copied into the start BranchInfo's redPacketsSendPickUp each time
     * getStartRentalShopInfo runs.
     */
    public V4CurrentRentalOrderViewData setRedPacketsSendPickUp(int redPacketsSendPickUp) {
        this.redPacketsSendPickUp = redPacketsSendPickUp;
        return this;
    }

    public int getRedPacketsSendReturn() {
        return redPacketsSendReturn;
    }

    public V4CurrentRentalOrderViewData setRedPacketsSendReturn(int redPacketsSendReturn) {
        this.redPacketsSendReturn = redPacketsSendReturn;
        return this;
    }

    public int getDispatchSupprtFlag() {
        return dispatchSupprtFlag;
    }

    /**
     * Copied into the dispatchSupportFlag field of the start BranchInfo built by
     * getStartRentalShopInfo.
     */
    public V4CurrentRentalOrderViewData setDispatchSupprtFlag(int dispatchSupprtFlag) {
        this.dispatchSupprtFlag = dispatchSupprtFlag;
        return this;
    }

    public RentalOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public int getFindVehicleModuleType() {
        return findVehicleModuleType;
    }

    public V4CurrentRentalOrderViewData setFindVehicleModuleType(int findVehicleModuleType) {
        this.findVehicleModuleType = findVehicleModuleType;
        return this;
    }

    public String getFindVehicleDevId() {
        return findVehicleDevId;
    }

    public V4CurrentRentalOrderViewData setFindVehicleDevId(String findVehicleDevId) {
        this.findVehicleDevId = findVehicleDevId;
        return this;
    }

    /**
     * Returns the same ValuationData object that was set, not a copy.
     */
    public V4RentalCurrentOrderInfoData.ValuationData getValuationData() {
        return valuationData;
    }

    public V4CurrentRentalOrderViewData setValuationData(V4RentalCurrentOrderInfoData.ValuationData valuationData) {
        this.valuationData = valuationData;
        return this;
    }

    public List<RentalBranchData.PayLoad.Rail> getStartRailList() {
        return startRailList;
    }

    public V4CurrentRentalOrderViewData setStartRailList(List<RentalBranchData.PayLoad.Rail> startRailList) {
        this.startRailList = startRailList;
        return this;
    }

    public List<RentalBranchData.PayLoad.Rail> getEndRailList() {
        return endRailList;
    }

    public V4CurrentRentalOrderViewData setEndRailList(List<RentalBranchData.PayLoad.Rail> endRailList) {
        this.endRailList = endRailList;
        return this;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    /**
     * Void setter, unlike most neighbours, so it ends a chain.
     */
    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public V4CurrentRentalOrderViewData setOrderStatus(RentalOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public Spanned getPriceRuleHtml() {
        return priceRuleHtml;
    }

    /**
     * Takes an already built Spanned. Any conversion from HTML happens in the caller.
     */
    public void setPriceRuleHtml(Spanned priceRuleHtml) {
        this.priceRuleHtml = priceRuleHtml;
    }

    public int getBackTypeValue() {
        return backTypeValue;
    }

    /**
     * An unset field stays 0, which is none of the four codes listed on the field.
     */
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

    public V4CurrentRentalOrderViewData setBookTime(String bookTime) {
        this.bookTime = bookTime;
        return this;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public V4CurrentRentalOrderViewData setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        return this;
    }

    public String getVehicleModelName() {
        return vehicleModelName;
    }

    public V4CurrentRentalOrderViewData setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
        return this;
    }

    public String getVehicleModeId() {
        return vehicleModeId;
    }

    public V4CurrentRentalOrderViewData setVehicleModeId(String vehicleModeId) {
        this.vehicleModeId = vehicleModeId;
        return this;
    }

    public String getVno() {
        return vno;
    }

    public V4CurrentRentalOrderViewData setVno(String vno) {
        this.vno = vno;
        return this;
    }

    public String getVin() {
        return vin;
    }

    public V4CurrentRentalOrderViewData setVin(String vin) {
        this.vin = vin;
        return this;
    }

    /**
     * Mileage is a float here, while maxMileage and mileageWarning are ints. This class does not
     * compare them.
     */
    public float getVehicleMileage() {
        return vehicleMileage;
    }

    public V4CurrentRentalOrderViewData setVehicleMileage(float vehicleMileage) {
        this.vehicleMileage = vehicleMileage;
        return this;
    }

    public String getRunningMileage() {
        return runningMileage;
    }

    public V4CurrentRentalOrderViewData setRunningMileage(String runningMileage) {
        this.runningMileage = runningMileage;
        return this;
    }

    public boolean isHaveRealTimeInfo() {
        return haveRealTimeInfo;
    }

    public void setHaveRealTimeInfo(boolean haveRealTimeInfo) {
        this.haveRealTimeInfo = haveRealTimeInfo;
    }

    public String getSpendsTime() {
        return spendsTime;
    }

    public V4CurrentRentalOrderViewData setSpendsTime(String spendsTime) {
        this.spendsTime = spendsTime;
        return this;
    }

    public String getRealTimeRentalCost() {
        return realTimeRentalCost;
    }

    public V4CurrentRentalOrderViewData setRealTimeRentalCost(String realTimeRentalCost) {
        this.realTimeRentalCost = realTimeRentalCost;
        return this;
    }

    public boolean isLessThanOneMinute() {
        return lessThanOneMinute;
    }

    public void setLessThanOneMinute(boolean lessThanOneMinute) {
        this.lessThanOneMinute = lessThanOneMinute;
    }

    /**
     * rentalCost is declared just below these accessors. Field order does not matter to Java, so
     * this compiles and behaves like any other getter.
     */
    public String getRentalCost() {
        return rentalCost;
    }

    public V4CurrentRentalOrderViewData setRentalCost(String rentalCost) {
        this.rentalCost = rentalCost;
        return this;
    }

    /**
     * 预计费用
     */
    private String rentalCost;

    public String getOriginalAmount() {
        return originalAmount;
    }

    /**
     * The earlier estimate is stored separately from rentalCost. Nothing here compares the two.
     */
    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    public String getStartRentalShopName() {
        return startRentalShopName;
    }

    /**
     * This is not used by getStartRentalShopInfo, which takes its name from startShopName instead.
     */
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

    /**
     * bluetoothKey and blueToothKey are two distinct fields that differ only in capitalization.
     * Setting one never changes what the other accessor returns.
     */
    public String getBluetoothKey() {
        return bluetoothKey;
    }

    public V4CurrentRentalOrderViewData setBluetoothKey(String bluetoothKey) {
        this.bluetoothKey = bluetoothKey;
        return this;
    }

    public V4CurrentRentalOrderViewData setCityId(String cityId) {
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
     * Builds the pickup shop view from the flat start fields each time it is called, instead of
     * returning a stored object.
     */
    public BranchInfo getStartRentalShopInfo() {
        // Assigning a fresh instance here discards whatever was stored before, including a value
        // set through setStartRentalShopInfo.
        startRentalShopInfo = new BranchInfo();

        startRentalShopInfo.branchId = startRentalShopId;
        startRentalShopInfo.name = startShopName;
        startRentalShopInfo.address = startShopAddress;
        startRentalShopInfo.lat = startShopLat;
        // The longitude comes from startShopLon and is stored as lng, next to the latitude from
        // startShopLat.
        startRentalShopInfo.lng = startShopLon;
        //网点类型
        startRentalShopInfo.type = startShopStatus;
        //网点/轨道还车状态
        startRentalShopInfo.returnFlag = startShopReturnFlag;
        // The BranchInfo line type is taken from startOnlineType, so an unset value arrives as 0.
        startRentalShopInfo.lineType = startOnlineType;
        startRentalShopInfo.vehicleLat = vehicleLat;
        startRentalShopInfo.vehicleLon = vehicleLon;
        // The same list object is shared, so the caller and the BranchInfo see the same rails.
        startRentalShopInfo.railList = startRailList;
        // This repeats the source used for type, so type and status always match in the built
        // object.
        startRentalShopInfo.status = startShopStatus;
        startRentalShopInfo.dispatchSupportFlag = dispatchSupprtFlag;
        startRentalShopInfo.redPacketsSendPickUp = redPacketsSendPickUp;
        startRentalShopInfo.redPacketsSendReturn = redPacketsSendReturn;
        // For example, with startRentalShopId "A" and return flag 1, the intention id becomes "A".
        // With any other flag and no intention shop, this method leaves intentionRentalShopId
        // unassigned.
        if (startShopReturnFlag == 1) {
            startRentalShopInfo.intentionRentalShopId = startRentalShopId;
        }
        // This check runs second, so an intention shop overrides the return-flag case. With flag
        // 1, id "A" and an intention shop whose id is "B", the result is "B".
        if (intentionRentalShop != null) {
            startRentalShopInfo.intentionRentalShopId = intentionRentalShop.getId();
        }
        return startRentalShopInfo;
    }

    /**
     * The stored value lasts only until the next getStartRentalShopInfo call, which overwrites it.
     */
    public void setStartRentalShopInfo(BranchInfo startRentalShopInfo) {
        this.startRentalShopInfo = startRentalShopInfo;
    }

    /**
     * No fields are filled in here. The end shop object is returned exactly as the caller stored
     * it.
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
     * This flag is stored as given. The setter does not check it against vehicleMileage or
     * maxMileage.
     */
    public void setWaringMilleag(boolean waringMilleag) {
        this.waringMilleag = waringMilleag;
    }

    public int getBackTypeStart() {
        return backTypeStart;
    }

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

    public V4CurrentRentalOrderViewData setSeatsNumber(String seatsNumber) {
        this.seatsNumber = seatsNumber;
        return this;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public V4CurrentRentalOrderViewData setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
        return this;
    }

    public String getVehicleModelStr() {
        return vehicleModelStr;
    }

    public V4CurrentRentalOrderViewData setVehicleModelStr(String vehicleModelStr) {
        this.vehicleModelStr = vehicleModelStr;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public V4CurrentRentalOrderViewData setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getEvedId() {
        return evedId;
    }

    public V4CurrentRentalOrderViewData setEvedId(String evedId) {
        this.evedId = evedId;
        return this;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public V4CurrentRentalOrderViewData setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
        return this;
    }

    public List<V4RentalCurrentOrderInfoData.Operation> getOperationList() {
        return operationList;
    }

    public V4CurrentRentalOrderViewData setOperationList(List<V4RentalCurrentOrderInfoData.Operation> operationList) {
        this.operationList = operationList;
        return this;
    }

    public int getMaxMileage() {
        return maxMileage;
    }

    public V4CurrentRentalOrderViewData setMaxMileage(int maxMileage) {
        this.maxMileage = maxMileage;
        return this;
    }

    public int getMileageWarning() {
        return mileageWarning;
    }

    public V4CurrentRentalOrderViewData setMileageWarning(int mileageWarning) {
        this.mileageWarning = mileageWarning;
        return this;
    }

    /**
     * This id becomes the BranchInfo branchId and, when the return flag is 1, may also become the
     * intention shop id.
     */
    public String getStartRentalShopId() {
        return startRentalShopId;
    }

    public V4CurrentRentalOrderViewData setStartRentalShopId(String startRentalShopId) {
        this.startRentalShopId = startRentalShopId;
        return this;
    }

    /**
     * This name, not startRentalShopName, is the one copied into the built start BranchInfo.
     */
    public String getStartShopName() {
        return startShopName;
    }

    public V4CurrentRentalOrderViewData setStartShopName(String startShopName) {
        this.startShopName = startShopName;
        return this;
    }

    public String getStartShopAddress() {
        return startShopAddress;
    }

    public V4CurrentRentalOrderViewData setStartShopAddress(String startShopAddress) {
        this.startShopAddress = startShopAddress;
        return this;
    }

    public String getStartShopLon() {
        return startShopLon;
    }

    public V4CurrentRentalOrderViewData setStartShopLon(String startShopLon) {
        this.startShopLon = startShopLon;
        return this;
    }

    public String getStartShopLat() {
        return startShopLat;
    }

    public V4CurrentRentalOrderViewData setStartShopLat(String startShopLat) {
        this.startShopLat = startShopLat;
        return this;
    }

    public int getStartShopStatus() {
        return startShopStatus;
    }

    public V4CurrentRentalOrderViewData setStartShopStatus(int startShopStatus) {
        this.startShopStatus = startShopStatus;
        return this;
    }

    public int getStartShopReturnFlag() {
        return startShopReturnFlag;
    }

    /**
     * Changing this affects how the next getStartRentalShopInfo call picks the intention shop id.
     */
    public V4CurrentRentalOrderViewData setStartShopReturnFlag(int startShopReturnFlag) {
        this.startShopReturnFlag = startShopReturnFlag;
        return this;
    }

    public String getEndRentalShopId() {
        return endRentalShopId;
    }

    public V4CurrentRentalOrderViewData setEndRentalShopId(String endRentalShopId) {
        this.endRentalShopId = endRentalShopId;
        return this;
    }

    /**
     * This is kept apart from endRentalShopName. Setting one does not fill in the other.
     */
    public String getEndShopName() {
        return endShopName;
    }

    public V4CurrentRentalOrderViewData setEndShopName(String endShopName) {
        this.endShopName = endShopName;
        return this;
    }

    public String getEndShopAddress() {
        return endShopAddress;
    }

    public V4CurrentRentalOrderViewData setEndShopAddress(String endShopAddress) {
        this.endShopAddress = endShopAddress;
        return this;
    }

    public String getEndShopLon() {
        return endShopLon;
    }

    public V4CurrentRentalOrderViewData setEndShopLon(String endShopLon) {
        this.endShopLon = endShopLon;
        return this;
    }

    public String getEndShopLat() {
        return endShopLat;
    }

    public V4CurrentRentalOrderViewData setEndShopLat(String endShopLat) {
        this.endShopLat = endShopLat;
        return this;
    }

    public int getEndShopStatus() {
        return endShopStatus;
    }

    public V4CurrentRentalOrderViewData setEndShopStatus(int endShopStatus) {
        this.endShopStatus = endShopStatus;
        return this;
    }

    public int getEndShopReturnFlag() {
        return endShopReturnFlag;
    }

    public V4CurrentRentalOrderViewData setEndShopReturnFlag(int endShopReturnFlag) {
        this.endShopReturnFlag = endShopReturnFlag;
        return this;
    }

    public boolean isHaveBillingRule() {
        return haveBillingRule;
    }

    public V4CurrentRentalOrderViewData setHaveBillingRule(boolean haveBillingRule) {
        this.haveBillingRule = haveBillingRule;
        return this;
    }

    public int getStartOnlineType() {
        return startOnlineType;
    }

    /**
     * Besides being returned here, this value is copied into the start BranchInfo as its lineType.
     * 0, the default, matches neither listed mode.
     */
    public V4CurrentRentalOrderViewData setStartOnlineType(int startOnlineType) {
        this.startOnlineType = startOnlineType;
        return this;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public V4CurrentRentalOrderViewData setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    public String getPower() {
        return power;
    }

    /**
     * Battery level is kept as text, and the setter returns void, so it cannot be chained.
     */
    public void setPower(String power) {
        this.power = power;
    }

    public String getAerCost() {
        return aerCost;
    }

    public V4CurrentRentalOrderViewData setAerCost(String aerCost) {
        this.aerCost = aerCost;
        return this;
    }

    public String getAerUnitPrice() {
        return aerUnitPrice;
    }

    public V4CurrentRentalOrderViewData setAerUnitPrice(String aerUnitPrice) {
        this.aerUnitPrice = aerUnitPrice;
        return this;
    }

    public String getAerHour() {
        return aerHour;
    }

    public V4CurrentRentalOrderViewData setAerHour(String aerHour) {
        this.aerHour = aerHour;
        return this;
    }

    public String getAerCostMaxInTime() {
        return aerCostMaxInTime;
    }

    public V4CurrentRentalOrderViewData setAerCostMaxInTime(String aerCostMaxInTime) {
        this.aerCostMaxInTime = aerCostMaxInTime;
        return this;
    }

    public int getAerSupport() {
        return aerSupport;
    }

    /**
     * An unset field reads as 0, which the field comment lists as showing real-time mileage.
     */
    public V4CurrentRentalOrderViewData setAerSupport(int aerSupport) {
        this.aerSupport = aerSupport;
        return this;
    }

    public int getAerUsed() {
        return aerUsed;
    }

    /**
     * An unset field reads as 0, which the field comment lists as not showing billed mileage.
     */
    public V4CurrentRentalOrderViewData setAerUsed(int aerUsed) {
        this.aerUsed = aerUsed;
        return this;
    }

    public String getVehicleLon() {
        return vehicleLon;
    }

    public V4CurrentRentalOrderViewData setVehicleLon(String vehicleLon) {
        this.vehicleLon = vehicleLon;
        return this;
    }

    public String getVehicleLat() {
        return vehicleLat;
    }

    /**
     * Coordinates set here reach a BranchInfo only when getStartRentalShopInfo is called
     * afterwards.
     */
    public V4CurrentRentalOrderViewData setVehicleLat(String vehicleLat) {
        this.vehicleLat = vehicleLat;
        return this;
    }

    public boolean isHaveCouponsOfferInfoEnable() {
        return haveCouponsOfferInfoEnable;
    }

    /**
     * This flag is independent of couponsOfferData. Callers must set both to keep them consistent.
     */
    public void setHaveCouponsOfferInfoEnable(boolean haveCouponsOfferInfoEnable) {
        this.haveCouponsOfferInfoEnable = haveCouponsOfferInfoEnable;
    }

    public CouponsOfferData getCouponsOfferData() {
        return couponsOfferData;
    }

    public void setCouponsOfferData(CouponsOfferData couponsOfferData) {
        this.couponsOfferData = couponsOfferData;
    }

    public NewV4RentalCurrentOrderInfoData.IntentionRentalShop getIntentionRentalShop() {
        return intentionRentalShop;
    }

    /**
     * The next getStartRentalShopInfo call reads this. A BranchInfo built earlier keeps its old
     * intention id, because each call returns a separate object.
     */
    public V4CurrentRentalOrderViewData setIntentionRentalShop(NewV4RentalCurrentOrderInfoData.IntentionRentalShop intentionRentalShop) {
        this.intentionRentalShop = intentionRentalShop;
        return this;
    }
}
