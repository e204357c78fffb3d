/*
 * Makes the network calls of the car-return appeal screen through the inherited api: fetching OSS
 * upload parameters, sending the appeal and reading the vehicle's location. Each call subscribes
 * on a background scheduler, delivers on the Android main thread and reports through an
 * OnGetDataListener. The appeal and location calls count a reply as successful only when it is
 * non-null, has a non-null payload and has code 0; any other reply, or a stream error, goes to
 * fail.
 */
package com.rental.periodicrental.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.order.VehicleLocationData;
import com.soltevio.netmodule.bean.user.AppealData;
import com.soltevio.netmodule.bean.user.AppealParam;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.component.aliyunoss.OssParamObserver;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe:SwitchWayAppealReturnCarActivity Model
 */
public class ReturnCarAppealModel extends BaseModel {

    public ReturnCarAppealModel(Context context) {
        super(context);
    }

    /**
     * 请求Oss参数
     *
     * @param listener 回调
     */
    public void requestOssParam(final OnGetDataListener<OssParamViewData> listener) {
        // Result handling for this call is left to OssParamObserver, which receives the listener
        // unchanged.
        api.getAliOssParam()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OssParamObserver(listener));
    }

    /**
     * 申诉接口
     *
     * @param orderId  订单id
     * @param appealParam 参数
     * @param isReservation 是否是预约还车
     */
    public void requestAppeal(String orderId,AppealParam appealParam, boolean isReservation, final OnGetDataListener<AppealData> listener) {
        Gson gson = new Gson();
        // The parameter object is serialized to JSON and sent as the request body with a UTF-8
        // JSON media type.
        String json = gson.toJson(appealParam);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable<AppealData> obr = null;
        // Reservation returns and ordinary returns use different endpoints, but both get the same
        // header, order id and body.
        if (isReservation) {
            obr = api.reservationRequestAppeal(getReturnHeader(),orderId, requestBody);
        } else {
            obr = api.requestAppeal(getReturnHeader(),orderId, requestBody);
        }

        obr.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppealData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error reaches the listener as a failure with no data and an
                        // empty message.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(AppealData appealData) {
                        // A reply with a non-zero code or a missing payload is passed to fail
                        // together with the reply itself, so the caller can inspect it.
                        if (isRequestSuccess(appealData)) {
                            listener.success(appealData);
                        } else {
                            listener.fail(appealData, "");
                        }
                    }
                });
    }

    /**
     * 获取车辆位置
     */
    public void requestVehicleLocation(String vin,final OnGetDataListener<VehicleLocationData> listener){
        // Unlike the other calls, this one subscribes on the io scheduler and forwards onCompleted
        // to the listener.
        api.getVehicleLocation(vin).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VehicleLocationData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(VehicleLocationData locationData) {
                        if (isRequestSuccess(locationData)) {
                            listener.success(locationData);
                        }else{
                            // On a rejected reply the data is dropped and the server code becomes
                            // the message; for example, a reply with code 3 reaches fail as (null,
                            // "3").
                            listener.fail(null,String.valueOf(locationData.getCode()));
                        }
                    }
                });
    }

    private boolean isRequestSuccess(AppealData appealData) {
        // All three checks must pass; for example, a reply with code 0 but a null payload counts
        // as a failure.
        if (JudgeNullUtil.isObjectNotNull(appealData) && JudgeNullUtil.isObjectNotNull(appealData.getPayload()) &&
                appealData.getCode() == 0) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isRequestSuccess(VehicleLocationData vehicleLocationData) {
        if (JudgeNullUtil.isObjectNotNull(vehicleLocationData) && JudgeNullUtil.isObjectNotNull(vehicleLocationData.getPayload()) &&
                vehicleLocationData.getCode() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A new map is built for each request, with a fixed scene category and a random UUID as
     * call_identify, so no two appeal requests share an identifier.
     */
    private Map<String,String> getReturnHeader(){
        Map<String, String> header = new HashMap<>();
        header.put("scene_category", "appeal_return_car");
        header.put("call_identify", UUID.randomUUID().toString());
        return header;
    }
}
