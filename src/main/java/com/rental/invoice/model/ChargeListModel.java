/*
 * Fetches one page of charge bills and hands it to a listener as list rows for the invoice
 * screens. request builds the paging query and calls getChargeBillList on the api inherited from
 * BaseModel. The call runs on an io thread and its callbacks run on the Android main thread. A
 * response that passes isRequestSuccess becomes InvoiceListViewData rows through
 * ChargeListConvert. Rejected responses and stream errors both end in listener.fail.
 */
package com.rental.invoice.model;

import android.content.Context;

import com.soltevio.netmodule.bean.invoice.InvoiceChargeData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.invoice.model.convert.ChargeListConvert;
import com.rental.invoice.view.data.InvoiceListViewData;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChargeListModel extends BaseModel {
    /**
     * Built once in the constructor and reused for every page.
     */
    private ChargeListConvert convert;
    public ChargeListModel(Context context) {
        super(context);
        convert = new ChargeListConvert();
    }

    public void request(final OnGetDataListener<List<InvoiceListViewData>> listener, int currentPage){
        Map<String, String> map = new HashMap<>();
        // Page size is fixed at 15; currentPage is sent exactly as the caller passes it, so the
        // caller keeps track of paging.
        map.put("pageSize","15");
        map.put("currentPage",String.valueOf(currentPage));
        Observable<InvoiceChargeData> invoicelist = api.getChargeBillList(map);
        invoicelist.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvoiceChargeData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors pass an empty code, while server rejections below pass the
                        // response code as a decimal string.
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(InvoiceChargeData datas) {
                        if (isRequestSuccess(datas)) {
                            listener.success(convert.convertData(datas));
                        } else {
                            listener.fail(null, Integer.toString(datas.getCode()));
                        }
                    }
                });
    }
}
