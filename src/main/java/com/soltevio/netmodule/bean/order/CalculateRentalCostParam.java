/*
 * Holds the inputs of a rental cost calculation as a plain bean that does not extend
 * ResponseDataBean. vehicleId, valuationId, spendsTime and mileage stay strings with no parsing or
 * range check, so any numeric handling of them happens outside this class.
 */
package com.soltevio.netmodule.bean.order;

public class CalculateRentalCostParam {
    private String vehicleId;
    private String valuationId;
    private String spendsTime;
    private String mileage;
    /**
     * The three booleans are primitives and start false. A new instance therefore has aerChoice,
     * userEstimated and cancleRequestEnable all off until a setter turns them on.
     */
    private boolean aerChoice;
    private boolean userEstimated;
    private boolean cancleRequestEnable;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getValuationId() {
        return valuationId;
    }

    public void setValuationId(String valuationId) {
        this.valuationId = valuationId;
    }

    public String getSpendsTime() {
        return spendsTime;
    }

    public void setSpendsTime(String spendsTime) {
        this.spendsTime = spendsTime;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public boolean isAerChoice() {
        return aerChoice;
    }

    public void setAerChoice(boolean aerChoice) {
        this.aerChoice = aerChoice;
    }

    public boolean isUserEstimated() {
        return userEstimated;
    }

    public void setUserEstimated(boolean userEstimated) {
        this.userEstimated = userEstimated;
    }

    public boolean isCancleRequestEnable() {
        return cancleRequestEnable;
    }

    public void setCancleRequestEnable(boolean cancleRequestEnable) {
        this.cancleRequestEnable = cancleRequestEnable;
    }
}
