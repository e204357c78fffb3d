package com.rental.invoice;

import android.app.Application;

import com.google.gson.Gson;
import com.rental.invoice.activity.InvoiceActivity;
import com.rental.invoice.activity.InvoiceHistoryActivity;
import com.rental.invoice.model.CreateInvoicePara;
import com.rental.invoice.presenter.InvoiceCreatePresenter;
import com.rental.invoice.presenter.InvoiceListWeexPresenter;
import com.rental.invoice.view.InvoiceCreateView;
import com.rental.invoice.view.InvoiceListWeexView;
import com.rental.invoice.view.data.InvoiceListViewData;
import com.rental.pay.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import backend.MoneyEndpoints;

import static com.rental.pay.Screens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Invoicing: the rental orders that can be invoiced, applying for an invoice, and the history of
 * applications opened from the invoice entry, with the stand-in backend answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h2000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class InvoiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = Screens.loggedIn();
    }

    /** The list view of the invoiceable orders, as the order page fills it. */
    private static class Orders implements InvoiceListWeexView {
        List<InvoiceListViewData> shown;

        @Override public void showLoading() { }
        @Override public void removeLoading() { }
        @Override public void loadMoreFinish() { }
        @Override public void resetCurrentPage() { }
        @Override public void showList(List<InvoiceListViewData> data) { shown = data; }
        @Override public void showNetError() { }
    }

    /** The create page's side of an application. */
    private static class Form implements InvoiceCreateView {
        boolean created;
        String error;

        @Override public void showErrorMsg(String message) { error = message; }
        @Override public void createSuccess() { created = true; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showNetError() { error = "net"; }
        @Override public void complete() { }
    }

    @Test
    public void applyingForTheOrdersPutsTheInvoiceInTheHistory() {
        Orders orders = new Orders();
        new InvoiceListWeexPresenter(app, orders).requestRental(0);
        waitUntil("the orders", () -> orders.shown != null);
        assertEquals(2, orders.shown.size());

        CreateInvoicePara para = new Gson().fromJson("{\"orderType\":\"1\",\"invoiceTitleType\":1,\"invoiceTitle\":\"张三\","
                + "\"invoiceAmount\":79.5,\"invoiceOrderParameters\":[{\"orderId\":\"r9001\",\"orderType\":\"1\"},"
                + "{\"orderId\":\"r9002\",\"orderType\":\"1\"}]}", CreateInvoicePara.class);
        Form form = new Form();
        new InvoiceCreatePresenter(app, form).createBill(para);
        waitUntil("the application", () -> form.created);
        assertTrue(MoneyEndpoints.INVOICEABLE_ORDERS.get("rental").isEmpty());

        InvoiceActivity entry = open("invoice", null);
        entry.findViewById(R.id.btHistory).performClick();
        InvoiceHistoryActivity history = Screens.startNext();
        waitUntil("the invoice in the history", () -> shows(history, "张三"));
        assertTrue(shows(history, "79.50"));
        assertTrue(shows(history, "待开票"));
    }

    @Test
    public void anApplicationWithoutTitleIsRefused() {
        CreateInvoicePara para = new CreateInvoicePara();
        para.setOrderType("1");
        Form form = new Form();
        new InvoiceCreatePresenter(app, form).createBill(para);
        waitUntil("the refusal", () -> form.error != null);
        assertEquals(0, MoneyEndpoints.INVOICES.size());
        assertEquals(new ArrayList<>(MoneyEndpoints.INVOICEABLE_ORDERS.get("rental")).size(), 2);
    }
}
