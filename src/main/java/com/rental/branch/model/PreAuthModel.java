/*
 * Starts and confirms pre-authorization payments. requestPreAuthSigner serializes the params map
 * to a JSON body and picks the rental or booking endpoint by order type. The two confirm methods
 * look up the result by order id. Rental calls carry a request id and a fixed action id header
 * only when a request id is given, and the booking calls send no headers.
 */
package com.rental.branch.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.branch.ConfirmPreAuthResultData;
import com.soltevio.netmodule.bean.branch.PreAuthResultData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.observer.ConfirmPreAuthPayModelObserve;
import com.rental.branch.observer.PreAuthPayModelObserve;
import com.rental.theme.enu.PreAuthOrderType;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求预授权Model
 */
public class PreAuthModel extends BaseModel {
    public PreAuthModel(Context context) {
        super(context);
    }


    /**
     * @param listener    监听方法
     * @param params      请求参数
     * @param type        预授权订单类型
     * @param requestId   请求id
     */
    public void requestPreAuthSigner(OnGetDataListener<PreAuthResultData> listener, Map<String, String> params
            , int type, String requestId) {
        //化成json串
        Gson gson = new Gson();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The String-to-String map becomes a flat JSON object whose keys and values are strings.
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, json);
        Map<String, String> headers = new HashMap<>();
        // When requestId is empty, an empty header map is sent instead.
        if (!TextUtils.isEmpty(requestId)) {
            headers.put("action-Id", "1022001020");
            headers.put("request-id", requestId);
        }

        Observable<PreAuthResultData> preAuthResultData = null;

        // Only the BOOK code goes to the booking endpoint, which takes no headers. RENTAL and
        // every other code use the rental endpoint with the header map.
        if (type == PreAuthOrderType.RENTAL.getCode()) {//租金预授权
            preAuthResultData = api.askRentalWithPreAuth(headers, body);
        } else if (type == PreAuthOrderType.BOOK.getCode()) {//预约预授权
            preAuthResultData = api.preAuthPayForBook(body);
        } else {
            preAuthResultData = api.askRentalWithPreAuth(headers, body);//默认网络请求
        }
        preAuthResultData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreAuthPayModelObserve(listener));
    }

    /**
     * Same header rule as requestPreAuthSigner. The order id selects the record whose pre-auth
     * result is confirmed.
     */
    public void confirmPreAuthSigner(OnGetDataListener<ConfirmPreAuthResultData> listener
            , String orderId, String requestId) {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(requestId)) {
            headers.put("action-Id", "1022001020");
            headers.put("request-id", requestId);
        }
        api.confirmPreAuthPay(headers, orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmPreAuthPayModelObserve(listener));
    }

    //根据预约订单id进行订单信息查询
    public void confirmPreAuthSignerForBook(OnGetDataListener<ConfirmPreAuthResultData> listener, String orderId) {
        // The booking variant sends no headers and shares the same observer type as
        // confirmPreAuthSigner.
        api.confirmPreAuthPayForBook(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmPreAuthPayModelObserve(listener));
    }

}
