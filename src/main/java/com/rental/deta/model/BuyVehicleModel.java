/*
 * Fetches order information for a journey number off the main thread. BuyVehicleObserver receives
 * it on the main thread and reports to the listener.
 */
package com.rental.deta.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.BuyVehicleData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.observer.BuyVehicleObserver;
import com.rental.theme.model.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyVehicleModel extends BaseModel {
    public BuyVehicleModel(Context context) {
        super(context);
    }

    /**
     * The journey number is passed to the API as given.
     */
    public void requestOrderInfo(String journeyNo , OnGetDataListener<BuyVehicleData.PayloadBean>listener){
        api.getBuyVehicleOrderInfo(journeyNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BuyVehicleObserver(listener));
    }
}
