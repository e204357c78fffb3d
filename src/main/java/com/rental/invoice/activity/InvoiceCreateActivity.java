package com.rental.invoice.activity;

import com.rental.invoice.R;
import com.rental.invoice.event.CloseInvoiceEvent;
import com.rental.invoice.fragment.InvoiceCreateFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the create-invoice page. The orders to invoice come as extras: "type" (an InvoiceType
 * code) and "orderIds"; the page's fill price as "totalPrice". Its cover is what the fragment shows
 * while submitting; it closes once the application is submitted.
 */
public class InvoiceCreateActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.money_invoice_create_title));
        InvoiceCreateFragment fragment = new InvoiceCreateFragment();
        // Read as a String ArrayList; an extra of another type comes back null here.
        List<String> orderIds = getIntent().getStringArrayListExtra("orderIds");
        // A missing "type" becomes 0 and missing "orderIds" an empty list, so the fragment never
        // gets null ids.
        fragment.setOrderIDS(getIntent().getIntExtra("type", 0), orderIds == null ? new ArrayList<String>() : orderIds);
        FragmentUtil.setFragment(this, fragment, R.id.container);
        // This page and the invoice entry both subscribe, so one submitted application closes
        // both.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(CloseInvoiceEvent event) {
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
