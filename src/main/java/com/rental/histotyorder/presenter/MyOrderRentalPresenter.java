/*
 * Fetches one rental order through MyRentalOrderModel for the order view, and checks whether an
 * order can be paid through a separate HistoryRentalOrderListModel.
 */
package com.rental.histotyorder.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.order.RentalPaymentStatusData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.model.HistoryRentalOrderListModel;
import com.rental.histotyorder.model.MyRentalOrderModel;
import com.rental.histotyorder.presenter.listener.V4MyOrderRentalDataListener;
import com.rental.histotyorder.view.IMyOrderRentalView;

public class MyOrderRentalPresenter {
    private IMyOrderRentalView view;
    private Context context;
    private MyRentalOrderModel model;
    private HistoryRentalOrderListModel historyRentalOrderListModel;

    public MyOrderRentalPresenter(Context context, IMyOrderRentalView view) {
        this.view = view;
        this.context = context;
        model = new MyRentalOrderModel(context);
        historyRentalOrderListModel = new HistoryRentalOrderListModel(context);
    }

    public void request(String bookingId) {
        V4MyOrderRentalDataListener listener = new V4MyOrderRentalDataListener(view);
        // The view's CompositeSubscription is handed to the model so this request's subscription
        // is grouped with the view's others; results go through a new listener bound to the view.
        model.requestV4HistoryRentalOrder(view.getCompositeSubscription(), listener, bookingId);
    }

    public void checkPaymentEnable(String orderId, OnGetDataListener<RentalPaymentStatusData> listener) {
        // The same payment check the history list presenter uses, here given an order id directly.
        historyRentalOrderListModel.checkPaymentEnable(orderId, listener);
    }
}
