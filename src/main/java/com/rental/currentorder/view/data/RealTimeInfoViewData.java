/*
 * Carries the live figures for an order in progress: elapsed time, distance so far, vehicle
 * odometer, rental cost so far and battery level. Four setters return this so calls can be
 * chained, but setPower returns nothing and has to be called as its own statement.
 */
package com.rental.currentorder.view.data;

/**
 * 显示订单实时信息界面需要的数据
 */
public class RealTimeInfoViewData {
    /**
     * 已产生时长
     */
    private String spendsTime;
    /**
     * 已产生里程
     */
    private String runningMileage;
    /**
     * 车辆总里程
     */
    private int vehicleMileage;
    /**
     * 已产生租金
     */
    private String rentalCost;
    /**
     * 电量数
     */
    private String power;

    public String getSpendsTime() {
        return spendsTime;
    }

    public RealTimeInfoViewData setSpendsTime(String spendsTime) {
        this.spendsTime = spendsTime;
        return this;
    }

    public String getRunningMileage() {
        return runningMileage;
    }

    public RealTimeInfoViewData setRunningMileage(String runningMileage) {
        this.runningMileage = runningMileage;
        return this;
    }

    public int getVehicleMileage() {
        return vehicleMileage;
    }

    /**
     * vehicleMileage is the only numeric field; as an int it reads 0 until set.
     */
    public RealTimeInfoViewData setVehicleMileage(int vehicleMileage) {
        this.vehicleMileage = vehicleMileage;
        return this;
    }

    public String getRentalCost() {
        return rentalCost;
    }

    public RealTimeInfoViewData setRentalCost(String rentalCost) {
        this.rentalCost = rentalCost;
        return this;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
