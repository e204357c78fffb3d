package com.rental.invoice.activity;

import com.rental.invoice.R;
import com.rental.invoice.event.CloseInvoiceEvent;
import com.rental.invoice.fragment.InvoiceFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The invoice entry ("invoice" route): invoice the rental orders, or see the invoices already
 * applied for. Closes when an application has been submitted (CloseInvoiceEvent).
 */
public class InvoiceActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.money_invoice_title));
        FragmentUtil.setFragment(this, new InvoiceFragment(), R.id.container);
        // Registered once the fragment is placed and unregistered in onDestroy before the base
        // teardown, so no close event reaches a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(CloseInvoiceEvent event) {
        // An event with close false leaves the page open.
        if (event.close) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
