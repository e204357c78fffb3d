/*
 * Combines a vehicle list response with shop details in one object for the list view. Each
 * constructor stores the vehicle data and, when the hot shop response and its payload are
 * non-empty, looks up the shop in the local database by the payload's rental shop id and hands it
 * to convertShopInfoData. That method builds a new RentalShopInfoData. Dynamic fields such as red
 * packets, dispatch, remind and reservation settings come from the hot data, and static fields
 * such as id, name, address, status, tags and coordinates come from the database row. If the row
 * is missing, shopInfoData stays null.
 */
package com.rental.branch.view.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.soltevio.netmodule.bean.order.RentalShopHotData;
import com.soltevio.netmodule.bean.system.AuthenticationGuideActivityRule;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.theme.utils.EmptyUtils;

import java.util.Arrays;

public class ShopAndVehicleData extends ResponseDataBean {

    public BranchVehicleListData vehicleData;
    public RentalShopInfoData shopInfoData;
    /**
     * Only the four-argument constructor sets guideData; with the three-argument one it stays
     * null.
     */
    public AuthenticationGuideActivityRule guideData;

    public ShopAndVehicleData(Context context, BranchVehicleListData vecleData, RentalShopHotData shopHotData) {
        this.vehicleData = vecleData;
        if (EmptyUtils.isNotEmpty(shopHotData) && EmptyUtils.isNotEmpty(shopHotData.getPayload())) {
            // Static shop fields come from the local database by shop id; a missing record leaves
            // shopInfoData null.
            RentalShopData shopData = DBManager.getInstance(context).queryRentalShopById(shopHotData.getPayload().getRentalShopId());
            convertShopInfoData(shopData, shopHotData);
        }
    }

    /**
     * Works like the three-argument constructor but also keeps guideData; shopInfoData stays null
     * when shopHotData or its payload is empty.
     */
    public ShopAndVehicleData(Context context, BranchVehicleListData vechleData, RentalShopHotData shopHotData, AuthenticationGuideActivityRule guideData) {
        this.vehicleData = vechleData;
        this.guideData = guideData;
        if (EmptyUtils.isNotEmpty(shopHotData) && EmptyUtils.isNotEmpty(shopHotData.getPayload())) {
            RentalShopData shopData = DBManager.getInstance(context).queryRentalShopById(shopHotData.getPayload().getRentalShopId());
            convertShopInfoData(shopData, shopHotData);
        }
    }

    private void convertShopInfoData(RentalShopData shopData, RentalShopHotData shopHotData) {
        // A null database row returns early, before shopInfoData is assigned, so it remains null.
        if (shopData == null) return;
        Gson gson = new Gson();
        // The payload is created first because each setter below writes through getPayload().
        shopInfoData = new RentalShopInfoData();
        shopInfoData.setPayload(new RentalShopInfoData.PayloadBean());
        // These eight values come from the hot response payload, not from the database row.
        shopInfoData.getPayload().setRedPackageList(shopHotData.getPayload().getRedPacketsContent());
        shopInfoData.getPayload().setDispatchSupportFlag(shopHotData.getPayload().getDispatchRuleFlag());
        shopInfoData.getPayload().setVehicleRemindId(shopHotData.getPayload().getVehicleRemindId());
        shopInfoData.getPayload().setVehicleRemindFlag(shopHotData.getPayload().getVehicleRemindFlag());
        shopInfoData.getPayload().setVehicleRemindTime(shopHotData.getPayload().getVehicleRemindTime());
        shopInfoData.getPayload().setSupportRentalReservation(shopHotData.getPayload().isSupportRentalReservation());
        shopInfoData.getPayload().setSupportTestDriveImmediately(shopHotData.getPayload().isSupportTestDriveImmediately());
        shopInfoData.getPayload().setSupportTestDriveReservation(shopHotData.getPayload().isSupportTestDriveReservation());
        // From here on the values come from the database row, so id, name, address and status
        // reflect local data.
        shopInfoData.getPayload().setRentalShopId(shopData.getId());
        shopInfoData.getPayload().setAddress(shopData.getAddress());
        shopInfoData.getPayload().setName(shopData.getName());
        shopInfoData.getPayload().setOnlineType(shopData.getOnlineType());
        shopInfoData.getPayload().setReturnFlag(shopData.getReturnFlag());
        shopInfoData.getPayload().setShopStatus(shopData.getStatus());
        // Tags are stored as a JSON array string. The literal "null" or an empty string gives a
        // null list; any other value is parsed by Gson into a RentalShopTagVo array and wrapped in
        // a fixed-size list by Arrays.asList. For example, "[]" gives an empty list, not null.
        // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
        shopInfoData.getPayload().setRentalShopTagList(!"null".equals(shopData.getRentalShopTagList())
                && !TextUtils.isEmpty(shopData.getRentalShopTagList()) ?
                Arrays.asList(gson.fromJson(shopData.getRentalShopTagList(), RentalShopInfoData.RentalShopTagVo[].class)) : null);
        shopInfoData.getPayload().setLongitude(shopData.getLongitude());
        shopInfoData.getPayload().setLatitude(shopData.getLatitude());
    }
}
