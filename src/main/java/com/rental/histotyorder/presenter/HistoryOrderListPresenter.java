/*
 * Connects the order history list view to HistoryRentalOrderListModel: show starts a paged request
 * whose result goes to a HistoryOrderListDataListener bound to the view and page,
 * checkPaymentEnable asks the model about one payment, and clearData empties the view.
 */
package com.rental.histotyorder.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.soltevio.netmodule.bean.order.RentalPaymentStatusData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.model.HistoryRentalOrderListModel;
import com.rental.histotyorder.presenter.listener.HistoryOrderListDataListener;
import com.rental.histotyorder.view.IHistoryOrderListView;

public class HistoryOrderListPresenter {

    private IHistoryOrderListView view;
    private Context context;
    private HistoryRentalOrderListModel model;

    public HistoryOrderListPresenter(Context context, IHistoryOrderListView view) {
        this.context = context;
        this.view = view;
        model = new HistoryRentalOrderListModel(context);
    }

    public void show(final int orderListType, int page, int pageSize) {
        // A fresh listener per call carries its own page number, so overlapping page requests keep
        // their pages apart.
        model.requestOrderList(new HistoryOrderListDataListener(context, view, page), orderListType, page, pageSize);
    }

    public void checkPaymentEnable(PaymentInfoBean data, OnGetDataListener<RentalPaymentStatusData> listener) {
        // Only the payment info's id is sent to the model; data must not be null.
        model.checkPaymentEnable(data.getId(), listener);
    }

    public void clearData() {
        view.clearData();
    }
}
