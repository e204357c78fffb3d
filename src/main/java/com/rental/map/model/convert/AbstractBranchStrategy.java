/*
 * Converts server and database shop data into `MapBranchViewData` lists for the map. There are
 * three paths. `convertData` turns online branch data plus parking counts into view items.
 * `convertRentalDBData` and `convertRentalOrderDBData` join stored shops with hot data by shop id.
 * Each call resets the shared fields and then fills them in order. Subclasses supply the car count
 * through `calcCarNum(PayLoad)`, which reads `numMap`.
 */
package com.rental.map.model.convert;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.soltevio.netmodule.bean.branch.ParkNumData;
import com.soltevio.netmodule.bean.branch.RentalBranchData;
import com.soltevio.netmodule.bean.branch.RentalBranchWithParkNum;
import com.soltevio.netmodule.bean.order.RentalOrderShopHotDataList;
import com.soltevio.netmodule.bean.order.RentalShopHotDataList;
import com.rental.map.data.MapBranchViewData;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.Distance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抽象 网点策略类
 */

public abstract class AbstractBranchStrategy implements IBranchStrategy {
    /**
     * Maps shop id to the parking number; package-private so subclasses can read it in
     * `calcCarNum`, and rebuilt on each `convertData` call.
     */
    Map<String, Integer> numMap;
    @SuppressWarnings("FieldCanBeLocal")
    private Map<String, RentalShopData> rentalShopDataMap;
    /**
     * Replaced at the start of each conversion, so a returned list is not touched by later calls.
     */
    private List<MapBranchViewData> listData;
    private Context context;

    AbstractBranchStrategy(Context context) {
        this.context = context;
    }

    @Override
    public List<MapBranchViewData> convertData(RentalBranchWithParkNum branchWithParkNum) {
        listData = new ArrayList<>();
        numMap = new HashMap<>();
        // A failing branch code returns an empty list. The park map must be filled before
        // `convertBranchData` runs, because `calcCarNum` reads it for every branch.
        if (ServerCode.get(branchWithParkNum.rentalBranchData.getCode()) == ServerCode.CODE_SUCCESS) {
            convertParkDataToMap(branchWithParkNum.parkNumData);
            convertBranchData(branchWithParkNum.rentalBranchData);
        }

        return listData;
    }

    @Override
    public List<MapBranchViewData> convertRentalDBData(List<RentalShopData> rentalShopDataList, RentalShopHotDataList rentalShopHotDataList, LatLng transientOriginLocation) {
        listData = new ArrayList<>();
        rentalShopDataMap = new HashMap<>();
        // A non-success hot data code gives an empty list even when the database has shops.
        if (ServerCode.get(rentalShopHotDataList.getCode()) == ServerCode.CODE_SUCCESS) {
            convertShopDataToMap(rentalShopDataList);
            convertShopData(rentalShopHotDataList.getPayload(), transientOriginLocation);
        }

        return listData;
    }

    @Override
    public List<MapBranchViewData> convertRentalOrderDBData(List<RentalShopData> rentalShopDataList, RentalOrderShopHotDataList rentalShopHotDataList, LatLng transientOriginLocation) {
        listData = new ArrayList<>();
        rentalShopDataMap = new HashMap<>();
        if (ServerCode.get(rentalShopHotDataList.getCode()) == ServerCode.CODE_SUCCESS) {
            convertShopDataToMap(rentalShopDataList);
            convertOrderShopData(rentalShopHotDataList.getPayload(), transientOriginLocation);
        }

        return listData;
    }

    /**
     * Later rows with a duplicate id overwrite earlier ones, so the last one wins.
     */
    private void convertShopDataToMap(List<RentalShopData> rentalShopDataList) {
        if (rentalShopDataList == null || rentalShopDataList.isEmpty()) {
            return;
        }
        for (RentalShopData shopData : rentalShopDataList) {
            rentalShopDataMap.put(shopData.getId(), shopData);
        }

    }

    private void convertParkDataToMap(ParkNumData parkNumData) {
        // If the park data fails, `numMap` stays empty and subclasses fall back to zero parked
        // vehicles.
        if(ServerCode.get(parkNumData.getCode()) == ServerCode.CODE_SUCCESS){
            for(ParkNumData.Payload payload : parkNumData.getPayload()){
                numMap.put(payload.getRentalShopId(), payload.getNum());
            }
        }
    }

    /**
     * Every numeric field arrives as a string, so a null or non-numeric value makes
     * `Integer.parseInt` throw and aborts the whole conversion. Both the car count and the space
     * count use the subclass's `calcCarNum`, and the type copies the status.
     */
    private void convertBranchData(RentalBranchData rentalBranchData) {
        for(RentalBranchData.PayLoad payLoad : rentalBranchData.getPayload()) {
            MapBranchViewData viewData = new MapBranchViewData()
                    .setBranchId(payLoad.getRentalShopId())
                    .setBranchNo(payLoad.getRentalShopNo())
                    .setAddress(payLoad.getAddress())
                    .setLat(payLoad.getLatitude())
                    .setLng(payLoad.getLongitude())
                    .setName(payLoad.getName())
                    .setDistance(Distance.calculateDistance(context, payLoad.getLatitude(), payLoad.getLongitude()))
                    .setOriginalDistance(Distance.calculateDistance(context, payLoad.getLatitude(), payLoad.getLongitude()))
                    .setOnlineType(Integer.parseInt(payLoad.getOnlineType()))
                    .setReturnFlag(Integer.parseInt(payLoad.getReturnFlag()))
                    .setStatus(Integer.parseInt(payLoad.getStatus()))
                    .setType(Integer.parseInt(payLoad.getStatus()))
                    .setOperateFlag(Integer.parseInt(payLoad.getOperateFlag()))
                    .setDispatchRuleFlag(Integer.parseInt(payLoad.getDispatchRuleFlag()))
                    .setRedPacketsSendPickUp(payLoad.getRedPacketsSendPickUp())
                    .setRedPacketsSendReturn(payLoad.getRedPacketsSendReturn())
                    .setCar(calcCarNum(payLoad))
                    .setSpaceCount(calcCarNum(payLoad))
                    .setRailList(payLoad.getRailList())
                    .setReturnMode(Integer.parseInt(payLoad.getReturnMode()));
            listData.add(viewData);
        }
    }

    /**
     * Only hot entries whose shop id exists in the database map become view items, and they keep
     * the hot list's order. The rail list is parsed from stored JSON unless it is empty or the
     * literal text "null".
     */
    private void convertShopData(List<RentalShopHotDataList.PayloadBean> payloadList, LatLng transientOriginLocation) {
        if (payloadList == null || payloadList.isEmpty()) {
            return;
        }

        Gson gson = new Gson();
        for (RentalShopHotDataList.PayloadBean payLoad : payloadList) {
            RentalShopData data = rentalShopDataMap.get(payLoad.getRentalShopId());
            if (data != null) {
                MapBranchViewData viewData = new MapBranchViewData()
                        .setRailFlag(data.getRailFlag())
                        .setBranchId(data.getId())
                        .setBranchNo(data.getRentalShopNo())
                        .setAddress(data.getAddress())
                        .setLat(String.valueOf(data.getLatitude()))
                        .setLng(String.valueOf(data.getLongitude()))
                        .setName(data.getName())
                        .setDistance(Distance.calculateDistance(data.getLatitude(), data.getLongitude()))
                        .setOriginalDistance(Distance.calculateDistance(data.getLatitude(), data.getLongitude()))
                        .setEndDistance(transientOriginLocation == null ? "0" : Distance.calculateDistance(transientOriginLocation, data.getLatitude(), data.getLongitude()))
                        .setOnlineType(data.getOnlineType())
                        .setReturnFlag(data.getReturnFlag())
                        .setStatus(data.getStatus())
                        .setType(data.getStatus())
                        .setRailList(!"null".equals(data.getRailList()) && !TextUtils.isEmpty(data.getRailList()) ? Arrays.asList(gson.fromJson(data.getRailList(), RentalBranchData.PayLoad.Rail[].class)) : null)
                        .setReturnMode(data.getReturnMode())
                        .setCar(payLoad.getAvailableVehicles())
                        .setDispatchRuleFlag(payLoad.getDispatchRuleFlag())
                        .setRedPacketsSendPickUp(payLoad.getRedPacketsSendPickUp())
                        .setRedPacketsSendReturn(payLoad.getRedPacketsSendReturn())
                        .setVehicleRemindFlag(payLoad.getVehicleRemindFlag())
                        .setSupportRentalReservation(payLoad.isSupportRentalReservation())  //支持租车预约
                        .setSupportTestDriveReservation(payLoad.isSupportTestDriveReservation())//支持试驾预约
                        .setSupportTestDriveImmediately(payLoad.isSupportTestDriveImmediately())//支持立即试驾
                        .setAvailableTestDriveVehicles(payLoad.getAvailableTestDriveVehicles());//可试乘试驾车型列表
                // Item type 0 marks a rental shop; the charge pile converter uses 1.
                viewData.setItemType(0);
                listData.add(viewData);
            }
        }
    }

    /**
     * Works like `convertShopData`, but with two differences. The displayed distance is measured
     * from the given origin when one is present, and falls back to the default distance otherwise.
     * The space count comes from stored capacity minus the order reply's parked vehicles.
     */
    private void convertOrderShopData(List<RentalOrderShopHotDataList.PayloadBean> payloadList, LatLng transientOriginLocation) {
        if (payloadList == null || payloadList.isEmpty()) {
            return;
        }

        Gson gson = new Gson();
        for (RentalOrderShopHotDataList.PayloadBean payLoad : payloadList) {
            RentalShopData data = rentalShopDataMap.get(payLoad.getRentalShopId());
            if (data == null) {
                continue;
            }
            MapBranchViewData viewData = new MapBranchViewData()
                    .setRailFlag(data.getRailFlag())
                    .setBranchId(data.getId())
                    .setBranchNo(data.getRentalShopNo())
                    .setAddress(data.getAddress())
                    .setLat(String.valueOf(data.getLatitude()))
                    .setLng(String.valueOf(data.getLongitude()))
                    .setName(data.getName())
                    .setDistance(transientOriginLocation == null ? Distance.calculateDistance(data.getLatitude(), data.getLongitude()) : Distance.calculateDistance(transientOriginLocation, data.getLatitude(), data.getLongitude()))
                    .setOriginalDistance(Distance.calculateDistance(data.getLatitude(), data.getLongitude()))
                    .setOnlineType(data.getOnlineType())
                    .setReturnFlag(data.getReturnFlag())
                    .setStatus(data.getStatus())
                    .setType(data.getStatus())
                    .setRailList(!"null".equals(data.getRailList()) && !TextUtils.isEmpty(data.getRailList()) ? Arrays.asList(gson.fromJson(data.getRailList(), RentalBranchData.PayLoad.Rail[].class)) : null)
                    .setReturnMode(data.getReturnMode())
                    .setSpaceCount(calcCarNum(data.getCarportTotalCount(), payLoad.getParkingVehiclesNum()))
                    .setDispatchRuleFlag(payLoad.getDispatchRuleFlag())
                    .setRedPacketsSendPickUp(payLoad.getRedPacketsSendPickUp())
                    .setRedPacketsSendReturn(payLoad.getRedPacketsSendReturn());
            listData.add(viewData);

        }
    }

    /**
     * Free spaces clamp at zero: total 10 with 3 parked gives 7, and total 10 with 12 parked gives
     * 0.
     */
    public int calcCarNum(int tCar, int pCar) {
        int temp = tCar - pCar;
        //如果车位数量小于0 等于没有车位
        return temp <= 0 ? 0 : temp;
    }


    /**
     * Each subclass decides which count `convertBranchData` shows as both the cars and the spaces.
     */
    protected abstract int calcCarNum(RentalBranchData.PayLoad payLoad);
}
