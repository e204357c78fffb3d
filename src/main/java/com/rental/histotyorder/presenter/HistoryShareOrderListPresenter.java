/*
 * Starts paged share-car order history requests on HistoryShareCarOrderListModel and routes their
 * results to the concrete list view through a HistoryOrderListDataListener.
 */
package com.rental.histotyorder.presenter;

import android.content.Context;

import com.rental.histotyorder.model.HistoryShareCarOrderListModel;
import com.rental.histotyorder.presenter.listener.HistoryOrderListDataListener;
import com.rental.histotyorder.view.impl.HistoryOrderListViewImpl;

public class HistoryShareOrderListPresenter {

    private HistoryOrderListViewImpl view;
    private Context context;
    private HistoryShareCarOrderListModel model;

    public HistoryShareOrderListPresenter(Context context, HistoryOrderListViewImpl view) {
        this.context = context;
        this.view = view;
        model = new HistoryShareCarOrderListModel(context);
    }

    public void show(int orderListType, int page) {
        // No page size is passed here, and a new listener is made for each page request.
        model.request(new HistoryOrderListDataListener(context, view, page), orderListType, page);
    }
}
