/*
 * Holds order requests shared by order-related models. It searches for a vehicle by id off the
 * main thread and hands the reply to SearchVehicleObserver, which wraps the caller's listener.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.CarComandkData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.model.observer.SearchVehicleObserver;
import com.rental.theme.model.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单相关Model的公共方法
 */
public class BaseOrderModel extends BaseModel{

    public BaseOrderModel(Context context) {
        super(context);
    }

    public void searchVehicle(OnGetDataListener<CarComandkData> listener,String vehicleId) {
        // Observation is moved to the main thread, so the wrapped listener can update UI directly.
        api.searchVehicle(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchVehicleObserver(listener));
    }
}
