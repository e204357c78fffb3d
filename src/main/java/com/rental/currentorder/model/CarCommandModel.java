/*
 * Sends vehicle commands and related queries for the current rental order. Every request runs on
 * the IO scheduler, is observed on the main thread, and reports to an OnGetDataListener. request
 * builds a JSON body from the phone number and order id in shared preferences and sends it with
 * the command type's numeric code. It writes the result into one CommandCarData held by the model.
 * The lock, control-record and mandatory-report calls compare the reply code with
 * ServerCode.CODE_SUCCESS and pass the reply itself on failure. None of these requests forward
 * onCompleted, so listener.complete() is never called from here.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.CarComandkData;
import com.soltevio.netmodule.bean.order.CommandCarParam;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.order.MandatoryReportSwitchData;
import com.soltevio.netmodule.bean.order.VehicleControlRecordData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.enu.CarCommandType;
import com.rental.currentorder.view.data.CommandCarData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车机指令，立即启动，解锁，后备箱
 */
public class CarCommandModel extends BaseModel {

    /**
     * One instance is reused for every command reply. Its code is overwritten each time, and
     * operationId changes only when a successful reply carries a payload, so an earlier
     * operationId can remain.
     */
    private CommandCarData commandCarData;

    public CarCommandModel(Context context) {
        super(context);
        this.context = context;
        commandCarData = new CommandCarData();
    }

    /**
     * 发送车机指令
     */
    public void request(final OnGetDataListener<CommandCarData> listener, CarCommandType commandType) {
        CommandCarParam commandCarParam = new CommandCarParam();
        // Missing preference values default to empty strings, which are still serialized into the
        // body.
        commandCarParam.setPhoneNo((String) SharePreferencesUtil.get(context, "phoneNo", ""));
        commandCarParam.setOrderId((String) SharePreferencesUtil.get(context, "orderId", ""));

        Gson gson = new Gson();
        RequestBody bodyApplyJson = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(commandCarParam));

        // The command type is sent as its numeric code in text; for example, a type whose
        // getCode() returns 3 is sent as "3".
        api.carCommand(Integer.toString(commandType.getCode()), bodyApplyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarComandkData>() {
                    @Override
                    public void onError(Throwable e) {
                        // A transport error fails with null data, unlike a server rejection, which
                        // hands over commandCarData with its code.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(CarComandkData data) {
                        dealWithCommandForRental(listener, data);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 预约用车的锁车请求
     */
    public void requestBookCarLock(final OnGetDataListener<EmptyData> listener, String orderId) {

        api.lockBookBookVehicle(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(EmptyData data) {
                        // A non-success reply goes to fail together with the reply, so the caller
                        // can inspect its code.
                        if (data.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
                            listener.success(data);
                        } else {
                            listener.fail(data, "");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void dealWithCommand(final OnGetDataListener<CommandCarData> listener, EmptyData data) {
        if (data != null) {
            commandCarData.setCode(data.getCode());
            switch (data.getCode()) {
                case 0:
                    listener.success(commandCarData);
                    break;
                default:
                    listener.fail(commandCarData, "");
                    break;
            }
        }
    }

    /**
     * 处理车机指令结果，成功时记录operationId
     */
    private void dealWithCommandForRental(final OnGetDataListener<CommandCarData> listener, CarComandkData data) {
        // A null reply triggers neither success nor fail.
        if (data != null) {
            commandCarData.setCode(data.getCode());
            switch (data.getCode()) {
                case 0:
                    // Without a payload, success is still reported, and operationId keeps whatever
                    // value it had before.
                    if (data.getPayload() != null) {
                        commandCarData.setOperationId(data.getPayload().getOperationId());
                    }
                    listener.success(commandCarData);
                    break;
                default:
                    // The failure carries commandCarData, whose code was just set from the reply.
                    listener.fail(commandCarData, "");
                    break;
            }
        }
    }

    /**
     * 查询车辆控制记录
     */
    public void requestVehicleContrlRecord(
            final OnGetDataListener<VehicleControlRecordData> listener, String orderId) {
        api.vehicleControlRecord(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VehicleControlRecordData>() {
                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(VehicleControlRecordData vehicleControlRecordData) {
                        // Success depends only on the reply code; the reply object goes to the
                        // listener either way.
                        if (vehicleControlRecordData.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
                            listener.success(vehicleControlRecordData);
                        } else {
                            listener.fail(vehicleControlRecordData, "");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void requestVehicleMandatoryReport(final OnGetDataListener<MandatoryReportSwitchData> listener,
                                              String cityId, int operationType, String orderId) {
        // Parameters go as a string map, so operationType is turned into text; for example, 2
        // becomes "2".
        Map<String, String> request = new HashMap<>();
        request.put("cityId", cityId);
        request.put("operationType", "" + operationType);
        request.put("orderId", orderId);

        api.getVehicleMandatoryReport(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MandatoryReportSwitchData>() {
                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(MandatoryReportSwitchData mandatoryReportSwitchData) {
                        if (mandatoryReportSwitchData.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
                            listener.success(mandatoryReportSwitchData);
                        } else {
                            listener.fail(mandatoryReportSwitchData, "");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


}
