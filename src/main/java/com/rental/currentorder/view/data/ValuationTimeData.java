/*
 * Slide list item holding a valuation start and end time as two strings; neither is parsed or
 * checked against the other.
 */
package com.rental.currentorder.view.data;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

public class ValuationTimeData extends BaseSlideListItemData {
    private String valuationStartTime;

    public String getValuationStartTime() {
        return valuationStartTime;
    }

    public void setValuationStartTime(String valuationStartTime) {
        this.valuationStartTime = valuationStartTime;
    }

    public String getValuationEndTime() {
        return valuationEndTime;
    }

    public void setValuationEndTime(String valuationEndTime) {
        this.valuationEndTime = valuationEndTime;
    }

    /**
     * Declared after its accessors; both time fields stay null until set.
     */
    private String valuationEndTime;
}
