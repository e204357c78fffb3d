/*
 * Drives the invoice detail screen through CancelInvoiceModel, which serves two requests keyed by
 * invoice id: cancelling an invoice and fetching its details. Both show loading first and hide it
 * on either outcome. Both report failures as a network error and forward completion to the view.
 * Fetched details go to a separate InvoiceFillPage rather than to the view.
 */
package com.rental.invoice.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.invoice.InvoiceDetailData;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.invoice.model.CancelInvoiceModel;
import com.rental.invoice.view.InvoiceDetailView;
import com.rental.invoice.view.InvoiceFillPage;

public class InvoiceDetailPresenter {


    private InvoiceDetailView view;

    /**
     * Receives the fetched detail data. The success callback of askDetail calls it directly, so
     * setFillPage must run before a detail request returns.
     */
    private InvoiceFillPage fillPage;

    private CancelInvoiceModel model;

    public InvoiceDetailPresenter(Context context, InvoiceDetailView view) {
        this.view = view;
        model = new CancelInvoiceModel(context);
    }

    public void setFillPage(InvoiceFillPage fillPage) {
        this.fillPage = fillPage;
    }


    /**
     * Cancels the given invoice. The failure reason string is ignored, and every failure shows the
     * same network error.
     */
    public void request(String invoiceId) {
        view.showLoading();
        model.request(new OnGetDataListener<EmptyData>() {
            @Override
            public void success(EmptyData emptyData) {
                view.hideLoading();
                view.cancelSuccess();
            }

            @Override
            public void fail(EmptyData emptyData, String s) {
                view.hideLoading();
                view.showNetError();
            }

            @Override
            public void complete() {
                view.complete();
            }
        }, invoiceId);
    }

    public void askDetail(String invoiceId) {
        view.showLoading();
        model.requestDetail(new OnGetDataListener<InvoiceDetailData>() {
            @Override
            public void success(InvoiceDetailData invoiceDetailData) {
                view.hideLoading();
                fillPage.fillPageWithRemoteData(invoiceDetailData);
            }

            @Override
            public void fail(InvoiceDetailData invoiceDetailData, String s) {
                view.hideLoading();
                view.showNetError();
            }

            @Override
            public void complete() {
                view.complete();
            }
        }, invoiceId);
    }
}
