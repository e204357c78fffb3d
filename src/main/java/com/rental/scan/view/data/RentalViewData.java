/*
 * Public-field holder for a rental screen, covering billing, vehicle, time, mileage and pricing
 * values, plus a list of PriceStyle rules. billingType starts at 1, and startTime, endTime and
 * realPrice start as empty strings rather than null, so they can be concatenated or shown without
 * null checks; every other reference field, styles included, starts null. mileageWarning is the
 * only private field and is read and written through its getter and setter.
 */
package com.rental.scan.view.data;

import java.util.List;

public class RentalViewData {
    public int billingType = 1;
    public String id;
    public String name;
    public int returnFlag;
    public int type;
    public int branchStatus;
    public String pictureUrl;
    public String carNO;
    public int vehicalStatus;
    public int fragranceCostFlag;
    public String fragranceDevId;
    public String initTime;
    public String initMileage;
    public String addTimeMoney;
    public String addMileageMoney;
    public String initMileageMoney;
    public String initTimeMoney;
    public int fragranceFlag;
    public String startTime = "";
    public String endTime = "";
    public String aerCost;
    public String aerHour;
    public String aerUnitPrice;
    public int aerSupport;
    public String vehicleModelStr;
    public Integer seatsNumber;
    //价格规则
    public List<PriceStyle> styles;
    public String shopName;
    public String aerCostMaxInTime;
    public String vehicleMileage;
    public String power;
    public String realPrice = "";

    /**
     * 告警阈值
     */
    private Integer mileageWarning;


    public Integer getMileageWarning() {
        return mileageWarning;
    }

    public void setMileageWarning(Integer mileageWarning) {
        this.mileageWarning = mileageWarning;
    }

    /**
     * One price rule in styles: display color, title and content, plus the id of the valuation
     * rule it belongs to.
     */
    public static class PriceStyle {
        public String id;
        public String color;
        public String title;
        public String content;
        public String valuationRuleId;
    }

}
