/*
 * Converts charge pile branch data from the server into map view items. Each payload is first
 * passed to `InitDataUtil.convertData`. Its fields are then copied into a new `MapBranchViewData`,
 * and its numeric strings are parsed to ints.
 */
package com.rental.map.model.convert;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.ChargeBranchData;
import com.soltevio.netmodule.tools.InitDataUtil;
import com.rental.map.data.MapBranchViewData;
import com.rental.theme.utils.Distance;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电桩 网点
 */

public class ChargeShopListConvert {

    private Context context;

    public ChargeShopListConvert(Context context) {
        this.context = context;
    }

    public List<MapBranchViewData> convertData(ChargeBranchData branchData) {
        List<MapBranchViewData> listData = new ArrayList<>();
        for (ChargeBranchData.PayLoad payLoad : branchData.getPayload()) {
            // Called on each payload before any of its fields is read.
            InitDataUtil.convertData(payLoad);
            MapBranchViewData viewData = new MapBranchViewData();
            viewData.setBranchId(payLoad.getRentalShopId());
            viewData.setAddress(payLoad.getAddress());
            // The pile count is written straight to the public field, since there is no setter
            // call for it here.
            viewData.pile = Integer.parseInt(payLoad.getLot());
            viewData.setLat(payLoad.getLatitude());
            viewData.setLng(payLoad.getLongitude());
            viewData.setName(payLoad.getName());
            viewData.setDistance(Distance.calculateDistance(context, payLoad.getLatitude(), payLoad.getLongitude()));
            viewData.setOriginalDistance(Distance.calculateDistance(context, payLoad.getLatitude(), payLoad.getLongitude()));
            // A null or non-numeric string in any parsed field throws `NumberFormatException` and
            // stops the loop.
            viewData.setReturnFlag(Integer.parseInt(payLoad.getReturnFlag()));
            viewData.setStatus(Integer.parseInt(payLoad.getStatus()));
            viewData.setOnlineType(Integer.parseInt(payLoad.getOnlineType()));
            viewData.setType(Integer.parseInt(payLoad.getStatus()));
            viewData.setSpaceCount(Integer.parseInt(payLoad.getSpaceCount()));
            viewData.setOperateFlag(Integer.parseInt(payLoad.getOperateFlag()));
            viewData.setReturnMode(Integer.parseInt(payLoad.getReturnMode()));
            // Item type 1 separates charge piles from rental shops, which use 0.
            viewData.setItemType(1);
            listData.add(viewData);
        }
        return listData;

    }
}
