/*
 * Loads the rental shops of one city for the map. The shops come from the local database and are
 * joined with hot data fetched from the server. `request` is the entry point. It runs the load
 * only when `supportLanding` is "1". `loadDBShopData` reads the database first and calls the
 * server only if that city has stored shops. The result reaches the listener on the main thread,
 * converted by the shared `MapStrategy`.
 */
package com.rental.map.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.RentalShopHotDataList;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.model.convert.IBranchStrategy;
import com.rental.map.model.convert.MapStrategy;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网点 数据模型接口
 */

public class RentalShopListModel extends BaseModel {

    private static final String CITY_ID = "cityId";
    private static final String BUSINESS_SCOPE = "businessScope";

    /**
     * Built once in the constructor and reused for every load, so each conversion goes through
     * `MapStrategy`.
     */
    private IBranchStrategy strategy;

    public RentalShopListModel(Context context) {
        super(context);
        this.strategy = new MapStrategy(context);
    }

    private void loadDBShopData(final int isLong, final OnGetDataListener<List<MapBranchViewData>> listener, final String cityId) {
        // The database rows are captured as final so the server callback can join them with the
        // hot data later.
        final List<RentalShopData> rentalShopDataList = DBManager.getInstance(context).queryRentalShopListByCityId(cityId);
        if (rentalShopDataList != null && !rentalShopDataList.isEmpty()) {
            Map<String, String> param = new HashMap<String, String>();
            param.put(CITY_ID, cityId);
            // Only 1 maps to "true"; any other value, including 0 or 2, sends "false".
            param.put("isLong", isLong == 1 ? "true" : "false");
            api.getRentalShopHotData(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BffBaseObserver<RentalShopHotDataList>() {
                        @Override
                        public void onError(Throwable e) {
                            // Network errors reach the listener with an empty message, unlike the
                            // empty-database case.
                            listener.fail(null, "");
                        }

                        @Override
                        public void onHandle(RentalShopHotDataList rentalShopHotDataList, String msg) {
                            // Passing null as the origin location makes the conversion set each
                            // shop's end distance to "0".
                            listener.success(strategy.convertRentalDBData(rentalShopDataList, rentalShopHotDataList, null));
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        } else {
            // Reached when the city has no stored shops; the server is not called at all.
            listener.fail(null, "未获取到当前城市可用网点");
        }
    }

    public void request(int isLong, OnGetDataListener<List<MapBranchViewData>> listener, String cityId, String supportLanding) {
        // A null `supportLanding` skips the load, and a non-numeric one makes `Integer.parseInt`
        // throw `NumberFormatException`.
        if (JudgeNullUtil.isObjectNotNull(supportLanding) && Integer.parseInt(supportLanding) == 1) {
            loadDBShopData(isLong, listener, cityId);
            return;
        }
    }
}
