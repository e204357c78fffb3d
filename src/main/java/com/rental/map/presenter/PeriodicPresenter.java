/*
 * Backs the map screen for periodic rentals by picking a city id from shared preferences and
 * forwarding requests to PeriodicModel. Order-related loads (requestOrderShops and
 * pollingMarkerData) prefer the city of an order in use, use OrderStrategy and pass a map
 * coordinate. requestRentalShops uses the switched city with MapStrategy. Shop taps load a shop's
 * vehicle list behind an optional loading layer and open the list page on the MapFragment, while
 * order hot data is a direct pass-through to the model.
 */
package com.rental.map.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.RentalOrderShopHotData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.view.data.ShopAndVehicleData;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.fragment.MapFragment;
import com.rental.map.model.PeriodicModel;
import com.rental.map.model.strategy.IBranchStrategy;
import com.rental.map.model.strategy.MapStrategy;
import com.rental.map.model.strategy.OrderStrategy;
import com.rental.theme.ILayerView;
import com.rental.theme.enu.RentalOrderStatus;

import java.util.List;

public class PeriodicPresenter {

    private PeriodicModel periodicModel;

    private Context context;

    /**
     * Used for the plain shop-and-vehicle-count load; orderStrategy below serves the order and
     * polling loads.
     */
    private IBranchStrategy mapStrategy;

    private IBranchStrategy orderStrategy;

    public PeriodicPresenter(Context context) {
        this.context = context;
        this.periodicModel = new PeriodicModel(context);
        mapStrategy = new MapStrategy(context);
        orderStrategy = new OrderStrategy(context);
    }

    /**
     * True only when the cached order card status equals the RENTALING or STOP_COST code; the
     * stored value must be an Integer for the cast, and a missing value reads as 0.
     */
    private boolean isInUseOrder() {
        boolean isOrderStatus = false;
        int status = (int) SharePreferencesUtil.get(context, "order_card_status", 0);
        if ((status == RentalOrderStatus.RENTALING.getCode()
                || status == RentalOrderStatus.STOP_COST.getCode())) {
            isOrderStatus = true;
        }
        return isOrderStatus;
    }

    /**
     * Resolution order is the order city if an order is in use, otherwise the switched city, then
     * the local city defaulting to "1". Unlike requestRentalShops there is no failure callback, so
     * the request is sent whatever the lookups return.
     */
    public void requestOrderShops(LatLng leftOrRightCenterLatLng, OnGetDataListener<List<MapBranchViewData>> listener){
        String cityId;
        if(isInUseOrder()){//订单使用中，请求订单所在城市
            String orderCityId = SharePreferencesUtil.get(context, "order_city_id", "").toString();
            cityId = orderCityId;
        }else{//否则根据切换城市
            String switchCityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
            cityId = switchCityId;
        }

        if(TextUtils.isEmpty(cityId)){
            String cityIdStr =  SharePreferencesUtil.get(context,"local_city_id","1").toString();
            cityId = cityIdStr;
        }
        periodicModel.requestShopInfoAndParkNumInOrder(listener,cityId, orderStrategy, leftOrRightCenterLatLng);
    }

    public void requestRentalShops(OnGetDataListener<List<MapBranchViewData>> listener){
        String switchCityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
        String cityId = switchCityId;
        if(TextUtils.isEmpty(switchCityId)){
            String cityIdStr =  SharePreferencesUtil.get(context,"local_city_id","1").toString();
            cityId = cityIdStr;
        }
        // Reached only when the local city read back is itself empty, since its default is "1";
        // the listener fails without a network call.
        if(TextUtils.isEmpty(cityId)){
            listener.fail(null, "城市定位失败，请稍后重试！");
            return;
        }
        periodicModel.requestShopInfoAndVehicleNum(listener,cityId, mapStrategy);
    }

    public void showShopAndVehicleList(String shopId,
                                             final MapFragment view,
                                             final ILayerView layerView){
        // layerView is optional; with null the request runs without a loading indicator.
        if(layerView != null){
            layerView.showLoading();
        }

        periodicModel.requestShopAndVehicleList(context,shopId, new OnGetDataListener<ShopAndVehicleData>(){

            @Override
            public void success(ShopAndVehicleData data) {
                if(layerView != null){
                    layerView.hideLoading();
                }

                view.toVehicleListPage(data);
            }

            @Override
            public void fail(ShopAndVehicleData shopAndVehicleData, String s) {
                if(layerView != null){
                    layerView.hideLoading();
                }
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * Repeats the city resolution of requestOrderShops, then calls the model's pollingMarkerData
     * with the same OrderStrategy and coordinate.
     */
    public void pollingMarkerData(LatLng leftOrRightCenterLatLng, OnGetDataListener<List<MapBranchViewData>> listener) {
        String cityId;
        if(isInUseOrder()){//订单使用中，请求订单所在城市
            String orderCityId = SharePreferencesUtil.get(context, "order_city_id", "").toString();
            cityId = orderCityId;
        }else{//否则根据切换城市
            String switchCityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
            cityId = switchCityId;
        }

        if(TextUtils.isEmpty(cityId)){
            String cityIdStr =  SharePreferencesUtil.get(context,"local_city_id","1").toString();
            cityId = cityIdStr;
        }
        periodicModel.pollingMarkerData(listener,cityId, orderStrategy, leftOrRightCenterLatLng);
    }

    /***
     * 获取订单热点
     * @param shopId 网点ID
     * @param orderStatus 订单状态
     */
    public void getRentalOrderShopHotDataById(String shopId, int orderStatus, OnGetDataListener<RentalOrderShopHotData> onGetDataListener) {
        // No local logic; the listener receives whatever the model returns.
        periodicModel.getRentalOrderShopHotDataById(shopId,orderStatus,onGetDataListener);
    }
}
