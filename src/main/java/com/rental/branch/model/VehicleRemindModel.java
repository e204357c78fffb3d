/*
 * Switches vehicle reminders on for a rental shop and off for a specific reminder. Each method
 * makes one API call on the io scheduler, observes on the main thread, and leaves response
 * interpretation to a dedicated observer class that reports to the given listener.
 */
package com.rental.branch.model;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.VehicleRemindTurnOffData;
import com.soltevio.netmodule.bean.branch.VehicleRemindTurnOnData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.observer.VehicleRemindTurnOffObserver;
import com.rental.branch.observer.VehicleRemindTurnOnObserver;
import com.rental.theme.model.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车辆提醒Model
 */
public class VehicleRemindModel extends BaseModel {
    public VehicleRemindModel(Context context) {
        super(context);
    }

    /**
     * 通过网点id开启车辆提醒
     */
    public void turnOnRemindByShopId(String rentalShopUid, OnGetDataListener<VehicleRemindTurnOnData> listener) {
        // Only the shop uid is sent, and VehicleRemindTurnOnObserver decides success or failure.
        api.requestTurnOnVehicleRemindByRentalShopId(rentalShopUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VehicleRemindTurnOnObserver(listener));
    }

    /**
     * 关闭车辆提醒
     */
    public void turnOffRemindByRemindId(String rentalShopUid, String remindId, OnGetDataListener<VehicleRemindTurnOffData> listener) {
        // Both the shop uid and the reminder id are sent, so turning off a reminder requires the
        // id of an existing reminder.
        api.requestTurnOffVehicleRemindByVehicleRemindId(rentalShopUid, remindId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VehicleRemindTurnOffObserver(listener));
    }

}
