/*
 * Fetches one page of rental orders that can be invoiced and hands it to a listener as list rows.
 * request builds the paging query and calls getInvoiceRentalList on the api inherited from
 * BaseModel. The call runs on an io thread and its callbacks run on the Android main thread. A
 * response that passes isRequestSuccess becomes InvoiceListViewData rows through
 * RentalListConvert. Rejected responses and stream errors both end in listener.fail.
 */
package com.rental.invoice.model;

import android.content.Context;

import com.soltevio.netmodule.bean.invoice.InvoiceRentalData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.invoice.model.convert.RentalListConvert;
import com.rental.invoice.view.data.InvoiceListViewData;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RentalListModel extends BaseModel {
    /**
     * Built once in the constructor and reused for every page.
     */
    private RentalListConvert convert;
    public RentalListModel(Context context) {
        super(context);
        convert = new RentalListConvert();
    }

    public void request(final OnGetDataListener<List<InvoiceListViewData>> listener, int currentPage){
        Map<String, String> map = new HashMap<>();
        // Page size is fixed at 15; currentPage is sent exactly as the caller passes it, so the
        // caller keeps track of paging.
        map.put("pageSize","15");
        map.put("currentPage",String.valueOf(currentPage));
        Observable<InvoiceRentalData> invoicelist = api.getInvoiceRentalList(map);
        invoicelist.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvoiceRentalData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors pass an empty code, while server rejections below pass the
                        // numeric response code.
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(InvoiceRentalData datas) {
                        if (isRequestSuccess(datas)) {
                            listener.success(convert.convertData(datas));
                        } else {
                            listener.fail(null, Integer.toString(datas.getCode()));
                        }
                    }
                });
    }
}
