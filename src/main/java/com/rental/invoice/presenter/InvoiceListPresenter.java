/*
 * Loads three kinds of invoice lists page by page (rental, charge and book-rental), each through
 * its own model, and feeds them all to one InvoiceListView. The three request methods share the
 * same callback shape. Success shows the page, failure may show a network error and then hands the
 * page number to dealWithFail, and completion is forwarded. Each callback captures its page
 * number, so the failure handling can tell a first page from a later one.
 */
package com.rental.invoice.presenter;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.invoice.model.BookRentalListModel;
import com.rental.invoice.model.ChargeListModel;
import com.rental.invoice.model.RentalListModel;
import com.rental.invoice.view.InvoiceListView;
import com.rental.invoice.view.data.InvoiceListViewData;

import java.util.List;

public class InvoiceListPresenter {

    /**
     * A failure code equal to this skips showNetError. A null code does not match and still shows
     * the error.
     */
    private static final String NO_DATA = "5";
    private InvoiceListView view;

    private RentalListModel rentalListModel;

    private ChargeListModel chargeListModel;

    private BookRentalListModel bookRentalListModel;

    public InvoiceListPresenter(Context context,InvoiceListView view) {
        this.view = view;
        this.rentalListModel = new RentalListModel(context);
        this.chargeListModel = new ChargeListModel(context);
        this.bookRentalListModel = new BookRentalListModel(context);
    }

    /**
     * currentPage is final because the anonymous listener reads it when the request finishes.
     */
    public void requestRental(final int currentPage) {
        rentalListModel.request(new OnGetDataListener<List<InvoiceListViewData>>() {
            @Override
            public void success(List<InvoiceListViewData> invoiceListViewDataList) {
                view.showList(invoiceListViewDataList);
            }

            @Override
            public void fail(List<InvoiceListViewData> invoiceListViewDataList, String s) {
                if (!NO_DATA.equals(s)) {
                    view.showNetError();
                }
                dealWithFail(currentPage);
            }

            @Override
            public void complete() {
                view.complete();
            }
        },currentPage);

    }


    public void requestCharge(final int currentPage) {
        chargeListModel.request(new OnGetDataListener<List<InvoiceListViewData>>() {
            @Override
            public void success(List<InvoiceListViewData> invoiceListViewDataList) {
                view.showList(invoiceListViewDataList);
            }

            @Override
            public void fail(List<InvoiceListViewData> invoiceListViewDataList, String s) {
                if (!NO_DATA.equals(s)) {
                    view.showNetError();
                }
                dealWithFail(currentPage);
            }

            @Override
            public void complete() {
                view.complete();
            }
        },currentPage);
    }

    /**
     * Splits failures by page. For currentPage 3, paging ends with loadMoreFinish and the view's
     * page counter is reset. For 0, or any value not above 0, the next-step tab is hidden and the
     * list is cleared with null.
     */
    private void dealWithFail(int currentPage){
        if (currentPage>0){
            view.loadMoreFinish();
            view.resetCurrentPage();
        }else{
            view.hideNextStepTab();
            view.showList(null);
        }

    }

    /**
     * Same flow as requestRental, against the book-rental model.
     */
    public void requestBookList(final int currentPage) {
        bookRentalListModel.request(new OnGetDataListener<List<InvoiceListViewData>>() {
            @Override
            public void success(List<InvoiceListViewData> invoiceListViewDataList) {
                view.showList(invoiceListViewDataList);
            }

            @Override
            public void fail(List<InvoiceListViewData> invoiceListViewDataList, String s) {
                if (!NO_DATA.equals(s)) {
                    view.showNetError();
                }
                dealWithFail(currentPage);
            }

            @Override
            public void complete() {
                view.complete();
            }
        },currentPage);
    }
}
