/*
 * Returns the numMap count for the payload's shop id, or 0 when there is none.
 */
package com.rental.map.model.strategy;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.RentalBranchData;

public class MapStrategy extends AbstractBranchStrategy {
    public MapStrategy(Context context) {
        super(context);
    }

    @Override
    protected int calcCarNum(RentalBranchData.PayLoad payLoad) {
        // The map is read twice; a null entry gives 0.
        return numMap.get(payLoad.getRentalShopId()) != null ? numMap.get(payLoad.getRentalShopId()) : 0;
    }
}
