/*
 * Carries out the invoice detail view callbacks on a JStructsBase screen. Loading shows or removes
 * the screen's cover, a network failure shows a notice, and a successful cancellation shows a
 * notice and then closes the screen.
 */
package com.rental.invoice.view.impl;

import com.rental.invoice.R;
import com.rental.invoice.view.InvoiceDetailView;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;

public class InvoiceDetailViewImpl implements InvoiceDetailView {
    private JStructsBase mActivity;

    public InvoiceDetailViewImpl(JStructsBase mActivity) {
        this.mActivity = mActivity;
    }


    @Override
    public void showLoading() {
        mActivity.addCover();
    }

    @Override
    public void hideLoading() {
        mActivity.removeCover();

    }

    @Override
    public void showNetError() {
        new JMessageNotice(mActivity, mActivity.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void complete() {

    }


    @Override
    public void cancelSuccess() {
        new JMessageNotice(mActivity, mActivity.getResources().getString(R.string.invoice_cancel_toast)).show();
        mActivity.finish();
    }
}
