/*
 * Fee list for an order's payment area that only passes its type and PaymentInfoBean list up to
 * HistoryPushFreeAdapter, plus a generic click-callback interface.
 */
package com.rental.histotyorder.adapter;

import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;

import java.util.List;

/**
 * 订单的支付区费用列表，同 HistoryPushFreeAdapter；点击一项回调 ItemClickListener
 */
public class RentalOrderPaymentInfoAdapter extends HistoryPushFreeAdapter {

    public RentalOrderPaymentInfoAdapter(int type, List<PaymentInfoBean> paymentInfoList) {
        super(type, paymentInfoList);
    }

    /**
     * Generic single-method callback that hands one clicked item of type T to its receiver.
     */
    public interface ItemClickListener<T> {
        void itemClick(T t);
    }
}
