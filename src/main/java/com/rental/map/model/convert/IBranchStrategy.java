/*
 * Declares the three conversions from server replies, optionally joined with stored shops, into
 * map view items. The joining methods take an optional origin location for distances.
 */
package com.rental.map.model.convert;

import com.amap.api.maps.model.LatLng;
import com.soltevio.netmodule.bean.branch.RentalBranchWithParkNum;
import com.soltevio.netmodule.bean.order.RentalOrderShopHotDataList;
import com.soltevio.netmodule.bean.order.RentalShopHotDataList;
import com.rental.map.data.MapBranchViewData;
import com.rental.persistencelib.bean.RentalShopData;

import java.util.List;

/**
 * 网点策略
 */

public interface IBranchStrategy {


    List<MapBranchViewData> convertData(RentalBranchWithParkNum rentalBranchWithParkNum);

    /**
     * Both database variants keep only hot entries whose shop id matches a stored shop.
     */
    List<MapBranchViewData> convertRentalDBData(List<RentalShopData> rentalShopDataList, RentalShopHotDataList rentalShopHotDataList, LatLng transientOriginLocation);

    List<MapBranchViewData> convertRentalOrderDBData(List<RentalShopData> rentalShopDataList, RentalOrderShopHotDataList rentalOrderShopHotDataList, LatLng transientOriginLocation);
}
