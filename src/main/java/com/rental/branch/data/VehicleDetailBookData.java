/*
 * Pairs a booking vehicle detail with its valuation rule data. Both fields are set only by the
 * constructor and have no setters, so changing either one needs a new instance.
 */
package com.rental.branch.data;

import com.soltevio.netmodule.bean.branch.BookValuationRuleData;
import com.soltevio.netmodule.bean.branch.BookVehicleDetailData;

public class VehicleDetailBookData {

    private BookVehicleDetailData vehicleDetailData;
    private BookValuationRuleData ruleData;

    public BookVehicleDetailData getVehicleDetailData() {
        return vehicleDetailData;
    }

    public BookValuationRuleData getRuleData() {
        return ruleData;
    }

    public VehicleDetailBookData(BookVehicleDetailData vehicleDetailData, BookValuationRuleData ruleData) {
        this.vehicleDetailData = vehicleDetailData;
        this.ruleData = ruleData;

    }


}
