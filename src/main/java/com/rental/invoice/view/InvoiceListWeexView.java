/*
 * Screen contract for the list variant, with loading control, paging reset and list display.
 * showList receives null when a first page fails.
 */
package com.rental.invoice.view;

import com.rental.invoice.view.data.InvoiceListViewData;

import java.util.List;

public interface InvoiceListWeexView {

    void showLoading();

    void removeLoading();

    void loadMoreFinish();

    void resetCurrentPage();

    void showList(List<InvoiceListViewData> data);

    void showNetError();

}
