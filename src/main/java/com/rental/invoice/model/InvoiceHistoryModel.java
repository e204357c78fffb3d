/*
 * Loads the user's invoice application history and hands it to a listener as
 * InvoiceHistoryViewData rows. request makes one unpaged getInvoiceHistory call on an io thread
 * and calls the listener on the Android main thread. A response that passes isRequestSuccess is
 * converted through InvoiceHistoryConvert; a rejected response reports its code, and stream errors
 * report an empty code.
 */
package com.rental.invoice.model;

import android.content.Context;

import com.soltevio.netmodule.bean.invoice.InvoiceHistory;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.invoice.model.convert.InvoiceHistoryConvert;
import com.rental.invoice.view.data.InvoiceHistoryViewData;
import com.rental.theme.model.BaseModel;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvoiceHistoryModel extends BaseModel {
    /**
     * Built once in the constructor and reused for each request.
     */
    private InvoiceHistoryConvert convert;
    public InvoiceHistoryModel(Context context) {
        super(context);
        convert = new InvoiceHistoryConvert();
    }

    /**
     * Unlike the list models, this call takes no paging parameters.
     */
    public void request(final OnGetDataListener<List<InvoiceHistoryViewData>> listener){
        Observable<InvoiceHistory> invoicelist = api.getInvoiceHistory();
        invoicelist.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvoiceHistory>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after a normal end of the stream, never after onError.
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(InvoiceHistory datas) {
                        if (isRequestSuccess(datas)) {
                            listener.success(convert.convertData(datas));
                        } else {
                            listener.fail(null, Integer.toString(datas.getCode()));
                        }
                    }
                });
    }
}
