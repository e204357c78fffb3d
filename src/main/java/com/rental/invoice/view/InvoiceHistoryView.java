/*
 * Receives the invoice history list, which is null on failure, plus error and completion signals.
 */
package com.rental.invoice.view;

import com.rental.invoice.view.data.InvoiceHistoryViewData;

import java.util.List;

public interface InvoiceHistoryView {

    void showList(List<InvoiceHistoryViewData> data);

    void showNetError();

    void complete();
}
