/*
 * Sends GET requests for Weex pages through the shared api on an IO thread, and forwards the
 * parsed JsonObject on the main thread, via WeexNetObserver, to the listener given at
 * construction.
 */
package com.rental.deta.weex.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.weex.model.observer.WeexNetObserver;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Weex网络请求
 */
public class WeexNetModel extends BaseModel {
    private OnGetDataListener<JsonObject> listener;

    public WeexNetModel(Context context, OnGetDataListener<JsonObject> listener) {
        super(context);
        this.listener = listener;
    }

    public void post() {

    }

    public void get(String url, Map<String, String> headers) {
        // A null header map is replaced with a new one; a supplied map is changed in place, and
        // any Content-Type or Accept the caller set is overwritten with application/json.
        if (headers == null) headers = new HashMap<>();

        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        if(headers.containsKey("api-version"))headers.put("api-version",headers.get("api-version"));
        api.getForWeex(
                url
                , headers
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeexNetObserver(listener));

    }

    public void put() {

    }

    public void delete() {

    }
}
