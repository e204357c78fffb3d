/*
 * Carries one price-rule entry for a slide list, built on BaseSlideListItemData. It holds cost,
 * unit price, hour unit and cap as display strings, an int use flag, and valuation data as both a
 * single ValuationData and a list. The aer* setters return this so they can be chained, while the
 * two valuation setters return void and end a chain. Every value is stored as passed, with no
 * parsing or range checks.
 */
package com.rental.currentorder.model.data;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;

import java.util.List;

public class V4PriceRuleData extends BaseSlideListItemData{
    private String aerCost;//合计时长费用
    /**
     * An int rather than a boolean, so an entry whose flag was never set reads as 0.
     */
    private int aerUsed;//本项是否使用
    private String aerUnitPrice;//单价
    private String aerHour;//时长单位
    private String aerCostMaxInTime;//封顶费用
    private V4RentalCurrentOrderInfoData.ValuationData valuationData;
    /**
     * Kept apart from valuationData; nothing here keeps the single item and the list in step, so a
     * caller must set whichever one the consumer reads.
     */
    private List<V4RentalCurrentOrderInfoData.ValuationData> valuationList;

    public List<V4RentalCurrentOrderInfoData.ValuationData> getValuationList() {
        return valuationList;
    }

    public void setValuationList(List<V4RentalCurrentOrderInfoData.ValuationData> valuationList) {
        this.valuationList = valuationList;
    }

    public String getAerCost() {
        return aerCost;
    }

    public V4PriceRuleData setAerCost(String aerCost) {
        this.aerCost = aerCost;
        return this;
    }

    public int getAerUsed() {
        return aerUsed;
    }

    public V4PriceRuleData setAerUsed(int aerUsed) {
        this.aerUsed = aerUsed;
        return this;
    }

    public String getAerUnitPrice() {
        return aerUnitPrice;
    }

    public V4PriceRuleData setAerUnitPrice(String aerUnitPrice) {
        this.aerUnitPrice = aerUnitPrice;
        return this;
    }

    public String getAerHour() {
        return aerHour;
    }

    public V4PriceRuleData setAerHour(String aerHour) {
        this.aerHour = aerHour;
        return this;
    }

    public String getAerCostMaxInTime() {
        return aerCostMaxInTime;
    }

    public V4PriceRuleData setAerCostMaxInTime(String aerCostMaxInTime) {
        this.aerCostMaxInTime = aerCostMaxInTime;
        return this;
    }

    public V4RentalCurrentOrderInfoData.ValuationData getValuationData() {
        return valuationData;
    }

    public void setValuationData(V4RentalCurrentOrderInfoData.ValuationData valuationData) {
        this.valuationData = valuationData;
    }
}
