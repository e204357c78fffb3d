/*
 * Loads one reservation order's details: requestBookDetail shows a loading state, asks
 * MyBookOrderModel for the order, then hides loading and passes either the payload or the error
 * message to the view.
 */
package com.rental.histotyorder.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.order.reservation.ReservationOrderCardData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.model.MyBookOrderModel;
import com.rental.histotyorder.view.IMyOrderBookView;

public class MyOrderBookPresenter {
    private MyBookOrderModel mMyBookOrderModel;
    private IMyOrderBookView mMyOrderBookView;

    public MyOrderBookPresenter(Context context, IMyOrderBookView callBack) {
        mMyBookOrderModel = new MyBookOrderModel(context);
        mMyOrderBookView = callBack;
    }

    public void requestBookDetail(String orderId) {
        // Loading is shown before the request and is hidden only in success or fail, so a request
        // that ends with neither leaves it visible.
        mMyOrderBookView.showLoading();
        mMyBookOrderModel.requestDetail(orderId, new OnGetDataListener<ReservationOrderCardData.PayloadBean>() {
            @Override
            public void success(ReservationOrderCardData.PayloadBean data) {
                mMyOrderBookView.hideLoading();
                mMyOrderBookView.successData(data);
            }

            @Override
            public void fail(ReservationOrderCardData.PayloadBean data, String message) {
                mMyOrderBookView.hideLoading();
                mMyOrderBookView.errorData(message);
            }

            @Override
            public void complete() {

            }
        });
    }
}
