package com.rental.invoice.activity;

import com.rental.invoice.R;
import com.rental.invoice.fragment.InvoiceHistoryFragment;
import com.rental.theme.activity.JStructsBase;

/**
 * The invoices the user has applied for, in one InvoiceHistoryFragment.
 */
public class InvoiceHistoryActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.money_invoice_history_title));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new InvoiceHistoryFragment())
                .commitAllowingStateLoss();
    }
}
