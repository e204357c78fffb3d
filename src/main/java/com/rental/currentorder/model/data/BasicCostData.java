/*
 * Slide-list item data carrying four strings for the basic service charge: the charge, its cost,
 * its duration and its unit-time cost. Each setter stores the value as given and returns this, so
 * a caller can fill all four in one chained expression. No value is parsed, checked or derived
 * here.
 */
package com.rental.currentorder.model.data;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

public class BasicCostData extends BaseSlideListItemData {
    private String basicServiceCharge;
    private String basicServiceChargeCost;
    private String basicServiceChargeDuration;
    private String basicServiceChargeUnitTimeCost;

    public String getBasicServiceCharge() {
        return basicServiceCharge;
    }

    /**
     * Returns this rather than void, which is what lets the four setters be chained; fields never
     * set remain null.
     */
    public BasicCostData setBasicServiceCharge(String basicServiceCharge) {
        this.basicServiceCharge = basicServiceCharge;
        return this;
    }

    public String getBasicServiceChargeCost() {
        return basicServiceChargeCost;
    }

    public BasicCostData setBasicServiceChargeCost(String basicServiceChargeCost) {
        this.basicServiceChargeCost = basicServiceChargeCost;
        return this;
    }

    public String getBasicServiceChargeDuration() {
        return basicServiceChargeDuration;
    }

    public BasicCostData setBasicServiceChargeDuration(String basicServiceChargeDuration) {
        this.basicServiceChargeDuration = basicServiceChargeDuration;
        return this;
    }

    public String getBasicServiceChargeUnitTimeCost() {
        return basicServiceChargeUnitTimeCost;
    }

    public BasicCostData setBasicServiceChargeUnitTimeCost(
        String basicServiceChargeUnitTimeCost) {
        this.basicServiceChargeUnitTimeCost = basicServiceChargeUnitTimeCost;
        return this;
    }
}
