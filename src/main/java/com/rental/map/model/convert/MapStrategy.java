/*
 * Shows each branch's parked vehicle count from the park data as its car number.
 */
package com.rental.map.model.convert;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.RentalBranchData;

/**
 * 地图策略类
 */

public class MapStrategy extends AbstractBranchStrategy {


    public MapStrategy(Context context) {
        super(context);
    }


    /**
     * A shop missing from the park data counts as 0.
     */
    @Override
    public int calcCarNum(RentalBranchData.PayLoad payLoad) {
        return numMap.get(payLoad.getRentalShopId()) != null ? numMap.get(payLoad.getRentalShopId()) : 0;
    }


}
