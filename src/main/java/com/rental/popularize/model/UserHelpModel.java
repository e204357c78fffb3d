/*
 * Requests help content for one operation ID: the ID is sent as the single map entry
 * "operationId", the call runs on the IO scheduler, and UserHelpObserver reports the StringData
 * result to the listener on the main thread.
 */
package com.rental.popularize.model;

import android.content.Context;

import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.model.observer.UserHelpObserver;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能：帮助接口
 */
public class UserHelpModel extends BaseModel {

    public UserHelpModel(Context context) {
        super(context);
    }

    public void request(final OnGetDataListener<StringData> listener, int operationId) {

        // Each call builds a new map, so separate requests never share parameters.
        Map<String, Integer> params = new HashMap<>();
        params.put("operationId", operationId);

        api.requestUserHelp(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserHelpObserver(listener));
    }
}
