/*
 * Builds the request for rental shop base data for one city, or for every city when the city ID is
 * empty. The request is sent on an IO thread and observed on the main thread.
 * RentalShopBaseObserver decides whether the listener gets success or fail.
 */
package com.rental.persistencelib.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.RentalShopBaseDataList;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.persistencelib.model.observer.RentalShopBaseObserver;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 请求网点MVP - MODEL
 */

public class RentalShopModel extends BaseModel {

    public RentalShopModel(Context context) {
        super(context);
    }

    public void requestRentalShopBaseData(String cityID, String lastUpdateTime, final OnGetDataListener<RentalShopBaseDataList> listener) {
        // The presenter passes an empty cityID for a full update and an empty lastUpdateTime when
        // no timestamp is stored. Both keys are always sent.
        Map<String, String> params = new HashMap<>();
        params.put("cityId", cityID);
        params.put("lastUpdateTime", lastUpdateTime);
        api.getRentalShopsBaseData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RentalShopBaseObserver(listener));
    }
}
