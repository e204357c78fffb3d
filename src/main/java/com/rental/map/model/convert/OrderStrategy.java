/*
 * Shows each branch's free parking spaces, computed as total capacity minus parked vehicles.
 */
package com.rental.map.model.convert;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.RentalBranchData;

/**
 * 下单页网点策略
 */

public class OrderStrategy extends AbstractBranchStrategy {
    public OrderStrategy(Context context) {
        super(context);
    }

    /**
     * For example, a total of "20" with 5 parked gives 15, and a total of "4" with 6 parked gives
     * 0. A non-numeric total throws.
     */
    @Override
    public int calcCarNum(RentalBranchData.PayLoad payLoad) {
        int parkVehicle = numMap.get(payLoad.getRentalShopId()) != null ? numMap.get(payLoad.getRentalShopId()) : 0;
        int total = Integer.parseInt(payLoad.getCarportTotalCount());
        int remainCarSpace = total - parkVehicle;
        return remainCarSpace <= 0 ? 0 : remainCarSpace;
    }
}
