/*
 * Builds the list of map branch items by joining stored shop records with a server payload, or,
 * for polling, from the payload alone. Each public conversion first replaces the shared listData
 * and rentalShopDataMap fields, then fills the map, then walks the payload, and returns the list.
 * Because the two join methods read the map filled in the same call, the map must be filled before
 * the payload is walked. Subclasses supply only the payload-based calcCarNum, and read numMap to
 * do it.
 */
package com.rental.map.model.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.soltevio.netmodule.bean.branch.RentalBranchData;
import com.soltevio.netmodule.bean.order.RentalOrderShopHotDataList;
import com.soltevio.netmodule.bean.order.RentalShopHotDataList;
import com.rental.map.data.MapBranchViewData;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.theme.utils.Distance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractBranchStrategy implements IBranchStrategy {
    private Context context;
    /**
     * Output of the current conversion; each public method assigns a new list, so a list returned
     * earlier is not cleared by a later call.
     */
    private List<MapBranchViewData> listData;
    /**
     * Stored shops keyed by id, used to look up the record matching each payload item.
     */
    private Map<String, RentalShopData> rentalShopDataMap;
    /**
     * Per-shop counts keyed by shop id, read by subclass calcCarNum overrides; a missing id counts
     * as zero there.
     */
    Map<String, Integer> numMap ;
    AbstractBranchStrategy(Context context) {
        this.context = context;
    }

    /**
     * The payload object must be non-null, since getPayload is called on it directly.
     */
    @Override
    public List<MapBranchViewData> convertRentalDBData(List<RentalShopData> localDataList, RentalShopHotDataList hotDataList, LatLng currentLatLng) {

        listData = new ArrayList<>();
        rentalShopDataMap = new HashMap<>();

        // Must run before convertShopData, which drops any payload item whose shop id is not in
        // this map.
        convertShopDataToMap(localDataList);
        convertShopData(hotDataList.getPayload(), currentLatLng);
        return listData;
    }

    @Override
    public List<MapBranchViewData> convertRentalOrderDBData(List<RentalShopData> localDataList, RentalOrderShopHotDataList orderHotDataList, LatLng currentLatLng) {

        // Same join as convertRentalDBData, but built with convertOrderShopData, so distance and
        // free-space fields differ.
        listData = new ArrayList<>();
        rentalShopDataMap = new HashMap<>();
        convertShopDataToMap(localDataList);
        convertOrderShopData(orderHotDataList.getPayload() , currentLatLng);
        return listData;
    }

    @Override
    public List<MapBranchViewData> convertRentalOrderShopHotDataList(RentalOrderShopHotDataList orderHotDataList, LatLng currentLatLng) {

        listData = new ArrayList<>();
        rentalShopDataMap = new HashMap<>();
        // No stored shops are read here, so items carry only the payload's own fields.
        convertPollingData(orderHotDataList.getPayload(), currentLatLng);
        return listData;
    }
    /**
     * 创建本地数据  Map
     * @param localDataList
     */
    private void convertShopDataToMap(List<RentalShopData> localDataList){
        // With no stored shops the map stays empty, so the join methods skip every payload item
        // and return an empty list.
        if(localDataList == null || localDataList.isEmpty()){
            return;
        }
        for (RentalShopData rentalShopData: localDataList) {
            // With duplicate ids, the later record replaces the earlier one.
            rentalShopDataMap.put(rentalShopData.getId(),rentalShopData);
        }
    }

    /**
     * 门店数据组装
     */
    private void convertShopData(List<RentalShopHotDataList.PayloadBean> rentalBranchList, LatLng currentLatLng) {
        if (rentalBranchList == null || rentalBranchList.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        MapBranchViewData data;
        for (RentalShopHotDataList.PayloadBean bean : rentalBranchList) {
            RentalShopData rentalShopData = rentalShopDataMap.get(bean.getRentalShopId());
            // Payload shops with no stored record are left out of the result.
            if (rentalShopData == null) {
                continue;
            }
            // Location, name and rail data come from the stored record; vehicle, coupon and
            // reservation fields come from the payload. Distance and originalDistance use the
            // two-argument calculateDistance, while endDistance is measured from currentLatLng and
            // is "0" when it is null. Type is set from the stored status. A rail list of the text
            // "null" or empty gives null; otherwise it is parsed as a JSON array of Rail.
            data = new MapBranchViewData()
                    .setRailFlag(rentalShopData.getRailFlag())
                    .setBranchId(rentalShopData.getId())
                    .setBranchNo(rentalShopData.getRentalShopNo())
                    .setAddress(rentalShopData.getAddress())
                    .setLat(String.valueOf(rentalShopData.getLatitude()))
                    .setLng(String.valueOf(rentalShopData.getLongitude()))
                    .setName(rentalShopData.getName())
                    .setDistance(Distance.calculateDistance(rentalShopData.getLatitude(), rentalShopData.getLongitude()))
                    .setOriginalDistance(Distance.calculateDistance(rentalShopData.getLatitude(), rentalShopData.getLongitude()))
                    .setEndDistance(currentLatLng == null ? "0" : Distance.calculateDistance(currentLatLng, rentalShopData.getLatitude(), rentalShopData.getLongitude()))
                    .setOnlineType(rentalShopData.getOnlineType())
                    .setReturnFlag(rentalShopData.getReturnFlag())
                    .setStatus(rentalShopData.getStatus())
                    .setType(rentalShopData.getStatus())
                    .setRailList(("null".equals(rentalShopData.getRailList()) || TextUtils.isEmpty(rentalShopData.getRailList()) ? null : Arrays.asList(gson.fromJson(rentalShopData.getRailList(), RentalBranchData.PayLoad.Rail[].class))))
                    .setReturnMode(rentalShopData.getReturnMode())
                    .setCar(bean.getAvailableVehicles())
                    .setDispatchRuleFlag(bean.getDispatchRuleFlag())
                    .setRedPacketsSendPickUp(bean.getRedPacketsSendPickUp())
                    .setRedPacketsSendReturn(bean.getRedPacketsSendReturn())
                    .setVehicleRemindFlag(bean.getVehicleRemindFlag())
                    .setSupportRentalReservation(bean.isSupportRentalReservation())
                    .setSupportTestDriveReservation(bean.isSupportTestDriveReservation())
                    .setSupportTestDriveImmediately(bean.isSupportTestDriveImmediately())
                    .setCouponFlag(bean.getCouponFlag())
                    .setCouponId(bean.getCouponId())
                    .setHavePublic(bean.isHavePublic())
                    .setAvailableTestDriveVehicles(bean.getAvailableTestDriveVehicles());
            // Every item from this path gets item type 0.
            data.setItemType(0);
            listData.add(data);
        }

    }

    /**
     * 订单门店数据组装
     */
    private void convertOrderShopData(List<RentalOrderShopHotDataList.PayloadBean> orderRentalBranchList, LatLng currentLatLng){

        if(orderRentalBranchList == null || orderRentalBranchList.isEmpty()){
            return;
        }
        Gson gson = new Gson();
        for (RentalOrderShopHotDataList.PayloadBean bean: orderRentalBranchList) {
            RentalShopData rentalShopData = rentalShopDataMap.get(bean.getRentalShopId());
            if(rentalShopData == null){
                continue;
            }
            // Unlike convertShopData, distance here is measured from currentLatLng when one is
            // given, falling back to the two-argument form; no endDistance or item type is set.
            // Free spaces come from the stored carport total minus the payload's parked count.
            MapBranchViewData data = new MapBranchViewData()
                    .setRailFlag(rentalShopData.getRailFlag())
                    .setBranchId(rentalShopData.getId())
                    .setBranchNo(rentalShopData.getRentalShopNo())
                    .setAddress(rentalShopData.getAddress())
                    .setLat(String.valueOf(rentalShopData.getLatitude()))
                    .setLng(String.valueOf(rentalShopData.getLongitude()))
                    .setName(rentalShopData.getName())
                    .setDistance(currentLatLng == null ? Distance.calculateDistance(rentalShopData.getLatitude(),rentalShopData.getLongitude())
                            : Distance.calculateDistance(currentLatLng,rentalShopData.getLatitude(),rentalShopData.getLongitude()))
                    .setOriginalDistance(Distance.calculateDistance(rentalShopData.getLatitude(),rentalShopData.getLongitude()))
                    .setOnlineType(rentalShopData.getOnlineType())
                    .setReturnFlag(rentalShopData.getReturnFlag())
                    .setStatus(rentalShopData.getStatus())
                    .setType(rentalShopData.getStatus())
                    .setRailList(("null".equals(rentalShopData.getRailList()) || TextUtils.isEmpty(rentalShopData.getRailList())  ? null : Arrays.asList(gson.fromJson(rentalShopData.getRailList(), RentalBranchData.PayLoad.Rail[].class))))
                    .setReturnMode(rentalShopData.getReturnMode())
                    .setSpaceCount(calcCarNum(rentalShopData.getCarportTotalCount() , bean.getParkingVehiclesNum()))
                    .setDispatchRuleFlag(bean.getDispatchRuleFlag())
                    .setOverParkState(bean.getOverParkState())
                    .setRedPacketsSendPickUp(bean.getRedPacketsSendPickUp())
                    .setRedPacketsSendReturn(bean.getRedPacketsSendReturn());
            listData.add(data);

        }

    }

    /**
     * 轮询 数据组装
     */
    private void convertPollingData(List<RentalOrderShopHotDataList.PayloadBean> orderRentalBranchList, LatLng currentLatLng){

        if(orderRentalBranchList == null || orderRentalBranchList.isEmpty()){
            return;
        }
        Gson gson = new Gson();
        for (RentalOrderShopHotDataList.PayloadBean bean: orderRentalBranchList) {
                // The map is assigned just before this method is called, so no item is skipped
                // here.
                if(rentalShopDataMap == null ){
                    continue;
                }
            // Only the shop id, dispatch, over-park and red-packet fields come from the payload;
            // returnFlag is always set to 2.
            MapBranchViewData data = new MapBranchViewData()
                    .setBranchId(bean.getRentalShopId())
                    .setDispatchRuleFlag(bean.getDispatchRuleFlag())
                    .setOverParkState(bean.getOverParkState())
                    .setRedPacketsSendPickUp(bean.getRedPacketsSendPickUp())
                    .setReturnFlag(2)
                    .setRedPacketsSendReturn(bean.getRedPacketsSendReturn());

            listData.add(data);

        }
    }

    /**
     * Free spaces are clamped at zero. For example, 10 spaces and 3 parked give 7, while 10 spaces
     * and 12 parked give -2, which returns 0.
     */
    private int calcCarNum(int carportTotalCount, int parkingVehiclesNum) {
        int num = carportTotalCount - parkingVehiclesNum;
        return num <= 0 ? 0 : num;
    }

    /**
     * Payload-based count supplied by each subclass from numMap.
     */
    protected abstract int calcCarNum(RentalBranchData.PayLoad payLoad);


}
