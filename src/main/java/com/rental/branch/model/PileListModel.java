/*
 * Requests a branch's charging-pile list with optional filters and JSON headers, and passes the
 * response to PileListModelObserver. The observer reports to the listener on the main thread.
 */
package com.rental.branch.model;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.observer.PileListModelObserver;
import com.rental.branch.view.data.PileListViewData;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车端充电申请桩列表
 */
public class PileListModel extends BaseModel {
    public PileListModel(Context context) {
        super(context);
    }

    /**
     * @param listener           监听器
     * @param branchId           门店id
     * @param installType        安装方式 1：直流 2：交流")
     * @param fastCharge         快慢充类型 1:快冲 2:慢充
     */
    public void request(OnGetDataListener<List<PileListViewData>> listener, String branchId,
                        String installType, String fastCharge) {
        Map<String, String> queries = new HashMap<>();
        // installType is sent as query "interface_normal" and fastCharge as "status". Either is
        // left out entirely when null or empty, rather than sent as a blank value.
        if (installType != null && !installType.equals("")) {
            queries.put("interface_normal", installType);
        }

        if (fastCharge != null && !fastCharge.equals("")) {
            queries.put("status", fastCharge);
        }

        Map<String, String> headers = new HashMap<>();
        // The same JSON content-type and accept headers are built fresh for each call.
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");


        // branchId goes to the API call separately from the query map and is always passed,
        // whether or not it is empty.
        api.branchPiles(branchId, queries, headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PileListModelObserver(listener));
    }
}
