/*
 * Response bean holding two independently set parts, a RentalShopHotData and a BranchOverallData;
 * nothing links the two, and either may be null.
 */
package com.rental.currentorder.model.data;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.branch.BranchOverallData;
import com.soltevio.netmodule.bean.order.RentalShopHotData;

public class RentalShopHotAndOverallData extends ResponseDataBean {

    private RentalShopHotData rentalShopHotData;//热车API返回的数据
    private BranchOverallData overallData;//对应的网点信息

    @Override
    public String toString() {
        return "RentalShopHotAndOverallData{" +
            "rentalShopHotData=" + rentalShopHotData +
            ", overallData=" + overallData +
            '}';
    }

    public RentalShopHotData getRentalShopHotData() {
        return rentalShopHotData;
    }

    public void setRentalShopHotData(
        RentalShopHotData rentalShopHotData) {
        this.rentalShopHotData = rentalShopHotData;
    }

    public BranchOverallData getOverallData() {
        return overallData;
    }

    public void setOverallData(BranchOverallData overallData) {
        this.overallData = overallData;
    }
}
