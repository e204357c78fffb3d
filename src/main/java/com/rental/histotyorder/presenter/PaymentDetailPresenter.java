/*
 * Thin wrapper that creates a PaymentDetailModel from the context and forwards payment detail
 * requests for an order id to it.
 */
package com.rental.histotyorder.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.historyorder.PaymentDetailBean;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.model.PaymentDetailModel;

public class PaymentDetailPresenter {

    private PaymentDetailModel model;

    public PaymentDetailPresenter(Context context) {
        model = new PaymentDetailModel(context);
    }

    public void requestPushDetailInfo(String orderId, OnGetDataListener<PaymentDetailBean> listener) {
        // The listener is passed through unchanged; results arrive on it, not here.
        model.getPushFreeInfo(orderId, listener);
    }
}
