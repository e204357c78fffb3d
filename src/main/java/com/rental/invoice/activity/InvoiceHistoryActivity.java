/*
 * Sets the history title in init() and places a fresh InvoiceHistoryFragment into the container;
 * unlike the other invoice hosts, it registers for no close event.
 */
package com.rental.invoice.activity;

import com.rental.invoice.R;
import com.rental.invoice.fragment.InvoiceHistoryFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

/**
 * The invoices the user has applied for, in one InvoiceHistoryFragment.
 */
public class InvoiceHistoryActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.money_invoice_history_title));
        FragmentUtil.setFragment(this, new InvoiceHistoryFragment(), R.id.container);
    }
}
