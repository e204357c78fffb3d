/*
 * Variant of the list presenter for InvoiceListWeexView. It requests the same rental, charge and
 * book-rental pages. Each request removes the loading indicator inside success and fail instead of
 * in complete, whose overrides do nothing. Its failure handler only clears the list on a first
 * page and has no next-step tab to hide.
 */
package com.rental.invoice.presenter;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.invoice.model.BookRentalListModel;
import com.rental.invoice.model.ChargeListModel;
import com.rental.invoice.model.RentalListModel;
import com.rental.invoice.view.InvoiceListWeexView;
import com.rental.invoice.view.data.InvoiceListViewData;

import java.util.List;

public class InvoiceListWeexPresenter {

    /**
     * A failure code equal to this suppresses showNetError. The list and paging are still handled
     * by dealWithFail.
     */
    private static final String NO_DATA = "5";
    private InvoiceListWeexView view;

    private RentalListModel rentalListModel;

    private ChargeListModel chargeListModel;

    private BookRentalListModel bookRentalListModel;


    public InvoiceListWeexPresenter(Context mContext, InvoiceListWeexView view) {
        this.view = view;
        this.rentalListModel = new RentalListModel(mContext);
        this.chargeListModel = new ChargeListModel(mContext);
        this.bookRentalListModel = new BookRentalListModel(mContext);
    }

    /**
     * On success, the page is shown before loading is removed. On failure, the error prompt, the
     * paging handling and the loading removal happen in that order.
     */
    public void requestRental(final int currentPage) {
        rentalListModel.request(new OnGetDataListener<List<InvoiceListViewData>>() {
            @Override
            public void success(List<InvoiceListViewData> invoiceListViewDataList) {
                view.showList(invoiceListViewDataList);
                view.removeLoading();
            }

            @Override
            public void fail(List<InvoiceListViewData> invoiceListViewDataList, String s) {
                if (!NO_DATA.equals(s)) {
                    view.showNetError();
                }
                dealWithFail(currentPage);
                view.removeLoading();
            }

            // Left empty because loading is already removed in both success and fail.
            @Override
            public void complete() {
            }
        },currentPage);

    }


    /**
     * Removes loading before showing the list, the reverse of the order in requestRental's success
     * path.
     */
    public void requestCharge(final int currentPage) {
        chargeListModel.request(new OnGetDataListener<List<InvoiceListViewData>>() {
            @Override
            public void success(List<InvoiceListViewData> invoiceListViewDataList) {
                view.removeLoading();
                view.showList(invoiceListViewDataList);
            }

            @Override
            public void fail(List<InvoiceListViewData> invoiceListViewDataList, String s) {
                if (!NO_DATA.equals(s)) {
                    view.showNetError();
                }
                dealWithFail(currentPage);
                view.removeLoading();
            }

            @Override
            public void complete() {
            }
        },currentPage);
    }

    /**
     * For currentPage above 0, for example 2, load-more is finished and the page counter is reset.
     * For 0 or below, the list is cleared with null.
     */
    private void dealWithFail(int currentPage){
        if (currentPage>0){
            view.loadMoreFinish();
            view.resetCurrentPage();
        }else{
            view.showList(null);
        }

    }

    /**
     * Unlike the other two requests, this one removes loading first on failure, before any error
     * prompt.
     */
    public void requestBookList(final int currentPage) {
        bookRentalListModel.request(new OnGetDataListener<List<InvoiceListViewData>>() {
            @Override
            public void success(List<InvoiceListViewData> invoiceListViewDataList) {
                view.removeLoading();
                view.showList(invoiceListViewDataList);
            }

            @Override
            public void fail(List<InvoiceListViewData> invoiceListViewDataList, String s) {
                view.removeLoading();
                if (!NO_DATA.equals(s)) {
                    view.showNetError();
                }
                dealWithFail(currentPage);
            }

            @Override
            public void complete() {
            }
        },currentPage);
    }


}
