/*
 * Models the payload of the current rental order reply and the bean types it nests, passed to
 * ResponseDataBean as its type argument. PayloadBean holds order-level scalars and points to a
 * start and an end BranchDataBean, an IntentionRentalShop and a VehicleDataBean, which in turn
 * holds a VehicleModelDataBean. The pricing, Bluetooth, operation and model AerData fields are
 * typed with classes nested in V4RentalCurrentOrderInfoData, so changing those classes changes
 * this payload too. The branch, shop and vehicle beans are static members of the outer class, not
 * of PayloadBean, so other code names them as NewV4RentalCurrentOrderInfoData.BranchDataBean and
 * so on. Every accessor is a plain getter or setter that keeps the reference it is given.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.branch.RentalBranchData;

import java.io.Serializable;
import java.util.List;

/**
 * 当前租车订单（V4）：计价、操作记录、蓝牙信息沿用 V4RentalCurrentOrderInfoData 的结构
 */
public class NewV4RentalCurrentOrderInfoData extends ResponseDataBean<NewV4RentalCurrentOrderInfoData.PayloadBean> {

    /**
     * Flat holder of the order fields; int fields read 0 and object fields read null until set, so
     * an absent int cannot be told from an explicit 0.
     */
    public static class PayloadBean implements Serializable {
        private String orderID;
        private int orderStatus; //订单状态
        /**
         * With int storage, a bean built without calling setUseType reads 0, the non-V4 value in
         * the note beside it.
         */
        private int useType; //是否为V4用车 1是0不是
        private String cityId;
        /**
         * Kept as text exactly as set; comparing this with bookTime needs parsing by the caller.
         */
        private String currentTime; //当前时间点
        private String bookTime;
        /**
         * Costs are text; new BigDecimal(text) parses them exactly, where a double would round a
         * value such as 0.1.
         */
        private String rentalCost; //租车费用
        /**
         * Text kept as given; separate from blueToothInfoResult, which holds a
         * V4RentalCurrentOrderInfoData type.
         */
        private String bluetoothKey; //蓝牙钥匙
        /**
         * aerUseFlag and fragranceUseFlag are ints; the note beside aerUseFlag lists only 0 and 1,
         * yet any int can be stored.
         */
        private int aerUseFlag; //1-已使用空调。0-未使用空调
        private String aerCost; //空调费用
        private int fragranceUseFlag; //是否使用了香薰
        /**
         * Plain int; nothing here limits it to the two values in the note.
         */
        private int businessType; //1：通用精灵，2：新租车精灵
        /**
         * Start and end share BranchDataBean; passing one instance to both setters makes them the
         * same object, so an edit through one getter shows through the other.
         */
        private BranchDataBean startBranchData; //取车网点信息
        private BranchDataBean endBranchData; //还车网点信息
        /**
         * IntentionRentalShop is a lighter branch type with only an id, a name and text
         * coordinates.
         */
        private IntentionRentalShop intentionRentalShop; //意向还车网点
        private VehicleDataBean vehicleData; //车辆信息
        /**
         * These three fields use types nested in V4RentalCurrentOrderInfoData, so their values can
         * be moved between the two order beans without conversion.
         */
        private V4RentalCurrentOrderInfoData.ValuationData valuationData; //估值信息
        private V4RentalCurrentOrderInfoData.BlueToothInfoResult blueToothInfoResult; //蓝牙信息
        /**
         * Null until set, and the getter hands back the stored list itself.
         */
        private List<V4RentalCurrentOrderInfoData.Operation> operationList; //操作记录

        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getBookTime() {
            return bookTime;
        }

        public void setBookTime(String bookTime) {
            this.bookTime = bookTime;
        }

        public String getRentalCost() {
            return rentalCost;
        }

        public void setRentalCost(String rentalCost) {
            this.rentalCost = rentalCost;
        }

        public String getBluetoothKey() {
            return bluetoothKey;
        }

        public void setBluetoothKey(String bluetoothKey) {
            this.bluetoothKey = bluetoothKey;
        }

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

        public int getFragranceUseFlag() {
            return fragranceUseFlag;
        }

        public void setFragranceUseFlag(int fragranceUseFlag) {
            this.fragranceUseFlag = fragranceUseFlag;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        /**
         * Returns the start branch, or null if none was set.
         */
        public BranchDataBean getStartBranchData() {
            return startBranchData;
        }

        public void setStartBranchData(BranchDataBean startBranchData) {
            this.startBranchData = startBranchData;
        }

        public BranchDataBean getEndBranchData() {
            return endBranchData;
        }

        public void setEndBranchData(BranchDataBean endBranchData) {
            this.endBranchData = endBranchData;
        }

        /**
         * Null when no intended return shop was set.
         */
        public IntentionRentalShop getIntentionRentalShop() {
            return intentionRentalShop;
        }

        public void setIntentionRentalShop(IntentionRentalShop intentionRentalShop) {
            this.intentionRentalShop = intentionRentalShop;
        }

        /**
         * Returns null until setVehicleData is called; the vehicle, model and AerData beans form a
         * chain to null-check level by level.
         */
        public VehicleDataBean getVehicleData() {
            return vehicleData;
        }

        public void setVehicleData(VehicleDataBean vehicleData) {
            this.vehicleData = vehicleData;
        }

        public V4RentalCurrentOrderInfoData.ValuationData getValuationData() {
            return valuationData;
        }

        public void setValuationData(V4RentalCurrentOrderInfoData.ValuationData valuationData) {
            this.valuationData = valuationData;
        }

        public V4RentalCurrentOrderInfoData.BlueToothInfoResult getBlueToothInfoResult() {
            return blueToothInfoResult;
        }

        public void setBlueToothInfoResult(V4RentalCurrentOrderInfoData.BlueToothInfoResult blueToothInfoResult) {
            this.blueToothInfoResult = blueToothInfoResult;
        }

        /**
         * Returns the stored reference, not a copy; callers that edit it change this bean.
         */
        public List<V4RentalCurrentOrderInfoData.Operation> getOperationList() {
            return operationList;
        }

        /**
         * Keeps the given list reference as is, including null.
         */
        public void setOperationList(List<V4RentalCurrentOrderInfoData.Operation> operationList) {
            this.operationList = operationList;
        }
    }

    /**
     * 网点：经纬度为文本；status、onlineType、returnFlag 为数字
     */
    public static class BranchDataBean implements Serializable {
        private String rentalShopId; //网点ID
        private String name; //网点名称
        private String address;
        private String cityId;
        /**
         * Coordinates are text; Double.parseDouble throws NullPointerException when the value was
         * never set and NumberFormatException on non-numeric text.
         */
        private String latitude;
        private String longitude;
        /**
         * status, onlineType and returnFlag are ints, so each reads 0 until set; a 0 here can mean
         * either an explicit 0 or a missing value.
         */
        private int status;
        private int onlineType;
        private int returnFlag;
        /**
         * Unlike the int flags above, this flag is a String, so a missing value is null and
         * Integer.parseInt must be guarded against both null and empty text.
         */
        private String dispatchRuleFlag; //是否支持调度，数字文本，可能为空
        private int redPacketsSendPickUp;
        /**
         * Picture URLs and tip texts are stored as given; each is null until set.
         */
        private String bookPicUrl;
        private String bookTipBasePicUrl;
        private String bookTipName;
        private String bookTipDescription;
        /**
         * Plain int; the note's three codes are not enforced, and 0 is both the first listed code
         * and the default of an unset field.
         */
        private int bookTipType; //提示语类型 0:急速提示语 1:默认提示语 2:自营提示语
        /**
         * Reuses the Rail type nested in RentalBranchData.PayLoad from the branch package; null
         * until set.
         */
        private List<RentalBranchData.PayLoad.Rail> railList; //电子围栏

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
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

        public int getStatus() {
            // Returns 0 when the status was never set.
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getOnlineType() {
            return onlineType;
        }

        public void setOnlineType(int onlineType) {
            this.onlineType = onlineType;
        }

        public int getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(int returnFlag) {
            this.returnFlag = returnFlag;
        }

        public String getDispatchRuleFlag() {
            return dispatchRuleFlag;
        }

        public void setDispatchRuleFlag(String dispatchRuleFlag) {
            this.dispatchRuleFlag = dispatchRuleFlag;
        }

        public int getRedPacketsSendPickUp() {
            return redPacketsSendPickUp;
        }

        public void setRedPacketsSendPickUp(int redPacketsSendPickUp) {
            this.redPacketsSendPickUp = redPacketsSendPickUp;
        }

        public String getBookPicUrl() {
            return bookPicUrl;
        }

        public void setBookPicUrl(String bookPicUrl) {
            this.bookPicUrl = bookPicUrl;
        }

        public String getBookTipBasePicUrl() {
            return bookTipBasePicUrl;
        }

        public void setBookTipBasePicUrl(String bookTipBasePicUrl) {
            this.bookTipBasePicUrl = bookTipBasePicUrl;
        }

        public String getBookTipName() {
            return bookTipName;
        }

        public void setBookTipName(String bookTipName) {
            this.bookTipName = bookTipName;
        }

        public String getBookTipDescription() {
            return bookTipDescription;
        }

        public void setBookTipDescription(String bookTipDescription) {
            this.bookTipDescription = bookTipDescription;
        }

        public int getBookTipType() {
            return bookTipType;
        }

        public void setBookTipType(int bookTipType) {
            this.bookTipType = bookTipType;
        }

        /**
         * Hands back the stored list, not a copy.
         */
        public List<RentalBranchData.PayLoad.Rail> getRailList() {
            return railList;
        }

        /**
         * Stores the reference; later edits to the caller's list are visible here.
         */
        public void setRailList(List<RentalBranchData.PayLoad.Rail> railList) {
            this.railList = railList;
        }
    }

    /**
     * 意向还车网点：经纬度为文本
     */
    public static class IntentionRentalShop implements Serializable {
        /**
         * id is text here, while BranchDataBean names its key rentalShopId; code copying between
         * the two must map the field names by hand.
         */
        private String id;
        private String name;
        /**
         * Coordinates as text; parse before numeric use, guarding against null.
         */
        private String latitude;
        private String longitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }

    /**
     * 车辆：经纬度为文本
     */
    public static class VehicleDataBean implements Serializable {
        /**
         * Vehicle identifiers are all text and stored unchanged.
         */
        private String vehicleId;
        private String vno;
        private String vin;
        private String evdevId;
        /**
         * A float keeps about seven significant digits, so a mileage of 123456.78 is held as
         * 123456.78125 and larger readings lose more of their fraction.
         */
        private float vehicleMileage; //里程数
        private String latitude;
        private String longitude;
        /**
         * int, so a vehicle bean never given this flag reads 0, the not-opened value.
         */
        private int findVehicleFlag; //开启寻车模式: 0-未开启，1-开启
        private String findVehicleDevId; //寻车设备ID
        /**
         * Reads 0 when unset; disinfectDesc is separate text and may be null even when this flag
         * is set.
         */
        private int disinfectFlag; //是否消杀
        private String disinfectDesc; //消杀说明
        /**
         * Nested model bean; null until set, so reading AerData needs two null checks.
         */
        private VehicleModelDataBean vehicleModelData; //车型信息

        /**
         * 车型
         */
        public static class VehicleModelDataBean implements Serializable {
            /**
             * Model identity and picture fields are text, each null until set.
             */
            private String vehicleModel;
            private String vehicleModelName;
            private String vehicleModelId;
            private String pictureUrl;
            private String usePicUrl;
            private String vehicleColor;
            /**
             * maxMileage and mileageWarning hold whole numbers only, unlike the float
             * vehicleMileage; 0 is also what either field reads when unset.
             */
            private int maxMileage; //订单免费限制里程
            private int mileageWarning; //预警里程
            /**
             * Typed with the AerData class nested in V4RentalCurrentOrderInfoData; null until set.
             */
            private V4RentalCurrentOrderInfoData.AerData aerData; //空调信息

            public String getVehicleModel() {
                return vehicleModel;
            }

            public void setVehicleModel(String vehicleModel) {
                this.vehicleModel = vehicleModel;
            }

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

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getUsePicUrl() {
                return usePicUrl;
            }

            public void setUsePicUrl(String usePicUrl) {
                this.usePicUrl = usePicUrl;
            }

            public String getVehicleColor() {
                return vehicleColor;
            }

            public void setVehicleColor(String vehicleColor) {
                this.vehicleColor = vehicleColor;
            }

            public int getMaxMileage() {
                return maxMileage;
            }

            public void setMaxMileage(int maxMileage) {
                this.maxMileage = maxMileage;
            }

            public int getMileageWarning() {
                return mileageWarning;
            }

            public void setMileageWarning(int mileageWarning) {
                this.mileageWarning = mileageWarning;
            }

            public V4RentalCurrentOrderInfoData.AerData getAerData() {
                return aerData;
            }

            public void setAerData(V4RentalCurrentOrderInfoData.AerData aerData) {
                this.aerData = aerData;
            }
        }

        /**
         * Text id; null until set.
         */
        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVno() {
            return vno;
        }

        public void setVno(String vno) {
            this.vno = vno;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getEvdevId() {
            return evdevId;
        }

        public void setEvdevId(String evdevId) {
            this.evdevId = evdevId;
        }

        /**
         * Returns the float as stored; see the precision note on the field.
         */
        public float getVehicleMileage() {
            return vehicleMileage;
        }

        public void setVehicleMileage(float vehicleMileage) {
            this.vehicleMileage = vehicleMileage;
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

        public int getDisinfectFlag() {
            return disinfectFlag;
        }

        public void setDisinfectFlag(int disinfectFlag) {
            this.disinfectFlag = disinfectFlag;
        }

        public String getDisinfectDesc() {
            return disinfectDesc;
        }

        public void setDisinfectDesc(String disinfectDesc) {
            this.disinfectDesc = disinfectDesc;
        }

        /**
         * May return null; check before calling getAerData or other model getters.
         */
        public VehicleModelDataBean getVehicleModelData() {
            return vehicleModelData;
        }

        /**
         * Stores the reference; the model bean is shared with whoever passed it.
         */
        public void setVehicleModelData(VehicleModelDataBean vehicleModelData) {
            this.vehicleModelData = vehicleModelData;
        }
    }
}
