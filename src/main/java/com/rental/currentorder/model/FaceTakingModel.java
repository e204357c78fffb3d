/*
 * Wraps the face verification calls: fetching prefix data, creating a business number from a name
 * and ID number, confirming a successful validation, and reporting a failure by ID card. Each call
 * runs on the IO scheduler and reports to its listener on the main thread. Every decoded reply is
 * passed to success without checking its code. Only transport errors reach fail, always with null
 * data and an empty message. onCompleted is empty in every observer, so listeners never get
 * complete().
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.order.FaceTakingData;
import com.soltevio.netmodule.bean.order.PrefixViewData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaceTakingModel extends BaseModel {

    public FaceTakingModel(Context context) {
        super(context);
    }

    public void prefix(final OnGetDataListener<PrefixViewData>
                               listener, String orderId) {
        // The orderId argument is sent under the key "deviceNo", which is the parameter the API
        // call receives.
        Map<String, String> map = new HashMap<>();
        map.put("deviceNo", orderId);
        api.prefix(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PrefixViewData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(PrefixViewData data) {
                        listener.success(data);
                    }
                });
    }

    /**
     * 按姓名和身份证号生成业务号
     */
    public void generateBizNo(final OnGetDataListener<FaceTakingData> listener,
                              String name, String idCardNumber) {
        // Both values go into a string map for the request, keyed "userName" and "idCardNumber".
        Map<String, String> request = new HashMap<>();
        request.put("userName", name);
        request.put("idCardNumber", idCardNumber);
        api.generateBizNo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FaceTakingData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(FaceTakingData data) {
                        listener.success(data);
                    }
                });
    }

    public void faceValidateSuccess(final OnGetDataListener<PrefixViewData> listener,
                                    String orderId) {
        // Same "deviceNo" key as prefix. Here the map is serialized by Gson into a JSON request
        // body instead of being passed as a map.
        Map<String, String> request = new HashMap<>();
        request.put("deviceNo",orderId);
        Gson gson = new Gson();
        RequestBody bodyApplyJson = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(request));

        api.faceValidateSuccess(bodyApplyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PrefixViewData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(PrefixViewData data) {
                        listener.success(data);
                    }
                });
    }

    public void failWithIdCard(final OnGetDataListener<PrefixViewData> listener, String idCard) {
        Map<String, String> request = new HashMap<>();
        // The ID card number is the only parameter sent for the failure report.
        request.put("idCardNumber", idCard);
        api.failWithIdCard(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PrefixViewData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(PrefixViewData data) {
                        listener.success(data);
                    }
                });
    }
}
