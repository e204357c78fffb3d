/*
 * Fetches the detail of one reservation order and reports it to the listener on the main thread.
 * Only the payload is handed to the listener on success. Every failure path passes null data, so a
 * caller can only tell failures apart by the message.
 */
package com.rental.histotyorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.reservation.ReservationOrderCardData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.EmptyUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBookOrderModel extends BaseModel {

    public MyBookOrderModel(Context context) {
        super(context);
    }

    public void requestDetail(String orderId, final OnGetDataListener<ReservationOrderCardData.PayloadBean> listener) {
        api.reservationOrderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReservationOrderCardData>() {
            @Override
            public void onCompleted() {

            }

            // A transport error gives fail(null, "").
            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(ReservationOrderCardData reservationOrderCardData) {
                // A response counts as usable only when both the response and its payload are
                // non-empty. A response that arrives with an empty payload fails with the server's
                // description as the message.
                if (EmptyUtils.isNotEmpty(reservationOrderCardData) && EmptyUtils.isNotEmpty(reservationOrderCardData.getPayload())) {
                    listener.success(reservationOrderCardData.getPayload());
                } else {
                    listener.fail(null, reservationOrderCardData == null ? "" : reservationOrderCardData.getDescription());
                }
            }
        });

    }

}
