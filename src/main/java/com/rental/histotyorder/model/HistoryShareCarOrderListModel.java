/*
 * Requests one page of share-car order history and passes the result to
 * HistoryShareCarListObserver together with the page number. The request runs on the IO scheduler
 * and the result arrives on the main thread.
 */
package com.rental.histotyorder.model;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.model.observer.HistoryShareCarListObserver;
import com.rental.histotyorder.view.data.HistoryOrderListViewData;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryShareCarOrderListModel extends BaseModel {

    public HistoryShareCarOrderListModel(Context context) {
        super(context);
    }

    public void request(OnGetDataListener<List<HistoryOrderListViewData>> listener, int per_page, int page_num) {
        // Unlike the rental list, the paging values are sent as Integer values rather than
        // strings.
        Map<String, Integer> params = new HashMap<>();
        params.put("pageSize", per_page);
        params.put("currentPage", page_num);
        api.getShareCarOrderList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryShareCarListObserver(listener, page_num));
    }
}
