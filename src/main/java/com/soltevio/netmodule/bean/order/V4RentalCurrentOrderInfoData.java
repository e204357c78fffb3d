/*
 * Holds the data of a rental order that is in progress, as a response bean whose payload type is
 * PayloadBean. The classes are plain getter and setter holders with no logic. PayloadBean carries
 * the order's status, times, fee breakdown and display flags. It links to VehicleData (which holds
 * VehicleModelData and, through it, AerData), to the start and end RentalShopResult branches, and
 * to ValuationData with its Label list. It also links to OrderShareRuleResult, BlueToothInfoResult
 * and a list of Operation entries. Operation and ValuationData are static nested classes; every
 * other nested class is an inner class, so each instance is bound to an enclosing
 * V4RentalCurrentOrderInfoData. No method checks ranges or nulls, so callers get back exactly what
 * was set.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 当前租赁中订单
 */
public class V4RentalCurrentOrderInfoData extends ResponseDataBean<V4RentalCurrentOrderInfoData.PayloadBean> implements Serializable {


    /**
     * One entry of PayloadBean's operationList. It pairs an action code with its time, both kept
     * as strings; nothing here parses the time or sorts entries, so any ordering comes from how
     * the list was filled.
     */
    public static class Operation implements Serializable {
        private String actionName; //当前操作编码
        private String time;     //当前操作时间

        public String getActionName() {
            return actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Air-conditioning pricing reached only through VehicleModelData.getAerData(). Price, hours
     * and the cap are all strings, so callers must parse them before any arithmetic. Being an
     * inner class, an instance can only be created with an enclosing outer-class instance.
     */
    public class AerData implements Serializable { //空调信息
        /**
         * By its comment this uses a two-value code, while PayloadBean.aerSupport uses a
         * three-value code under the same name. Read each field against its own code set and don't
         * compare them directly. If never set, it stays 0.
         */
        private int aerSupport; //是否空调按天计费包天。1-支持（包天）；0-不支持（按小时）
        private String aerUnitPrice; //单价/天
        private String aerHour;      //空调收费时长 Nh
        private String aerCostMaxInTime;

        public int getAerSupport() {
            return aerSupport;
        }

        public void setAerSupport(int aerSupport) {
            this.aerSupport = aerSupport;
        }

        public String getAerUnitPrice() {
            return aerUnitPrice;
        }

        public void setAerUnitPrice(String aerUnitPrice) {
            this.aerUnitPrice = aerUnitPrice;
        }

        public String getAerHour() {
            return aerHour;
        }

        public void setAerHour(String aerHour) {
            this.aerHour = aerHour;
        }

        public String getAerCostMaxInTime() {
            return aerCostMaxInTime;
        }

        public void setAerCostMaxInTime(String aerCostMaxInTime) {
            this.aerCostMaxInTime = aerCostMaxInTime;
        }
    }

    /**
     * Vehicle snapshot held in PayloadBean.vehicleData. It owns the nested model data, and from
     * there the air-conditioning data, so reaching AerData takes two steps that can each come back
     * null.
     */
    public class VehicleData implements Serializable { //车辆信息
        private String vehicleId;       //车辆id
        /**
         * Whole-number mileage, whereas PayloadBean.runningMileage is a String. Convert one of
         * them before comparing the two.
         */
        private int vehicleMileage;       //里程数
        /**
         * Coordinates are primitive doubles. If never set, both stay 0.0, and that can't be told
         * apart from a real position at latitude 0, longitude 0.
         */
        private double latitude;          //纬度
        private double longitude;         //经度
        /**
         * Nothing clamps this value. Something like 400 or -10 is stored and returned unchanged,
         * so rendering code must normalise it into 0 to 360 itself.
         */
        private int direction;            //车头方向(角度):0~360；0表示正北方向（整型）
        private String vno;               //车牌
        /**
         * Read together with findVehicleDevId. Per the comments, the device ID is expected only
         * when this flag is 1. An unset flag stays 0, the off state.
         */
        private int findVehicleFlag;      //开启寻车模式: 0-未开启，1-开启,默认0
        private String findVehicleDevId;  //寻车设备ID，当开启寻车功能时有实例值
        private VehicleModelData vehicleModelData; // 车型信息,无车型时，返回null

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public int getVehicleMileage() {
            return vehicleMileage;
        }

        public void setVehicleMileage(int vehicleMileage) {
            this.vehicleMileage = vehicleMileage;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getVno() {
            return vno;
        }

        public void setVno(String vno) {
            this.vno = vno;
        }

        public int getFindVehicleFlag() {
            return findVehicleFlag;
        }

        public void setFindVehicleFlag(int findVehicleFlag) {
            this.findVehicleFlag = findVehicleFlag;
        }

        public String getFindVehicleDevId() {
            return findVehicleDevId;
        }

        public void setFindVehicleDevId(String findVehicleDevId) {
            this.findVehicleDevId = findVehicleDevId;
        }

        /**
         * May return null, per the field comment. Check it before calling getAerData() or any
         * other getter on the result.
         */
        public VehicleModelData getVehicleModelData() {
            return vehicleModelData;
        }

        public void setVehicleModelData(VehicleModelData vehicleModelData) {
            this.vehicleModelData = vehicleModelData;
        }
    }

    /**
     * The response payload. Most fee amounts are decimal strings, but minimumCharge is a double
     * and sharedDeductCost is a BigDecimal. Code that sums or compares fees must first convert
     * each one to a single numeric type; for example, comparing actualPayment with minimumCharge
     * means parsing the string first.
     */
    public class PayloadBean implements Serializable {
        /**
         * If never set, this stays 0, which is the not-started code. A missing status and a real 0
         * therefore look the same to readers of getOrderStatus().
         */
        private int orderStatus;                                                  //订单状态 未开启：0 使用中：1  欠费：2
        private int answerFlag;                                                   //是否需要回答测试驾驶问卷
        /**
         * Paired with answerFlag. A null ID means there is no questionnaire to answer, so check
         * for null before using it to load one.
         */
        private String questionnaireId;                                           //问卷ID，若有问卷需回答，返回问卷ID；否则返回null
        private String orderID;
        private String currentTime;                                                 //当前时间点
        private String bookTime;                                                //预定时长
        /**
         * Held as an int while bookTime is a String. The two need converting to a common type
         * before one is compared with the other.
         */
        private int spendsTime;
        private String cityId;                                                  //城市ID
        private String bluetoothKey;                                            //蓝牙钥匙
        /**
         * startBranchData and endBranchData share the RentalShopResult type. Nothing here gives
         * them a default, so either stays null until its setter runs.
         */
        private RentalShopResult startBranchData;//取车网点信息
        private RentalShopResult endBranchData;//还车网点信息
        private String rentalCost;                                                //租车费用
        private String dispatchFee;                                               //调度费用
        /**
         * Governs only whether dispatchFee is shown. The fee string is stored the same way
         * whatever this flag holds, so display code should check the flag rather than testing the
         * fee for emptiness.
         */
        private int dispatchRuleFlag;                                             //是否显示调度费用 1:显示，0：不显示
        private String timeCost;                                                  //计时费用
        private String aerCost;                                                   //空调费用
        /**
         * Three-way code, unlike the two-way AerData.aerSupport. Combined with aerUseFlag it
         * separates "offered but unused" (for example 2 with flag 0) from "offered and used" (2
         * with flag 1).
         */
        private int aerSupport;                                                   //0-不提供空调 1-按天收费 2-按小时收费
        private String mileageCost;                                                //里程费用
        private int aerUseFlag;                                                   //1-已使用空调。0-未使用空调
        private String hkcoin;                                                    //玩赚可用余额
        /**
         * Itemised entries behind the mileageCost total. Nothing here checks that they add up to
         * mileageCost, and the list stays null if never set.
         */
        private List<MileageCostDetail> mileageCostDetail;                        //里程费用明细
        /**
         * Pairs with fragranceCost. When this is 0, per its comment, no fragrance fee applies,
         * even if fragranceCost still holds text.
         */
        private int fragranceCostFlag;//是否收取香薰费，0-不收取，1-收取
        private String fragranceCost;//香薰费用，单位：元

        private String couponAmount;                                              //优惠券抵扣
        private String actualPayment;                                             //实际付款
        private String runningMileage;                                            //行驶里程
        private VehicleData vehicleData;                                          //车辆信息
        private OrderShareRuleResult orderShareRuleResult;                        //分享信息
        private ValuationData valuationData;//估值信息
        private BlueToothInfoResult blueToothInfoResult; // 蓝牙信息
        private List<PaymentInfoBean> paymentInfo; //支付区统一收费信息展示
        /**
         * Binary floating point. An amount such as 0.1 is not held exactly, so compare it with a
         * tolerance, or convert it to BigDecimal before combining it with sharedDeductCost.
         */
        private double minimumCharge;//最低消费金额
        /**
         * BigDecimal keeps decimal amounts exact. It stays null if never set, unlike the primitive
         * minimumCharge, which defaults to 0.0.
         */
        private BigDecimal sharedDeductCost; //共享抵扣金额
        /**
         * Declared without private, so code in the same package can read or replace the list
         * directly as well as through the accessors.
         */
        List<TimeSlotList> timeSlotList;//分时调价规则
        private List<SharedDeductCostVo> sharedDeductDetail; //返回共享抵扣详情
        /**
         * Integer rather than int, so null can mean "not given". Assigning it to an int unboxes it
         * and throws NullPointerException when it is null.
         */
        private Integer businessType;//套餐类型

        private String ubiScore;                                                //（里程/缴费）异常考评
        /**
         * Boxed flag. It can be null, so test it with Integer.valueOf(1).equals(...) or a null
         * check rather than unboxing with == 1.
         */
        private Integer ubiScoreFlag;                                           //（里程/缴费）是否显示，1:显示，0：不显示
        private String ubiScoreH5Url;                                           // （里程/缴费）安全驾驶 -URL
        private String ubiScoreLevelName;                                       //（里程/缴费）安全驾驶考评排名
        private String testDriveCommentDiscount;                                // 试驾车评价优惠金额(金额，单位：元)

        /**
         * Returns the amount string exactly as stored. No formatting, rounding or currency
         * handling happens here.
         */
        public String getActualPayment() {
            return actualPayment;
        }

        public void setActualPayment(String actualPayment) {
            this.actualPayment = actualPayment;
        }

        public String getAerCost() {
            return aerCost;
        }

        public void setAerCost(String aerCost) {
            this.aerCost = aerCost;
        }

        /**
         * Returns the payload's three-way code, not the vehicle model's AerData value of the same
         * name.
         */
        public int getAerSupport() {
            return aerSupport;
        }

        public void setAerSupport(int aerSupport) {
            this.aerSupport = aerSupport;
        }

        public int getAerUseFlag() {
            return aerUseFlag;
        }

        public void setAerUseFlag(int aerUseFlag) {
            this.aerUseFlag = aerUseFlag;
        }

        public int getAnswerFlag() {
            return answerFlag;
        }

        public void setAnswerFlag(int answerFlag) {
            this.answerFlag = answerFlag;
        }

        public String getBluetoothKey() {
            return bluetoothKey;
        }

        public void setBluetoothKey(String bluetoothKey) {
            this.bluetoothKey = bluetoothKey;
        }

        public String getBookTime() {
            return bookTime;
        }

        public void setBookTime(String bookTime) {
            this.bookTime = bookTime;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }


        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getDispatchFee() {
            return dispatchFee;
        }

        public void setDispatchFee(String dispatchFee) {
            this.dispatchFee = dispatchFee;
        }

        public int getDispatchRuleFlag() {
            return dispatchRuleFlag;
        }

        public void setDispatchRuleFlag(int dispatchRuleFlag) {
            this.dispatchRuleFlag = dispatchRuleFlag;
        }

        public String getFragranceCost() {
            return fragranceCost;
        }

        public void setFragranceCost(String fragranceCost) {
            this.fragranceCost = fragranceCost;
        }

        public int getFragranceCostFlag() {
            return fragranceCostFlag;
        }

        public void setFragranceCostFlag(int fragranceCostFlag) {
            this.fragranceCostFlag = fragranceCostFlag;
        }

        public String getHkcoin() {
            return hkcoin;
        }

        public void setHkcoin(String hkcoin) {
            this.hkcoin = hkcoin;
        }

        public String getMileageCost() {
            return mileageCost;
        }

        public void setMileageCost(String mileageCost) {
            this.mileageCost = mileageCost;
        }

        /**
         * Returns the stored list itself, not a copy, so additions or removals by a caller change
         * this bean's contents.
         */
        public List<MileageCostDetail> getMileageCostDetail() {
            return mileageCostDetail;
        }

        public void setMileageCostDetail(List<MileageCostDetail> mileageCostDetail) {
            this.mileageCostDetail = mileageCostDetail;
        }


        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        /**
         * Returns 0 both for a not-started order and for one whose status was never set.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(String questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public String getRentalCost() {
            return rentalCost;
        }

        public void setRentalCost(String rentalCost) {
            this.rentalCost = rentalCost;
        }




        public String getTimeCost() {
            return timeCost;
        }

        public void setTimeCost(String timeCost) {
            this.timeCost = timeCost;
        }

        /**
         * Declared among the methods but behaves like any other field. It holds the Operation
         * entries in whatever order the list had when it was set, and is null until then.
         */
        private List<Operation> operationList;

        /**
         * Returns the package-visible list by reference. Edits through the returned list and
         * direct field access in the package affect the same object.
         */
        public List<TimeSlotList> getTimeSlotList() {
            return timeSlotList;
        }

        public void setTimeSlotList(List<TimeSlotList> timeSlotList) {
            this.timeSlotList = timeSlotList;
        }

        /**
         * May return null. The model data and air-conditioning data behind it can each be null as
         * well, so chained calls need a check at every step.
         */
        public VehicleData getVehicleData() {
            return vehicleData;
        }

        public void setVehicleData(VehicleData vehicleData) {
            this.vehicleData = vehicleData;
        }

        public RentalShopResult getStartBranchData() {
            return startBranchData;
        }

        public void setStartBranchData(RentalShopResult startBranchData) {
            this.startBranchData = startBranchData;
        }

        public RentalShopResult getEndBranchData() {
            return endBranchData;
        }

        public void setEndBranchData(RentalShopResult endBranchData) {
            this.endBranchData = endBranchData;
        }

        /**
         * Returns the same list instance that was set, or null. Operation entries inside it are
         * shared, not copied.
         */
        public List<Operation> getOperationList() {
            return operationList;
        }

        public void setOperationList(List<Operation> operationList) {
            this.operationList = operationList;
        }


        public ValuationData getValuationData() {
            return valuationData;
        }

        public void setValuationData(ValuationData valuationData) {
            this.valuationData = valuationData;
        }

        /**
         * Stores the mileage text unchanged. It is a String even though VehicleData.vehicleMileage
         * is an int.
         */
        public void setRunningMileage(String runningMileage) {
            this.runningMileage = runningMileage;
        }

        public OrderShareRuleResult getOrderShareRuleResult() {
            return orderShareRuleResult;
        }

        public void setOrderShareRuleResult(OrderShareRuleResult orderShareRuleResult) {
            this.orderShareRuleResult = orderShareRuleResult;
        }

        public BlueToothInfoResult getBlueToothInfoResult() {
            return blueToothInfoResult;
        }

        public void setBlueToothInfoResult(BlueToothInfoResult blueToothInfoResult) {
            this.blueToothInfoResult = blueToothInfoResult;
        }

        public String getRunningMileage() { //行驶里程
            return runningMileage;
        }


        public List<PaymentInfoBean> getPaymentInfo() {
            return paymentInfo;
        }

        public void setPaymentInfo(List<PaymentInfoBean> paymentInfo) {
            this.paymentInfo = paymentInfo;
        }

        /**
         * Returns 0.0 when never set, which reads the same as "no minimum charge".
         */
        public double getMinimumCharge() {
            return minimumCharge;
        }

        public void setMinimumCharge(double minimumCharge) {
            this.minimumCharge = minimumCharge;
        }

        /**
         * May return null. Assign it to Integer, or check it first, before using it where an int
         * is expected.
         */
        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public String getUbiScore() {
            return ubiScore;
        }

        public void setUbiScore(String ubiScore) {
            this.ubiScore = ubiScore;
        }

        /**
         * Returns the boxed flag, possibly null. A null result should be treated as "don't show",
         * the same as 0.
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

        public String getTestDriveCommentDiscount() {
            return testDriveCommentDiscount;
        }

        public void setTestDriveCommentDiscount(String testDriveCommentDiscount) {
            this.testDriveCommentDiscount = testDriveCommentDiscount;
        }

        /**
         * Returns null when never set. Callers adding it to other amounts should substitute
         * BigDecimal.ZERO first.
         */
        public BigDecimal getSharedDeductCost() {
            return sharedDeductCost;
        }

        public void setSharedDeductCost(BigDecimal sharedDeductCost) {
            this.sharedDeductCost = sharedDeductCost;
        }

        /**
         * Returns the stored detail list by reference, or null. Nothing here ties its entries to
         * the sharedDeductCost total.
         */
        public List<SharedDeductCostVo> getSharedDeductDetail() {
            return sharedDeductDetail;
        }

        public void setSharedDeductDetail(List<SharedDeductCostVo> sharedDeductDetail) {
            this.sharedDeductDetail = sharedDeductDetail;
        }

        /**
         * Returns the primitive value, so an unset field reads as 0.
         */
        public int getSpendsTime() {
            return spendsTime;
        }

        public void setSpendsTime(int spendsTime) {
            this.spendsTime = spendsTime;
        }
    }

    /**
     * Static nested, so it can be created without an outer instance, unlike most classes around
     * it. The Label elements in its list are inner classes, though, and each of those does need
     * one.
     */
    public static class ValuationData implements Serializable {
        private String id;//估值商城入口
        private String mainTitle;//标题
        private String subTitle;//副标题
        private String currentPricePackage;//估值现价展示
        private String invalidPricePackage;//估值原价展示
        /**
         * Holds Label entries in the order they were set. The list is returned and stored by
         * reference with no copying.
         */
        private List<Label> labels;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getCurrentPricePackage() {
            return currentPricePackage;
        }

        public void setCurrentPricePackage(String currentPricePackage) {
            this.currentPricePackage = currentPricePackage;
        }

        public String getInvalidPricePackage() {
            return invalidPricePackage;
        }

        public void setInvalidPricePackage(String invalidPricePackage) {
            this.invalidPricePackage = invalidPricePackage;
        }

        /**
         * Returns the stored list itself. A caller that sorts or filters it changes what every
         * other reader of this bean sees.
         */
        public List<Label> getLabels() {
            return labels;
        }

        public void setLabels(List<Label> labels) {
            this.labels = labels;
        }
    }

    /**
     * Sharing content and images for the order. Every field is a String except shareWay, an int
     * that stays 0 if never set.
     */
    public class OrderShareRuleResult implements Serializable {  //分享信息内容
        private String orderShareRuleId;         //订单分享规则ID （用于分享内容成功后上报）
        private String shareImage;               //分享图片

        private String shareTitle;              //分享标题
        private String shareDescription;        //分享描述  支付成功后分享文案
        private String shareUrl;                //分享连接
        private String paySuccessImageUrl;     //支付完成后，分享图片
        private String historyOrderImageUrl;   //历史订单样例图片
        private int shareWay;


        public String getOrderShareRuleId() {
            return orderShareRuleId;
        }

        public void setOrderShareRuleId(String orderShareRuleId) {
            this.orderShareRuleId = orderShareRuleId;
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

        public int getShareWay() {
            return shareWay;
        }

        public void setShareWay(int shareWay) {
            this.shareWay = shareWay;
        }
    }


    /**
     * Kept apart from PayloadBean.bluetoothKey. The payload holds both that string and this
     * object, and nothing here keeps the two in step.
     */
    public class BlueToothInfoResult implements Serializable {  //蓝牙信息
        private String blueToothKey;                 //蓝牙广播
        private String blueToothPassword;            //蓝牙连接密码
        /**
         * The type code is a String, not an int. Compare it against the strings "0" and "1"; a
         * numeric comparison won't compile, and == on strings tests identity.
         */
        private String blueToothType;                //蓝牙密钥类型，0：过期，1：不过期
        private String blueToothName;                //蓝牙的name


        public String getBlueToothKey() {
            return blueToothKey;
        }

        public void setBlueToothKey(String blueToothKey) {
            this.blueToothKey = blueToothKey;
        }

        public String getBlueToothPassword() {
            return blueToothPassword;
        }

        public void setBlueToothPassword(String blueToothPassword) {
            this.blueToothPassword = blueToothPassword;
        }

        public String getBlueToothType() {
            return blueToothType;
        }

        public void setBlueToothType(String blueToothType) {
            this.blueToothType = blueToothType;
        }

        public String getBlueToothName() {
            return blueToothName;
        }

        public void setBlueToothName(String blueToothName) {
            this.blueToothName = blueToothName;
        }
    }

    /**
     * Display tag in ValuationData's labels list. The six-character limit in the label comment is
     * not enforced by the setter, so longer text is stored as given. The colour stays an unparsed
     * hex string.
     */
    public class Label implements Serializable {
        private String label;     //标签文案（文字长度限制6个字）
        private String labelDescribe;//标签说明
        private String color;//标签颜色(Hex色值)

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabelDescribe() {
            return labelDescribe;
        }

        public void setLabelDescribe(String labelDescribe) {
            this.labelDescribe = labelDescribe;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * Model details reached through VehicleData. mileageWarning and maxMileage are floats that
     * default to 0, and nothing checks that the warning is lower than the free-mileage limit.
     */
    public class VehicleModelData implements Serializable { //车辆型号信息
        private String vehicleModel;        //车型
        private String vehicleModelName;        //车型名称
        private String vehicleModelId;//车型id
        private String pictureUrl;          //车辆照片链接
        private String vehicleColor;         //车辆颜色
        private float mileageWarning;       //预警里程
        private float maxMileage;           //订单免费限制里程
        /**
         * May be null. Callers must check it before reading any air-conditioning price or hour
         * value.
         */
        private AerData aerData;  //空调信息


        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public String getVehicleModelId() {
            return vehicleModelId;
        }

        public void setVehicleModelId(String vehicleModelId) {
            this.vehicleModelId = vehicleModelId;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getVehicleColor() {
            return vehicleColor;
        }

        public void setVehicleColor(String vehicleColor) {
            this.vehicleColor = vehicleColor;
        }

        public float getMileageWarning() {
            return mileageWarning;
        }

        public void setMileageWarning(float mileageWarning) {
            this.mileageWarning = mileageWarning;
        }

        public float getMaxMileage() {
            return maxMileage;
        }

        public void setMaxMileage(float maxMileage) {
            this.maxMileage = maxMileage;
        }

        public AerData getAerData() {
            return aerData;
        }

        public void setAerData(AerData aerData) {
            this.aerData = aerData;
        }
    }

    /**
     * Used by both startBranchData and endBranchData. Each instance holds only a branch ID and a
     * name as strings.
     */
    public class RentalShopResult implements Serializable {
        private String rentalShopId;//网点ID
        private String name;//网点名称

        public String getRentalShopId() {
            return rentalShopId;
        }

        public void setRentalShopId(String rentalShopId) {
            this.rentalShopId = rentalShopId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
