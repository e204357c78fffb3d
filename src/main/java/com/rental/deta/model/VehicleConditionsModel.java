/*
 * Posts one vehicle-condition report. request turns the VehiclConditions object into a JSON body
 * with a default Gson, which leaves null fields out of the body. It calls the vehicleConditions
 * endpoint off the main thread and hands the result to the listener on the main thread.
 */
package com.rental.deta.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.order.EmptyStringData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.weex.bean.VehiclConditions;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  车况上报
 */
public class VehicleConditionsModel extends BaseModel {

    public VehicleConditionsModel(Context context) {
        super(context);
    }

    /**
     * The listener comes first and the data second, the reverse of the argument order in
     * DriveReportModel.request.
     */
    public void request(final OnGetDataListener<EmptyStringData> listener, VehiclConditions conditions) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(conditions));
        api.vehicleConditions(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EmptyStringData>() {
                    @Override
                    public void onHandle(EmptyStringData response, String message) {
                        // A response counts only when it is non-null and its code maps to
                        // ServerCode.CODE_SUCCESS. Any other answer goes to fail with the server's
                        // message.
                        if (JudgeNullUtil.isObjectNotNull(response) && ServerCode.get(response.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(response);
                        } else {
                            listener.fail(response, message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport error reaches the listener in the same shape, null and
                        // an empty message, and no complete() follows.
                        listener.fail(null, "");
                    }
                });
    }
}
