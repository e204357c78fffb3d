/*
 * Asks the server whether a vehicle has a relationship record for a given region ID, and returns
 * the result to the listener as an Integer. The request runs on an IO thread, and callbacks arrive
 * on the main thread.
 */
package com.rental.map.model;

import android.content.Context;
import android.util.ArrayMap;

import com.soltevio.netmodule.bean.branch.VehicleRelationship;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapBranchListModel extends BaseModel {

    public MapBranchListModel(Context context) {
        super(context);
    }
    //获取车辆信息是否有常驻点

    public void request(final OnGetDataListener<Integer> listener, String regionId) {
        // The query map is created empty; only regionId carries information to the API.
        ArrayMap<String ,String > options = new ArrayMap<>();
        api.getVehicleRelationship(options,regionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VehicleRelationship>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the stack trace is printed, and the listener gets 0 as data
                        // with a null message.
                        e.printStackTrace();
                        listener.fail(0,null);
                    }

                    @Override
                    public void onNext(VehicleRelationship vehicleRelationship) {
                        // onNext calls success only when the code is 0, passing the payload's
                        // hasRelationship value as the result.
                        if(vehicleRelationship.getCode() == 0) {
                            listener.success(vehicleRelationship.getPayload().getHasRelationship());
                        }
                    }
                });
    }

}
