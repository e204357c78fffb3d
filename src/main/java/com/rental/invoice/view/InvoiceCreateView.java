/*
 * Callbacks InvoiceCreatePresenter uses to report a creation request's loading state, result and
 * errors.
 */
package com.rental.invoice.view;

public interface InvoiceCreateView {

    public void showErrorMsg(String errormsg);

    public void showNetError();

    public void complete();

    public void showLoading();

    public void hideLoading();

    public void createSuccess();
}
