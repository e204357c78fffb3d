/*
 * Holds the vehicle shown for the current rental order as one slide-list item. It carries identity
 * (plate, id, VIN, model), appearance, hygiene flags, range and power, the parent order's status
 * and id, and live trip figures. Most values are strings passed straight through for display, so
 * figures such as power or running mileage arrive already formatted. Every setter but
 * setHaveRealTimeInfo returns this, so a caller can build the object in one chained expression;
 * that one returns void and must be called as its own statement. No setter validates or converts
 * its input.
 */
package com.rental.currentorder.model.data;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

/**
 * Vehicle 客户车辆模块数据源
 */
public class VehicleInfoData extends BaseSlideListItemData{
    private String vno;//车牌号
    private String vehicleId;
    private String vin;
    private String pictureUrl;
    private String vehicleColor;
    private String seatsNumber;
    private String vehicleModelName;
    private String vehicleModel;
    /**
     * Capitalised unlike the other fields; its setter assigns it without this because the
     * parameter name differs only in the case of its first letter.
     */
    private int FragranceUseStatus;//是否使用了香薰
    private int disinfectFlag;//是否消杀
    private String disinfectDesc;//消杀说明
    /**
     * Spelled vehicleModeId and separate from vehicleModel; each has its own getter and setter and
     * nothing links them.
     */
    private String vehicleModeId;//车型id
    /**
     * Boxed Integer, so it stays null until set, whereas the primitive int and float fields here
     * default to 0.
     */
    private Integer maxMileage;//最大续航
    private String power;//电量
    /**
     * Plain int flag with no constants in this class; an object whose flag was never set reads 0.
     */
    private int mileageWarning;
    private int orderStatus;//大类订单状态
    private String orderId;//大类订单Id
    private String spendsTime;
    /**
     * A float, unlike runningMileage, which is kept as a preformatted string; the two are set
     * independently and nothing converts one into the other.
     */
    private float vehicleMileage;
    private String runningMileage;//当前已行驶里程
    private String realTimeRentalCost;
    /**
     * Only a flag; nothing in this class ties it to whether spendsTime, runningMileage or
     * realTimeRentalCost are actually filled.
     */
    private boolean haveRealTimeInfo;
    /**
     * Stored as any int; the values 1 and 2 named beside it are not enforced, and an object whose
     * type was never set reads 0.
     */
    private int businessType;//1：通用精灵，2：新租车精灵

    public String getDisinfectDesc() {
        return disinfectDesc;
    }

    public VehicleInfoData setDisinfectDesc(String disinfectDesc) {
        this.disinfectDesc = disinfectDesc;
        return this;
    }

    public int getDisinfectFlag() {
        return disinfectFlag;
    }

    public VehicleInfoData setDisinfectFlag(int disinfectFlag) {
        this.disinfectFlag = disinfectFlag;
        return this;
    }

    public int getFragranceUseStatus() {
        return FragranceUseStatus;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * on the left resolves to the field and no this is needed.
     */
    public VehicleInfoData setFragranceUseStatus(int fragranceUseStatus) {
        FragranceUseStatus = fragranceUseStatus;
        return this;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public VehicleInfoData setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public VehicleInfoData setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getVno() {
        return vno;
    }

    public VehicleInfoData setVno(String vno) {
        this.vno = vno;
        return this;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public VehicleInfoData setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        return this;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public VehicleInfoData setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
        return this;
    }

    public String getSeatsNumber() {
        return seatsNumber;
    }

    public VehicleInfoData setSeatsNumber(String seatsNumber) {
        this.seatsNumber = seatsNumber;
        return this;
    }

    public String getVehicleModelName() {
        return vehicleModelName;
    }

    public VehicleInfoData setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
        return this;
    }

    public VehicleInfoData setVehicleModel(String vehicleModel){
        this.vehicleModel = vehicleModel;
        return this;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleModeId() {
        return vehicleModeId;
    }

    public VehicleInfoData setVehicleModeId(String vehicleModeId) {
        this.vehicleModeId = vehicleModeId;
        return this;
    }

    /**
     * May return null, so unboxing the result into an int without a check throws
     * NullPointerException.
     */
    public Integer getMaxMileage() {
        return maxMileage;
    }

    public VehicleInfoData setMaxMileage(Integer maxMileage) {
        this.maxMileage = maxMileage;
        return this;
    }

    public String getPower() {
        return power;
    }

    public VehicleInfoData setPower(String power) {
        this.power = power;
        return this;
    }

    public int getMileageWarning() {
        return mileageWarning;
    }

    public VehicleInfoData setMileageWarning(int mileageWarning) {
        this.mileageWarning = mileageWarning;
        return this;
    }

    public String getSpendsTime() {
        return spendsTime;
    }

    public VehicleInfoData setSpendsTime(String spendsTime) {
        this.spendsTime = spendsTime;
        return this;
    }

    public float getVehicleMileage() {
        return vehicleMileage;
    }

    public VehicleInfoData setVehicleMileage(float vehicleMileage) {
        this.vehicleMileage = vehicleMileage;
        return this;
    }

    public String getRunningMileage() {
        return runningMileage;
    }

    public VehicleInfoData setRunningMileage(String runningMileage) {
        this.runningMileage = runningMileage;
        return this;
    }

    public String getRealTimeRentalCost() {
        return realTimeRentalCost;
    }

    public VehicleInfoData setRealTimeRentalCost(String realTimeRentalCost) {
        this.realTimeRentalCost = realTimeRentalCost;
        return this;
    }

    public boolean isHaveRealTimeInfo() {
        return haveRealTimeInfo;
    }

    /**
     * Returns void, unlike every other setter in this class, so it cannot sit inside a setter
     * chain.
     */
    public void setHaveRealTimeInfo(boolean haveRealTimeInfo) {
        this.haveRealTimeInfo = haveRealTimeInfo;
    }

    public VehicleInfoData setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public VehicleInfoData setBusinessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    public String getVin() {
        return vin;
    }

    public VehicleInfoData setVin(String vin) {
        this.vin = vin;
        return this;
    }
}
