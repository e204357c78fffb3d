/*
 * Fetches the long-rental payment details for an order. The order id is parsed to a long and the
 * reply goes to a LongRentalPaymentObserver that wraps the listener.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.LongRentalPaymentData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.model.observer.LongRentalPaymentObserver;
import com.rental.theme.model.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LongRentalOrderFinishModel extends BaseModel {
    public LongRentalOrderFinishModel(Context context) {
        super(context);
    }

    public void getLongRentalPaymentDetail(final OnGetDataListener<LongRentalPaymentData> listener, String orderId) {
        // Long.parseLong runs before any request is made; a non-numeric or empty orderId throws
        // NumberFormatException to the caller, and the listener is never invoked.
        api.getLongRentalPaymentDetail(Long.parseLong(orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LongRentalPaymentObserver(listener));
    }
}
