/*
 * Screen contract for the paged invoice list, covering list display, paging, the next-step tab,
 * selection and moving on to invoice creation.
 */
package com.rental.invoice.view;

import com.rental.invoice.view.data.InvoiceListViewData;

import java.util.List;

public interface InvoiceListView {

    void showList(List<InvoiceListViewData> data);

    void showNextStepTab();

    void hideNextStepTab();

    void resetPage();

    void addPage();

    void loadMoreFinish();

    int getCurrentPage();

    void selectAll();

    void toCreateInvoice();

    void resetCurrentPage();

    void complete();

    void showNetError();

}
