/*
 * Requests one page of payment records and hands the response to a PaymentRecordObserver, which
 * delivers a list of PaymentRecordViewData on the main thread.
 */
package com.rental.userinfo.model;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.userinfo.model.observer.PaymentRecordObserver;
import com.rental.userinfo.view.data.PaymentRecordViewData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentRecordModel extends BaseModel {
    public PaymentRecordModel(Context context) {
        super(context);
    }

    public void request(final OnGetDataListener<List<PaymentRecordViewData>> listener,  int pageSize, int currentPage) {
        // Both paging values are sent as decimal strings; a page size of 20 on page 1 sends "20"
        // and "1". currentPage also goes to the observer.
        Map<String, String> body = new HashMap<>();
        body.put("pageSize", Integer.toString(pageSize));
        body.put("currentPage", Integer.toString(currentPage));

        api.getPaymentRecord(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentRecordObserver(listener, currentPage));
    }
}
