/*
 * Callbacks for cancelling an invoice and reporting load state, network errors and completion.
 */
package com.rental.invoice.view;

public interface InvoiceDetailView {


    void showNetError();

    void complete();

    void showLoading();

    void hideLoading();


    void cancelSuccess();
}
