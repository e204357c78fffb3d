/*
 * Branch-selection item holding a pickup branch record and a chosen return branch record, plus
 * order status, return flag and order id; Lombok adds accessors and superclass-inclusive equality.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 选择取/还网点
 */

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class TakeAndReturnBranchData extends BaseSlideListItemData {

    /**
     * BranchInfo defines no equals, so equality on this class compares these two records by
     * reference.
     */
    private BranchInfo takeBranchData,selectRturnBranchData;
    private int orderStatus,returnFlag;
    private String orderId;

    @Getter
    @Setter
    public static class BranchInfo {
        private String name, id, longitude, latitude;

        private String vehicleLongitude;
        private String vehicleLatitude;

    }
}
