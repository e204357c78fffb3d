/*
 * Holds a MapBranchViewData target and a separate branchId, both public fields.
 */
package com.rental.map.event;

import com.rental.map.data.MapBranchViewData;

/**
 * 记录开始快租时的网点数据
 * */
public class QuickRentalEvent {
    public MapBranchViewData target;
    public String branchId;
}
