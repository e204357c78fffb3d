/*
 * Sends an invoice-creation request through CreateInvoiceModel and turns its callback into view
 * calls. Success hides loading and reports the creation, failure hides loading and shows an error,
 * and completion is forwarded to the view.
 */
package com.rental.invoice.presenter;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.invoice.model.CreateInvoiceModel;
import com.rental.invoice.model.CreateInvoicePara;
import com.rental.invoice.view.InvoiceCreateView;

public class InvoiceCreatePresenter {

    private CreateInvoiceModel model;

    private InvoiceCreateView view;

    public InvoiceCreatePresenter(Context context,InvoiceCreateView view){
        this.view = view;
        model = new CreateInvoiceModel(context);
    }

    /**
     * When the failure payload is present, it is cast to String and shown as the error text. A
     * null payload falls back to the generic network error.
     */
    public void createBill(CreateInvoicePara para){
        model.request(new OnGetDataListener() {
            @Override
            public void success(Object o) {
                view.hideLoading();
                view.createSuccess();
            }

            @Override
            public void fail(Object o, String s) {
                view.hideLoading();
                if(o != null){
                    view.showErrorMsg((String) o);
                }else{
                    view.showNetError();
                }
            }

            @Override
            public void complete() {
                view.complete();
            }
        },para);
    }

}
