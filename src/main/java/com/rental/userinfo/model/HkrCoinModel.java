/*
 * Requests a coin summary for the current city and pages of coin records, each delivered through
 * its own observer on the Android main thread. The coin-info call takes the city from shared
 * preferences, while the records call sends only paging values.
 */
package com.rental.userinfo.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.CoinInfo;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.userinfo.model.observer.HkrCoinInfoObserver;
import com.rental.userinfo.model.observer.HkrCoinRecordsObserver;
import com.rental.userinfo.view.data.HkrCoinViewData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HkrCoinModel extends BaseModel {

    /**
     * Holds the constructor's context for the preference reads in requestCoinInfo.
     */
    private Context context;

    public HkrCoinModel(Context context) {
        super(context);
        this.context = context;
    }

    public void requestCoinInfo(final OnGetDataListener<CoinInfo> listener) {
        String cityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();

        // The switched city takes priority. If it is empty the local city is used, defaulting to
        // "1", and the result is sent as cityId.
        if (TextUtils.isEmpty(cityId)) {
            cityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        }
        Map<String, String> requestParam = new HashMap<>();
        requestParam.put("cityId", cityId);

        api.getHkrCoinInfo(requestParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HkrCoinInfoObserver(listener));
    }

    public void requestCoinRecords(final OnGetDataListener<List<HkrCoinViewData>> listener,
                                   int pageSize, int currentPage) {
        Map<String, String> body = new HashMap<>();
        // Paging numbers travel as strings: pageSize 10 and currentPage 2 become "10" and "2".
        // currentPage is also passed to the observer.
        body.put("pageSize", Integer.toString(pageSize));
        body.put("currentPage", Integer.toString(currentPage));

        api.getHkrCoinRecords(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HkrCoinRecordsObserver(listener, currentPage));
    }

}
