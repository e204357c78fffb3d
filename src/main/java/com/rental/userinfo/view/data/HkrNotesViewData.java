/*
 * Holds four figures, a time count, running mileage, charging cost and months, each stored and
 * returned as text exactly as set, with no defaults or formatting.
 */
package com.rental.userinfo.view.data;

public class HkrNotesViewData {

    private String timeCount;
    private String runningMileage;
    private String chargingCost;
    private String months;

    /**
     * Like every getter here, this returns null until its setter has been called, so callers must
     * handle null before display.
     */
    public String getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
    }

    public String getRunningMileage() {
        return runningMileage;
    }

    public void setRunningMileage(String runningMileage) {
        this.runningMileage = runningMileage;
    }

    public String getChargingCost() {
        return chargingCost;
    }

    public void setChargingCost(String chargingCost) {
        this.chargingCost = chargingCost;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }
}
