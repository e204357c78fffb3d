/*
 * Drives the long-rental map screen. It resolves a city id from shared preferences and asks
 * LongRentalModel for that city's shops and vehicle counts, filtered through a MapStrategy. When a
 * shop is picked, it fetches the shop's vehicle list behind an optional loading layer. On success
 * it hands the data to the fragment to open the vehicle list page.
 */
package com.rental.map.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.view.data.ShopAndVehicleData;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.fragment.LongRentalMapFragment;
import com.rental.map.model.LongRentalModel;
import com.rental.map.model.strategy.IBranchStrategy;
import com.rental.map.model.strategy.MapStrategy;
import com.rental.map.model.strategy.OrderStrategy;
import com.rental.theme.ILayerView;

import java.util.List;

public class LongRentalPresenter {

    private LongRentalModel longRentalModel;

    private Context context;

    private IBranchStrategy mapStrategy;

    private IBranchStrategy orderStrategy;

    public LongRentalPresenter(Context context) {
        this.context = context;
        this.longRentalModel = new LongRentalModel(context);
        mapStrategy = new MapStrategy(context);
        orderStrategy = new OrderStrategy(context);
    }

    public void requestRentalShops(OnGetDataListener<List<MapBranchViewData>> listener){
        // The city the user switched to wins; only when that is empty does the locally located
        // city apply, read with a default of "1".
        String switchCityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
        String cityId = switchCityId;
        if(TextUtils.isEmpty(switchCityId)){
            String cityIdStr =  SharePreferencesUtil.get(context,"local_city_id","1").toString();
            cityId = cityIdStr;
        }
        // With the "1" default, this branch runs only when an empty local_city_id is read back;
        // the listener then gets the failure message and no request goes out.
        if(TextUtils.isEmpty(cityId)){
            listener.fail(null, "城市定位失败，请稍后重试！");
            return;
        }
        longRentalModel.requestShopInfoAndVehicleNum(listener,cityId, mapStrategy);
    }

    public void showLongRentalShopAndVehicleList(String shopId,
                                             final LongRentalMapFragment view,
                                             final ILayerView layerView){
        // layerView may be null, in which case the request runs with no loading indicator.
        if(layerView != null){
            layerView.showLoading();
        }

        longRentalModel.requestShopAndVehicleList(context,shopId, new OnGetDataListener<ShopAndVehicleData>(){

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
}
