/*
 * Requests one page of records through PeccanyObserver, running the call on the IO scheduler and
 * delivering PeccancyRecordListData on the main thread.
 */
package com.rental.userinfo.model;

import android.content.Context;

import com.soltevio.netmodule.bean.user.PeccancyRecordListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.userinfo.model.observer.PeccanyObserver;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PeccancyModel extends BaseModel {
    public PeccancyModel(Context context) {
        super(context);
    }

    public void request(final OnGetDataListener<PeccancyRecordListData> listener, int pageSize, int currentPage) {
        // Unlike the other paged models here, the paging values stay integers in a Map<String,
        // Integer> instead of being turned into strings.
        Map<String, Integer> body = new HashMap<>();
        body.put("pageSize", pageSize);
        body.put("currentPage", currentPage);

        api.getPeccancy(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PeccanyObserver(listener));
    }
}
