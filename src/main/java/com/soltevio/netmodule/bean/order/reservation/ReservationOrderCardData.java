/*
 * Models the response for one reservation order card as a tree of plain beans. The outer class
 * fixes the payload type of ResponseDataBean to PayloadBean. PayloadBean groups the order's
 * identity and status, its pick-up and return branches, planned and actual times, vehicle,
 * countdowns, optional services, coupon, payments and cost breakdown, and nested static classes
 * give the shape of each sub-object and list entry. Every method is a getter or setter that stores
 * or returns one field as is, so nothing is computed, checked or converted here. No call order is
 * needed, and lists are handed out by reference rather than copied.
 */
package com.soltevio.netmodule.bean.order.reservation;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.order.MileageCostDetail;
import com.soltevio.netmodule.bean.order.ServiceCostData;
import com.soltevio.netmodule.bean.order.TimeSlotList;

import java.util.List;

/**
 * The type argument ties this response class to the nested PayloadBean, so whatever
 * ResponseDataBean does with its type parameter, it does here with PayloadBean.
 */
public class ReservationOrderCardData extends ResponseDataBean<ReservationOrderCardData.PayloadBean> {

    /**
     * Holds the card fields on one flat level plus a few nested beans. Object fields and lists
     * start as null and primitive fields as 0 or 0.0, so a field that was never set reads the same
     * as one set to that default.
     */
    public static class PayloadBean {

        /**
         * Typed as the nested payload of ReservationDriveInfoData, so this card carries that
         * class's shape unchanged, and any change to that type changes what this field holds. It
         * stays null until setValuationRealTimeVO is called.
         */
        private ReservationDriveInfoData.PayloadBean valuationRealTimeVO;

        public ReservationDriveInfoData.PayloadBean getValuationRealTimeVO() {
            return valuationRealTimeVO;
        }

        public void setValuationRealTimeVO(ReservationDriveInfoData.PayloadBean valuationRealTimeVO) {
            this.valuationRealTimeVO = valuationRealTimeVO;
        }

        /**
         * Null until setVehicleData is called, so getVehicleData can return null; check it before
         * reading the vehicle's fields.
         */
        private VehicleDataBean vehicleData;

        public VehicleDataBean getVehicleData() {
            return vehicleData;
        }

        public void setVehicleData(VehicleDataBean vehicleData) {
            this.vehicleData = vehicleData;
        }

        // 订单id
        private String orderId;

        // 订单状态
        private int orderStatus;

        // 城市id
        private String cityId;

        // 取车网点
        private ReservationRentalShopData startBranchData;

        // 还车网点
        private ReservationRentalShopData endBranchData;

        // 网点说明包
        private List<String> branchExplanation;

        // 计价包
        private ValuationDataBean valuationData;

        // 预计取车时间
        private long expectedPickUpTime;
        // 预计还车时间
        private long expectedReturnTime;
        // 实际取车时间
        private long actualPickUpTime;
        // 实际还车时间
        private long actualReturnTime;
        // 订单业务类型
        private int businessType;

        // 订单已操作数据
        private List<OperationListBean> operationList;

        // 预约订单取消时间
        private long rowOffTime;

        // 付款倒计时
        private long payCountDownTime;

        //费用倒计时
        private long costCountDownTime;

        //费用倒计时描述
        private String costCountDownTimeDesc;

        //费用倒计时标示 0 未还车 1 已还车
        private int costCountDownTimeFlag;

        //蓝牙相关信息
        private BlueToothInfoResultData blueToothInfoResult;

        // 优惠信息
        private CouponInfoBean couponInfo;

        // 支付信息
        private List<PaymentInfoBean> paymentInfo;

        // 机场服务费标识 1:需要 0:不需要
        private int aerUseFlag;
        // 机场服务费用
        private String aerCost;
        // 机场服务说明
        private String aerDes;
        // 机场服务支持购买 1:支持 0:不支持
        private int aerSupport;

        // 附近车辆调度费
        private String dispatchFee;

        //附近车辆显示标识 2:显示附近车辆调度费 1：展示调度费规则按钮 0:什么都不展示
        private int dispatchRuleFlag;

        // 香味需求建议费用标记 1:需要 0:不需要
        private int fragranceCostFlag;
        // 香味建议费用
        private String fragranceCost;

        // 香味服务标识 1:开启 0:不开启
        private int fragranceUseFlag;

        // 实付款
        private double actualPayment;

        // 计时费用
        private String timeCost;

        // 计时费用时间段
        private List<TimeSlotList> timeCostList;

        // 里程费
        private String mileageCost;
        // 里程费明细
        private List<MileageCostDetail> mileageCostDetail;
        // 计价费
        private String rentalCost;
        // 预定优选服务费用
        private String bookServiceAmount;

        //售卖里程
        private String runningMileage;
        //起步价
        private double minimumCharge;
        // 预定优选服务费用计算分组
        private List<ServiceCostData> serviceCostList;


        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }


        /**
         * The status is a bare int with no allowed values listed in this bean. An unset status
         * reads as 0, which cannot be told apart from a status set to 0.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }


        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }


        /**
         * The pick-up and return branches share the ReservationRentalShopData type, so only the
         * getter used tells them apart. Both may refer to the same object if one instance was
         * passed to both setters.
         */
        public ReservationRentalShopData getStartBranchData() {
            return startBranchData;
        }

        public void setStartBranchData(ReservationRentalShopData startBranchData) {
            this.startBranchData = startBranchData;
        }


        public ReservationRentalShopData getEndBranchData() {
            return endBranchData;
        }

        public void setEndBranchData(ReservationRentalShopData endBranchData) {
            this.endBranchData = endBranchData;
        }


        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this bean. It is null, not empty, when never set.
         */
        public List<String> getBranchExplanation() {
            return branchExplanation;
        }

        public void setBranchExplanation(List<String> branchExplanation) {
            this.branchExplanation = branchExplanation;
        }


        public ValuationDataBean getValuationData() {
            return valuationData;
        }

        public void setValuationData(ValuationDataBean valuationData) {
            this.valuationData = valuationData;
        }


        /**
         * The four pick-up and return times are longs that stay 0 until set, so 0 is the only
         * marker of a missing time. This bean fixes no unit or time zone for them.
         */
        public long getExpectedPickUpTime() {
            return expectedPickUpTime;
        }

        public void setExpectedPickUpTime(long expectedPickUpTime) {
            this.expectedPickUpTime = expectedPickUpTime;
        }


        public long getExpectedReturnTime() {
            return expectedReturnTime;
        }

        public void setExpectedReturnTime(long expectedReturnTime) {
            this.expectedReturnTime = expectedReturnTime;
        }


        public long getActualPickUpTime() {
            return actualPickUpTime;
        }

        public void setActualPickUpTime(long actualPickUpTime) {
            this.actualPickUpTime = actualPickUpTime;
        }


        public long getActualReturnTime() {
            return actualReturnTime;
        }

        public void setActualReturnTime(long actualReturnTime) {
            this.actualReturnTime = actualReturnTime;
        }


        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        /**
         * Entries keep the order of the list that was set. Each entry's time is a String, unlike
         * the long time fields on this payload, so the two cannot be compared without parsing.
         */
        public List<OperationListBean> getOperationList() {
            return operationList;
        }

        public void setOperationList(List<OperationListBean> operationList) {
            this.operationList = operationList;
        }

        public long getRowOffTime() {
            return rowOffTime;
        }

        public void setRowOffTime(long rowOffTime) {
            this.rowOffTime = rowOffTime;
        }

        /**
         * This countdown and the cost countdown below are stored snapshots, and nothing here
         * decreases them over time. A screen that shows a live countdown must run its own timer
         * from the value that was set.
         */
        public long getPayCountDownTime() {
            return payCountDownTime;
        }

        public void setPayCountDownTime(long payCountDownTime) {
            this.payCountDownTime = payCountDownTime;
        }

        public long getCostCountDownTime() {
            return costCountDownTime;
        }

        public void setCostCountDownTime(long costCountDownTime) {
            this.costCountDownTime = costCountDownTime;
        }

        public String getCostCountDownTimeDesc() {
            return costCountDownTimeDesc;
        }

        public void setCostCountDownTimeDesc(String costCountDownTimeDesc) {
            this.costCountDownTimeDesc = costCountDownTimeDesc;
        }

        /**
         * Because 0 is both the int default and the not-yet-returned value, a flag that was never
         * set reads as not returned. For example, a fresh PayloadBean returns 0 here before any
         * setter runs.
         */
        public int getCostCountDownTimeFlag() {
            return costCountDownTimeFlag;
        }

        public void setCostCountDownTimeFlag(int costCountDownTimeFlag) {
            this.costCountDownTimeFlag = costCountDownTimeFlag;
        }

        public BlueToothInfoResultData getBlueToothInfoResult() {
            return blueToothInfoResult;
        }

        public void setBlueToothInfoResult(BlueToothInfoResultData blueToothInfoResult) {
            this.blueToothInfoResult = blueToothInfoResult;
        }

        public CouponInfoBean getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(CouponInfoBean couponInfo) {
            this.couponInfo = couponInfo;
        }

        public List<PaymentInfoBean> getPaymentInfo() {
            return paymentInfo;
        }

        public void setPaymentInfo(List<PaymentInfoBean> paymentInfo) {
            this.paymentInfo = paymentInfo;
        }

        /**
         * The airport-service flags are ints where 1 means yes, so an unset flag reads 0, the "no"
         * state, and a fresh bean reports the service as neither used nor supported. The cost and
         * description beside them are Strings that stay null until set.
         */
        public int getAerUseFlag() {
            return aerUseFlag;
        }

        public void setAerUseFlag(int aerUseFlag) {
            this.aerUseFlag = aerUseFlag;
        }

        public String getAerCost() {
            return aerCost;
        }

        public void setAerCost(String aerCost) {
            this.aerCost = aerCost;
        }

        public String getAerDes() {
            return aerDes;
        }

        public void setAerDes(String aerDes) {
            this.aerDes = aerDes;
        }

        public int getAerSupport() {
            return aerSupport;
        }

        public void setAerSupport(int aerSupport) {
            this.aerSupport = aerSupport;
        }

        /**
         * The fee is kept as a String with no number format enforced. It is separate from
         * dispatchRuleFlag, which selects what is shown, and neither is derived from the other
         * here.
         */
        public String getDispatchFee() {
            return dispatchFee;
        }

        public void setDispatchFee(String dispatchFee) {
            this.dispatchFee = dispatchFee;
        }

        /**
         * Here the flag is an int, while ReservationRentalShopData keeps a field of the same name
         * as a String. So the int 2 here corresponds to the text "2" there, and the two cannot be
         * compared with == or equals directly.
         */
        public int getDispatchRuleFlag() {
            return dispatchRuleFlag;
        }

        public void setDispatchRuleFlag(int dispatchRuleFlag) {
            this.dispatchRuleFlag = dispatchRuleFlag;
        }

        /**
         * Both fragrance flags follow the same 1-or-0 rule and default to 0 when unset. The cost
         * flag and the use flag are independent fields, so one can be 1 while the other is 0.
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

        public int getFragranceUseFlag() {
            return fragranceUseFlag;
        }

        public void setFragranceUseFlag(int fragranceUseFlag) {
            this.fragranceUseFlag = fragranceUseFlag;
        }

        /**
         * Unlike most cost fields in this bean, which are Strings, the actual payment and the
         * minimum charge are doubles, so summing them with the String costs needs parsing first.
         * Doubles are inexact in binary (0.1 + 0.2 gives 0.30000000000000004), so round when
         * formatting.
         */
        public double getActualPayment() {
            return actualPayment;
        }

        public void setActualPayment(double actualPayment) {
            this.actualPayment = actualPayment;
        }

        public String getTimeCost() {
            return timeCost;
        }

        public void setTimeCost(String timeCost) {
            this.timeCost = timeCost;
        }

        /**
         * Holds the per-slot breakdown behind the time-cost String. The bean does not check that
         * the slots add up to that total.
         */
        public List<TimeSlotList> getTimeCostList() {
            return timeCostList;
        }

        public void setTimeCostList(List<TimeSlotList> timeCostList) {
            this.timeCostList = timeCostList;
        }

        public String getMileageCost() {
            return mileageCost;
        }

        public void setMileageCost(String mileageCost) {
            this.mileageCost = mileageCost;
        }

        /**
         * The details and the mileage-cost String are set separately and are not checked against
         * each other here, the same relation as the time slots above.
         */
        public List<MileageCostDetail> getMileageCostDetail() {
            return mileageCostDetail;
        }

        public void setMileageCostDetail(List<MileageCostDetail> mileageCostDetail) {
            this.mileageCostDetail = mileageCostDetail;
        }

        public String getRentalCost() {
            return rentalCost;
        }

        public void setRentalCost(String rentalCost) {
            this.rentalCost = rentalCost;
        }

        public String getBookServiceAmount() {
            return bookServiceAmount;
        }

        public void setBookServiceAmount(String bookServiceAmount) {
            this.bookServiceAmount = bookServiceAmount;
        }

        /**
         * The sold mileage is a String, while the mileage figures in VehicleDataBean are ints, so
         * comparing them needs a parse first.
         */
        public String getRunningMileage() {
            return runningMileage;
        }

        public void setRunningMileage(String runningMileage) {
            this.runningMileage = runningMileage;
        }

        public double getMinimumCharge() {
            return minimumCharge;
        }

        public void setMinimumCharge(double minimumCharge) {
            this.minimumCharge = minimumCharge;
        }

        /**
         * Holds the groups behind the booking-service amount String. As with the other breakdowns,
         * nothing here ties the list to that amount.
         */
        public List<ServiceCostData> getServiceCostList() {
            return serviceCostList;
        }

        public void setServiceCostList(List<ServiceCostData> serviceCostList) {
            this.serviceCostList = serviceCostList;
        }


        /**
         * Position is kept as latitude and longitude Strings here, whereas
         * ReservationRentalShopData stores its coordinates as doubles, so map code handling both
         * must parse these. Ids are longs and the mileage figures are ints, all 0 until set.
         */
        public static class VehicleDataBean {
            // 车型id
            private long vehicleModelId;
            // 车辆id
            private long vehicleId;
            // 车辆纬度
            private String latitude;
            // 车辆经度
            private String longitude;
            // vin编码
            private String vin;
            // 车牌号
            private String vno;
            // 图片
            private String pictureUrl;
            // 车辆颜色
            private String vehicleColor;
            // 座位数
            private String vehicleModelSeat;
            // 消毒语音播报
            private String disinfectDesc;
            // 车辆当前表显里程（Km)
            private int vehicleMileage;
            // 里程超额提醒 1：提醒 0:不提醒
            private int mileageWarning;
            // 租车剩余里程（Km）
            private int maxMileage;
            // 寻找车辆标识 1:开启
            private int findVehicleFlag;
            // 寻找车辆设备id
            private String findVehicleDevId;
            /**
             * Has no description. It is a String id separate from findVehicleDevId, and nothing in
             * this bean links the two, so each is set and read on its own.
             */
            private String evdevId;


            public long getVehicleModelId() {
                return vehicleModelId;
            }

            public void setVehicleModelId(long vehicleModelId) {
                this.vehicleModelId = vehicleModelId;
            }

            public long getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(long vehicleId) {
                this.vehicleId = vehicleId;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getVno() {
                return vno;
            }

            public void setVno(String vno) {
                this.vno = vno;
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

            public String getVehicleModelSeat() {
                return vehicleModelSeat;
            }

            public void setVehicleModelSeat(String vehicleModelSeat) {
                this.vehicleModelSeat = vehicleModelSeat;
            }

            public String getDisinfectDesc() {
                return disinfectDesc;
            }

            public void setDisinfectDesc(String disinfectDesc) {
                this.disinfectDesc = disinfectDesc;
            }

            /**
             * Mileage figures are whole ints with no fractional part. The mileage warning flag is
             * stored as given, not worked out here from vehicleMileage and maxMileage.
             */
            public int getVehicleMileage() {
                return vehicleMileage;
            }

            public void setVehicleMileage(int vehicleMileage) {
                this.vehicleMileage = vehicleMileage;
            }

            public int getMileageWarning() {
                return mileageWarning;
            }

            public void setMileageWarning(int mileageWarning) {
                this.mileageWarning = mileageWarning;
            }

            public int getMaxMileage() {
                return maxMileage;
            }

            public void setMaxMileage(int maxMileage) {
                this.maxMileage = maxMileage;
            }

            /**
             * Only the value 1 is documented for this flag, and an unset value reads 0, so any
             * value other than 1 should be handled as not enabled.
             */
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

            public String getEvdevId() {
                return evdevId;
            }

            public void setEvdevId(String evdevId) {
                this.evdevId = evdevId;
            }
        }

        /**
         * Describes one entry of the payment list. The amount is a String, and the status is an
         * int whose values are not listed here, so an unset status reads 0.
         */
        public static class PaymentInfoBean {
            // 待处理id
            private String id;
            // 待处理描述
            private String desc;
            // 待处理金额
            private String amount;
            // 待处理标识
            private int status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Holds only two display Strings for the coupon, with no amount or id, and both are null
         * until set.
         */
        public static class CouponInfoBean {
            // 优惠信息标题
            private String title;
            // 内容描述
            private String contentDes;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContentDes() {
                return contentDes;
            }

            public void setContentDes(String contentDes) {
                this.contentDes = contentDes;
            }
        }

        /**
         * One record of an action already taken on the order, kept as name and time Strings in the
         * list order set by the caller.
         */
        public static class OperationListBean {
            // 操作名称
            private String actionName;
            // 操作时间
            private String time;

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
         * The current and invalid price packages are plain Strings rather than nested beans. The
         * int id defaults to 0 when unset, and the labels list is null, not empty, until set.
         */
        public static class ValuationDataBean {
            // 主标题
            private String mainTitle;
            // 副标题
            private String subTitle;
            // 标签列表
            private List<LabelResult> labels;
            // 当前计价包
            private String currentPricePackage;
            // 失效计价包
            private String invalidPricePackage;
            // 租车类型
            private int id;

            public String getCurrentPricePackage() {
                return currentPricePackage;
            }

            public void setCurrentPricePackage(String currentPricePackage) {
                this.currentPricePackage = currentPricePackage;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInvalidPricePackage() {
                return invalidPricePackage;
            }

            public void setInvalidPricePackage(String invalidPricePackage) {
                this.invalidPricePackage = invalidPricePackage;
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

            public List<LabelResult> getLabels() {
                return labels;
            }

            public void setLabels(List<LabelResult> labels) {
                this.labels = labels;
            }
        }

        /**
         * In this file only ValuationDataBean.labels holds these. Each entry pairs a short label
         * with its description, both Strings.
         */
        public static class LabelResult {
            // 标签
            private String label;
            // 标签描述
            private String labelDescribe;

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
        }


    }
}
