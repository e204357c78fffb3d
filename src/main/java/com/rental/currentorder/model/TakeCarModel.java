/*
 * Runs the take-car requests for the current order against the inherited api and reports results
 * through OnGetDataListener on the Android main thread. request reads the order id from shared
 * preferences and folds both outcomes into one reused TakeCarViewData passed through success.
 * requestTakeVehicle and requestTakeLongVehicle take the order id as an argument and split success
 * and fail on the response code. All success checks go through the two requestSuccess overloads.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.TakeCarData;
import com.soltevio.netmodule.bean.order.TakeCarForRentalData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.view.data.TakeCarViewData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 取车逻辑实现
 */

public class TakeCarModel extends BaseModel {

    /**
     * One instance shared by every request call: dealWithResponse overwrites some of its fields
     * each time and hands the same object to the listener, so a later success keeps the code and
     * message set by an earlier failure.
     */
    private TakeCarViewData viewData = new TakeCarViewData();
    public TakeCarModel(Context mContext) {
        super(mContext);
    }

    public void request(final OnGetDataListener<TakeCarViewData> listener) {
        // The order id comes from the stored "orderId" preference; if none is stored, an empty
        // string is sent.
        final String orderId = (String) SharePreferencesUtil.get(context, "orderId", "");
        api.takeCar( orderId )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TakeCarData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(TakeCarData takeCarData) {
                        dealWithResponse(takeCarData, listener);
                    }
                });
    }

    public void requestTakeVehicle(final OnGetDataListener<TakeCarForRentalData> listener, String rentalShopId, String orderId, String traceId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("rentalShopId", rentalShopId);
        // Position is read from AppContext.position when the request is built and sent as strings
        // alongside the order and shop ids.
        params.put("lon", String.valueOf(AppContext.position.getLon()));
        params.put("lat", String.valueOf(AppContext.position.getLat()));
        api.takeCar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<TakeCarForRentalData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors give null for both the data and the message.
                        listener.fail(null, null);
                    }

                    @Override
                    public void onHandle(TakeCarForRentalData result, String message) {
                        if (requestSuccess(result)) {
                            listener.success(result);
                        } else {
                            // On a failed check the response itself is passed to fail, so the
                            // caller can read its code.
                            listener.fail(result, message);
                        }

                    }
                });
    }

    /**
     * Only orderId is sent for long rentals. The rentalShopId argument is not used.
     */
    public void requestTakeLongVehicle(final OnGetDataListener<TakeCarForRentalData> listener, String rentalShopId, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        api.takeLongCar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<TakeCarForRentalData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, null);
                    }

                    @Override
                    public void onHandle(TakeCarForRentalData result, String message) {
                        if (requestSuccess(result)) {
                            listener.success(result);
                        } else {
                            listener.fail(result, message);
                        }
                    }
                });
    }

    private void dealWithResponse(TakeCarData data, OnGetDataListener<TakeCarViewData> listener) {
        // Both branches end in listener.success; the caller tells the outcomes apart by
        // takeCarSuccess, not by which callback fires.
        if( requestSuccess( data ) ){
            viewData.setTakeCarSuccess( true );
            viewData.setRedPacketsFlag( data.getPayload().getRedPacketsFlag() );
            listener.success( viewData );
        }else{
            viewData.setCode( data.getCode() );
            viewData.setTakeCarSuccess( false );
            // The failure message is the text ServerCode holds for the returned code, not a
            // message sent by the server.
            viewData.setMessage( ServerCode.get( data.getCode() ).getMessage() );
            listener.success( viewData );
        }
    }

    /**
     * A response counts as successful only when it is non-null and its code maps to
     * ServerCode.CODE_SUCCESS; the overload below applies the same rule to TakeCarForRentalData.
     */
    private boolean requestSuccess(TakeCarData data) {
        return JudgeNullUtil.isObjectNotNull(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }

    private boolean requestSuccess(TakeCarForRentalData data) {
        return JudgeNullUtil.isObjectNotNull(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
