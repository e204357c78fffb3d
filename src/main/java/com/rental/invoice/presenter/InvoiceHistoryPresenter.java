/*
 * Loads invoice history through InvoiceHistoryModel and passes the list to the view. On failure,
 * showList is still called, with null. The network error prompt appears unless the failure code
 * matches NO_DATA. Completion is forwarded to the view.
 */
package com.rental.invoice.presenter;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.invoice.model.InvoiceHistoryModel;
import com.rental.invoice.view.InvoiceHistoryView;
import com.rental.invoice.view.data.InvoiceHistoryViewData;

import java.util.List;

public class InvoiceHistoryPresenter {

    /**
     * Failure code that, when matched, skips showNetError while the list is still cleared with
     * null. The test is NO_DATA.equals(s), so a null code never matches and still shows the error.
     */
    private static final String NO_DATA = "5";

    private InvoiceHistoryView view;

    private InvoiceHistoryModel model;

    private Context mContext;

    public InvoiceHistoryPresenter(Context context, InvoiceHistoryView view) {
        this.mContext = context;
        this.view = view;
        model = new InvoiceHistoryModel(context);
    }

    public void request() {
        model.request(new OnGetDataListener<List<InvoiceHistoryViewData>>() {
            @Override
            public void success(List<InvoiceHistoryViewData> invoiceListViewDataList) {
                view.showList(invoiceListViewDataList);
            }

            @Override
            public void fail(List<InvoiceHistoryViewData> invoiceListViewDataList, String s) {
                if (!NO_DATA.equals(s)) {
                    view.showNetError();
                }
                view.showList(null);
            }

            @Override
            public void complete() {
                view.complete();
            }
        });
    }
}
