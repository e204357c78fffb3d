/*
 * Declares what a map view offers its callers: redrawing, locating, showing region views,
 * clearing, and building or returning marker lists. Most marker methods take a list of
 * MapBranchViewData and an int type, and some variants also take a MapCompleteCallBack. The
 * interface holds no state and no code, so every behaviour comes from the implementation.
 */
package com.rental.map.view;

import com.amap.api.maps.model.Marker;
import com.soltevio.netmodule.bean.branch.VehicleMarkersData;
import com.rental.map.data.MapBranchViewData;
import com.rental.theme.card.MapCompleteCallBack;
import com.rental.theme.model.BranchInfo;

import java.util.List;

public interface IMapFunctionView {

    void updateMap();

    void location();

    List<MapBranchViewData> getBranchOrderByLocation();

    void checkRelationShip(int dataListSize);

    List<Marker> getMarkers();

    void showChina();

    void showBeijing();

    void clearMap();

    void showVehicleMarker(List<VehicleMarkersData.PayloadBean> vehicles);

    void clearCache();

    List<MapBranchViewData> getCacheData();

    void refreshBranchListMarker(int type);

    void refreshMarker(List<MapBranchViewData> dataList, int type);

    /**
     * Same inputs as the two-argument refreshMarker, plus a MapCompleteCallBack passed to the
     * implementation.
     */
    void refreshMarker(List<MapBranchViewData> dataList, int type, MapCompleteCallBack callBack);

    List<MapBranchViewData> freshAgain(int type);

    List<MapBranchViewData> freshAgain(BranchInfo payload, MapCompleteCallBack callBack);

    /**
     * Takes an explicit cache list, while the freshAgain variants take only a type, or a
     * BranchInfo with a callback.
     */
    List<MapBranchViewData> fresh(List<MapBranchViewData> cache, int type);

    void updateMap(List<MapBranchViewData> dataList, int type);

    void showCityMarker();

    List<Marker> getCityMarkers();

    List<Marker> getVehicleMarkers();

    void setCenterBranchID(String branchId);

    void setBookRentalCallBack(MapCompleteCallBack comeAction);
}
