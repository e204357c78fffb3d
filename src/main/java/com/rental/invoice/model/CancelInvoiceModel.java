/*
 * Backs the cancel flow with two calls: request cancels an invoice by id, and requestDetail loads
 * one invoice and rewrites its payload into display text. Both calls run on an io thread and call
 * the listener on the Android main thread. Stream errors and rejected responses alike reach
 * listener.fail with an empty code, so a caller cannot tell them apart. listener.complete follows
 * only a stream that ends normally.
 */
package com.rental.invoice.model;

import android.content.Context;

import com.soltevio.netmodule.bean.invoice.InvoiceDetailData;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.invoice.enu.InvoicePayType;
import com.rental.invoice.enu.InvoiceStatus;
import com.rental.theme.model.BaseModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelInvoiceModel extends BaseModel {
    public CancelInvoiceModel(Context context) {
        super(context);
    }

    /**
     * Sends the invoice id with the cancel call. A response that is not successful calls fail.
     */
    public void request(final OnGetDataListener<EmptyData> listener, String id) {
        // The id is passed to cancelInvoice unchanged; the caller chooses which invoice to cancel.
        Observable<EmptyData> cancelObservable = api.cancelInvoice(id);
        cancelObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(EmptyData datas) {
                        if (isRequestSuccess(datas)) {
                            // The server response is handed on as is; nothing is converted for a
                            // cancel.
                            listener.success(datas);
                        } else {
                            listener.fail(null, "");
                        }
                    }
                });
    }

    /**
     * Loads one invoice detail and turns its coded fields into readable text before the listener
     * sees it.
     */
    public void requestDetail(final OnGetDataListener<InvoiceDetailData> listener, String id){
        Observable<InvoiceDetailData> detailObservable = api.getInvoiceDetail(id);
        detailObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvoiceDetailData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(InvoiceDetailData datas) {
                        if (isRequestSuccess(datas)) {
                            // applyState arrives as a numeric string; it is parsed and replaced by
                            // the matching InvoiceStatus name, so afterwards the field holds text,
                            // not a code. A non-numeric value makes parseInt throw.
                            datas.getPayload().setApplyState(InvoiceStatus.get(Integer.parseInt(datas.getPayload().getApplyState())).getName());
                            datas.getPayload().setInvoiceType(datas.getPayload().getInvoiceType());
                            // Same swap for the pay type: the numeric code string is replaced by
                            // the InvoicePayType name.
                            datas.getPayload().setPayType(InvoicePayType.get(Integer.parseInt(datas.getPayload().getPayType())).getName());
                            // applyTime is read as epoch milliseconds; for example "0" prints as
                            // 1970-01-01 00:00:00 when the device time zone is UTC.
                            Long ll = Long.parseLong(datas.getPayload().getApplyTime());
                            Date date = new Date(ll);
                            // The formatter uses the device's default time zone, so the same
                            // millisecond value can print differently on different devices.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String time = sdf.format(date);
                            datas.getPayload().setApplyTime(time);
                            // The listener receives the same response object, changed in place,
                            // not a copy.
                            listener.success(datas);
                        } else {
                            listener.fail(null, "");
                        }
                    }
                });
    }
}
