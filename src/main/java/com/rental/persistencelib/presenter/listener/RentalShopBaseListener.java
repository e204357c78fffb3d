/*
 * Handles the result of a rental shop base data request. On success it hides the loading view and
 * saves any returned shops in the database. When the response code is 0 and it carries a
 * lastUpdateTime, it also saves that time: on the one city for a city update, or on every stored
 * city when cityId is empty. Only after that does it call the caller's OnShopBaseDataUpdateFinish.
 * On failure it only hides the loading view and does not call the finish callback. The presenter
 * reads the saved times to build its next request.
 */
package com.rental.persistencelib.presenter.listener;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.netmodule.bean.order.RentalShopBaseDataList;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.CityData;
import com.rental.theme.ILayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 接收更新门店数据的Listener
 */
public class RentalShopBaseListener  implements OnGetDataListener<RentalShopBaseDataList> {

    private String cityId;
    private Context context;
    private ILayerView layerView;
    private OnShopBaseDataUpdateFinish onShopBaseDataUpdateFinish;

    public RentalShopBaseListener(Context context, String cityId, ILayerView layerView, OnShopBaseDataUpdateFinish onShopBaseDataUpdateFinish){
        this.context = context;
        this.cityId = cityId;
        this.layerView = layerView;
        this.onShopBaseDataUpdateFinish = onShopBaseDataUpdateFinish;
    }

    // ======================================================================================================================
    // [start] 数据回调
    // ======================================================================================================================
    @Override
    public void success(RentalShopBaseDataList remoteData) {
        if(layerView != null) {
            layerView.hideLoading();
        }
        // An empty or missing payload leaves the stored shops untouched. This covers a
        // CODE_NO_DATA reply, which the observer treats as success.
        if (remoteData != null &&remoteData.getPayload() != null && !remoteData.getPayload().isEmpty()) {
            DBManager.getInstance(context).insertRentalShopList((List) remoteData.getPayload());
        }
        // The timestamp is saved only for code 0 with a non-empty lastUpdateTime. Any other
        // success-path reply leaves the old time, so the next request sends the same time again.
        if (remoteData != null && remoteData.getCode() == 0 && !TextUtils.isEmpty(remoteData.getLastUpdateTime())) {
            // For an empty cityId, every stored city gets the same time. For example, with three
            // cities stored, all three are rewritten with that value in one insertCityList call.
            if(TextUtils.isEmpty(cityId)){//网点基本数据更新
                List<CityData> cityDatas = DBManager.getInstance(context).queryCityList();
                if(cityDatas != null && !cityDatas.isEmpty()){
                    ArrayList<CityData> updateCityDatas = new ArrayList<>();
                    for(CityData cityData: cityDatas){
                        cityData.setRentalShopUpdateTime(remoteData.getLastUpdateTime());
                        updateCityDatas.add(cityData);
                    }
                    DBManager.getInstance(context).insertCityList(updateCityDatas);
                }
            } else { //城市网点数据更新
                CityData cityData = DBManager.getInstance(context).queryCityById(cityId);
                // A city ID with no row in the database is skipped, so no timestamp is recorded
                // for it.
                if (cityData != null) {
                    cityData.setRentalShopUpdateTime(remoteData.getLastUpdateTime());
                    DBManager.getInstance(context).insertCity(cityData);
                }
            }
        }
        // This runs on every success path, after the database writes, whether or not any shops or
        // timestamps were saved.
        onShopBaseDataUpdateFinish.shopBaseDataUpdateFinish();
    }

    @Override
    public void fail(RentalShopBaseDataList rentalShopBaseDataList, String response) {
        // Failure only hides the loading indicator; the finish callback is not called on this
        // path.
        if (layerView != null) {
            layerView.hideLoading();
        }
    }

    /**
     * Loading is already hidden in success and fail, so completion needs no action.
     */
    @Override
    public void complete() {

    }
    // ======================================================================================================================
    // [end] 数据回调
    // ======================================================================================================================

    // ======================================================================================================================
    // [start] 门店数据更新完成回调接口
    // ======================================================================================================================
    public interface OnShopBaseDataUpdateFinish{
        void shopBaseDataUpdateFinish();
    }
    // ======================================================================================================================
    // [end]门店数据更新完成回调接口
    // ======================================================================================================================
}
