/*
 * Requests paged balance data and paged detail of balance that is soon to expire. Both methods
 * send pageSize and currentPage as strings, run the call on the io scheduler and report through an
 * observer to the caller's listener on the main thread.
 */
package com.rental.personal.model;

import android.content.Context;

import com.soltevio.netmodule.bean.personal.ExpiringSoonBalanceData;
import com.soltevio.netmodule.bean.personal.MyBalanceData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.model.observable.BalanceObserver;
import com.rental.personal.model.observable.ExpiringSoonBalanceObserver;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 余额Model
 */
public class MyBalanceModel extends BaseModel {

    public MyBalanceModel(Context context) {
        super(context);
    }

    public void requestData(OnGetDataListener<MyBalanceData> dataListener,
                            int pageSize,
                            int currentPage,
                            String auditUid){
        Map<String, String> params = new HashMap<>();
        // Numbers become decimal strings. For example, pageSize 20 and currentPage 1 are sent as
        // "20" and "1".
        params.put("pageSize", Integer.toString(pageSize));
        params.put("currentPage", Integer.toString(currentPage));
        // BalanceObserver receives the response on the main thread and passes the MyBalanceData to
        // dataListener.
        api.getBalance(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BalanceObserver(dataListener));
    }

    public void requestDataForExpiringSoonBalanceDetail(OnGetDataListener<ExpiringSoonBalanceData> dataListener,
                            int pageSize,
                            int currentPage){
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", Integer.toString(pageSize));
        params.put("currentPage", Integer.toString(currentPage));
        // Built the same way as requestData, but the response goes through
        // ExpiringSoonBalanceObserver.
        api.getExpiringSoonBalanceData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExpiringSoonBalanceObserver(dataListener));
    }
}
