/*
 * Computes free spaces as the payload's carport total minus the numMap count for its shop, clamped
 * at zero.
 */
package com.rental.map.model.strategy;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.RentalBranchData;

public class OrderStrategy extends AbstractBranchStrategy {

    public OrderStrategy(Context context) {
        super(context);

    }

    @Override
    protected int calcCarNum(RentalBranchData.PayLoad payLoad) {
        int count = numMap.get(payLoad.getRentalShopId()) != null ? numMap.get(payLoad.getRentalShopId()) : 0;
        // The total is a string, so non-numeric text throws NumberFormatException. For example, a
        // total of "8" and a count of 5 give 3, and a count of 9 gives 0.
        int num = Integer.parseInt(payLoad.getCarportTotalCount()) - count;
        return num > 0 ? num : 0;
    }
}
