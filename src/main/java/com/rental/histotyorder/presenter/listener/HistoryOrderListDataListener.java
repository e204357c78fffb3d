/*
 * Routes the result of a history order list request to the list view, and picks between replacing
 * the list and appending a page by the page number fixed at construction. A page above zero means
 * a load-more request; zero or below means a refresh. A failure goes to hasNoResult with the
 * returned list and the RefreshStatus that matches the same choice, and the error code is not
 * passed on.
 */
package com.rental.histotyorder.presenter.listener;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.enu.RefreshStatus;
import com.rental.histotyorder.view.IHistoryOrderListView;
import com.rental.histotyorder.view.data.HistoryOrderListViewData;

import java.util.List;

public class HistoryOrderListDataListener implements OnGetDataListener<List<HistoryOrderListViewData>> {
    private Context context;
    private IHistoryOrderListView historyOrderListView;
    // 当前页数
    private int currentPage;

    /**
     * Create one listener per request, because currentPage is fixed here and decides every later
     * callback.
     */
    public HistoryOrderListDataListener(Context context, IHistoryOrderListView historyOrderListView, int currentPage) {
        this.context = context;
        this.historyOrderListView = historyOrderListView;
        this.currentPage = currentPage;
    }


    @Override
    public void success(List<HistoryOrderListViewData> data) {
        // For example, currentPage 0 replaces the list through showList, and currentPage 2 appends
        // the page through showMoreList.
        if (currentPage > 0) {
            // 代表是请求更多数据
            historyOrderListView.showMoreList(data);
        } else {
            // 代表是刷新数据
            historyOrderListView.showList(data);
        }
    }

    @Override
    public void fail(List<HistoryOrderListViewData> resultModels, String errorCode) {
        if (currentPage > 0) {
            // 代表是请求更多的时候出错
            historyOrderListView.hasNoResult(resultModels, RefreshStatus.LOAD_MORE);
        } else {
            // 代表是刷新数据的时候出错
            historyOrderListView.hasNoResult(resultModels, RefreshStatus.REFRESH);
        }

    }

    @Override
    public void complete() {
        // 表示网络请求整体结束
    }

}
