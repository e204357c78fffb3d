/*
 * Declares the three conversions that turn shop payloads, with or without stored shop records,
 * into map branch items; each takes the current position, which may be null, for distance values.
 */
package com.rental.map.model.strategy;

import com.amap.api.maps.model.LatLng;
import com.soltevio.netmodule.bean.order.RentalOrderShopHotDataList;
import com.soltevio.netmodule.bean.order.RentalShopHotDataList;
import com.rental.map.data.MapBranchViewData;
import com.rental.persistencelib.bean.RentalShopData;

import java.util.List;

public interface IBranchStrategy {


    /**
     * 组装数据
     */
    List<MapBranchViewData> convertRentalDBData(List<RentalShopData> localDataList, RentalShopHotDataList hotDataList, LatLng currentLatLng);


    /**
     * 返车 组装数据
     */
    List<MapBranchViewData> convertRentalOrderDBData(List<RentalShopData> localDataList, RentalOrderShopHotDataList orderHotDataList, LatLng currentLatLng);

    /**
     * 轮询 组装数据
     */
    List<MapBranchViewData> convertRentalOrderShopHotDataList(RentalOrderShopHotDataList orderHotDataList , LatLng currentLatLng);



}
