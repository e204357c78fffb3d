/*
 * Slide-list item carrying a snapshot of the current rental order: identifiers for the order, trip
 * and vehicle; order type, order status, beyond status and use type; power, mileage values, spends
 * time and real-time rental cost; a list of valuation entries; and two flags. Values are stored
 * exactly as set, with no parsing or cross-checking between fields. Every setter except
 * setHaveRealTimeInfo returns this, so a chain of calls can fill the object.
 */
package com.rental.currentorder.model.data;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;

import java.util.List;

public class RealtimeInfoData extends BaseSlideListItemData {
    private String orderId;
    private String tripOrderId;
    private String vno;
    private String pictureUrl;
    private String vehicleModeId;
    private String vin;
    /**
     * The four type and status codes are plain ints that default to 0; no range is checked here.
     */
    private int orderType;
    private int orderStatus;
    private int beyondStatus;
    private int useType;

    private String power;
    /**
     * This is an int, unlike the other mileage fields, and it defaults to 0 when never set.
     */
    private int mileageWarning;
    private String spendsTime;
    /**
     * Mileage is held in two forms, vehicleMileage as a float and runningMileage as a String; each
     * is set on its own, so nothing keeps them in step.
     */
    private float vehicleMileage;
    private String runningMileage;
    private String realTimeRentalCost;
    private String vehicleId;

    /**
     * Both flags start false until their setters run.
     */
    private boolean haveRealTimeInfo;
    private boolean timeout;

    /**
     * Stays null until setValuationDataList runs; the setter keeps the caller's list itself, so
     * changes the caller makes to it later show up here.
     */
    private List<V4RentalCurrentOrderInfoData.ValuationData> valuationDataList;

    public int getUseType() {
        return useType;
    }

    public RealtimeInfoData setUseType(int useType) {
        this.useType = useType;
        return this;
    }

    public List<V4RentalCurrentOrderInfoData.ValuationData> getValuationDataList() {
        return valuationDataList;
    }

    public RealtimeInfoData setValuationDataList(
        List<V4RentalCurrentOrderInfoData.ValuationData> valuationDataList) {
        this.valuationDataList = valuationDataList;
        return this;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public RealtimeInfoData setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public RealtimeInfoData setTimeout(boolean timeout) {
        this.timeout = timeout;
        return this;
    }

    public int getOrderType() {
        return orderType;
    }

    public RealtimeInfoData setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public RealtimeInfoData setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getTripOrderId() {
        return tripOrderId;
    }

    public RealtimeInfoData setTripOrderId(String tripOrderId) {
        this.tripOrderId = tripOrderId;
        return this;
    }

    public String getVno() {
        return vno;
    }

    public RealtimeInfoData setVno(String vno) {
        this.vno = vno;
        return this;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public RealtimeInfoData setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        return this;
    }

    public String getVehicleModeId() {
        return vehicleModeId;
    }

    public RealtimeInfoData setVehicleModeId(String vehicleModeId) {
        this.vehicleModeId = vehicleModeId;
        return this;
    }

    public String getPower() {
        return power;
    }

    public RealtimeInfoData setPower(String power) {
        this.power = power;
        return this;
    }

    public int getMileageWarning() {
        return mileageWarning;
    }

    /**
     * Takes any int; no threshold is applied here.
     */
    public RealtimeInfoData setMileageWarning(int mileageWarning) {
        this.mileageWarning = mileageWarning;
        return this;
    }

    public String getSpendsTime() {
        return spendsTime;
    }

    public RealtimeInfoData setSpendsTime(String spendsTime) {
        this.spendsTime = spendsTime;
        return this;
    }

    public float getVehicleMileage() {
        return vehicleMileage;
    }

    public RealtimeInfoData setVehicleMileage(float vehicleMileage) {
        this.vehicleMileage = vehicleMileage;
        return this;
    }

    public String getRunningMileage() {
        return runningMileage;
    }

    public RealtimeInfoData setRunningMileage(String runningMileage) {
        this.runningMileage = runningMileage;
        return this;
    }

    public String getRealTimeRentalCost() {
        return realTimeRentalCost;
    }

    /**
     * Keeps the cost text exactly as passed in; this class does no number formatting.
     */
    public RealtimeInfoData setRealTimeRentalCost(String realTimeRentalCost) {
        this.realTimeRentalCost = realTimeRentalCost;
        return this;
    }

    public boolean isHaveRealTimeInfo() {
        return haveRealTimeInfo;
    }

    /**
     * Returns void, so it ends a setter chain and has to be called as its own statement.
     */
    public void setHaveRealTimeInfo(boolean haveRealTimeInfo) {
        this.haveRealTimeInfo = haveRealTimeInfo;
    }

    public RealtimeInfoData setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Stores the text as given; no format or length is checked.
     */
    public RealtimeInfoData setVin(String vin) {
        this.vin = vin;
        return this;
    }

    public int getBeyondStatus() {
        return beyondStatus;
    }

    public RealtimeInfoData setBeyondStatus(int beyondStatus) {
        this.beyondStatus = beyondStatus;
        return this;
    }
}
