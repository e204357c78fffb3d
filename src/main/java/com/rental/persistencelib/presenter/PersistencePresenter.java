/*
 * Gives other modules one entry point for refreshing the stored rental shop data. It reads the
 * last update time saved for the city from the local database and sends it with the city ID
 * through RentalShopModel. A RentalShopBaseListener built with the same city ID handles the reply:
 * it stores the shops and timestamps and calls the caller's finish callback. The optional view's
 * loading indicator is shown here, and only that listener hides it again. An empty city ID means a
 * base update for all cities, and then no stored timestamp is read.
 */
package com.rental.persistencelib.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.CityData;
import com.rental.persistencelib.model.RentalShopModel;
import com.rental.persistencelib.presenter.listener.RentalShopBaseListener;
import com.rental.theme.ILayerView;

/**
 * Description: 落地对外提供具体解决方案Presenter
 */

public class PersistencePresenter {

    // ======================================================================================================================
    // [start] 成员变量
    // ======================================================================================================================
    /**
     * 自己管理的上下文
     */
    private Context context;
    /**
     * 门店数据model
     */
    private RentalShopModel rentalShopModel;
    // ======================================================================================================================
    // [end] 成员变量
    // ======================================================================================================================

    // ======================================================================================================================
    // [start] 构造
    // ======================================================================================================================
    public PersistencePresenter(Context context) {
        this.context = context;
        rentalShopModel = new RentalShopModel(context);
    }
    // ======================================================================================================================
    // [end] 构造
    // ======================================================================================================================

    // ======================================================================================================================
    // [start] 更新门店数据
    // ======================================================================================================================
    /**
     * Description:更新门店数据
     *
     * @param cityId 网点基本数据更新传城市ID 网点城市基本数据更新传空字符串
     */
    public void updateRentalShopBaseData(final String cityId, final ILayerView view, final RentalShopBaseListener.OnShopBaseDataUpdateFinish onShopBaseDataUpdateFinish) {
        // The view may be null for background refreshes, and then no loading indicator is shown.
        if (view != null) {
            view.showLoading();
        }
        // The time stays empty when cityId is empty, the city is not in the database, or it has no
        // stored time.
        String rentalShopUpdateTime = "";
        if(!TextUtils.isEmpty(cityId)){//当前城市网点数据更新
            CityData cityData = DBManager.getInstance(context).queryCityById(cityId);
            if (cityData != null && cityData.getRentalShopUpdateTime() != null) {
                rentalShopUpdateTime = cityData.getRentalShopUpdateTime();
            }
        }
        // The listener gets the same cityId so it can decide whether to stamp one city or every
        // stored city with the new update time.
        rentalShopModel.requestRentalShopBaseData(cityId, rentalShopUpdateTime, new RentalShopBaseListener(context,cityId,view,onShopBaseDataUpdateFinish));

    }
    // ======================================================================================================================
    // [end] 更新门店数据
    // ======================================================================================================================

}
