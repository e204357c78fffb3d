/*
 * Checks invoicing end to end by driving the real invoice screens and the weex modules the way the
 * page scripts would, then reading the results back from the state held by MoneyEndpoints. The
 * helper applyWithTitle carries the shared path: the entry page, the order list loaded through the
 * module's reload, a confirm of every order, then the create page's form submitted and its dialog
 * confirmed. The tests set order payments beforehand where they need a known sum. They then check
 * the toast, the orders left to invoice, the stored invoice and the history page. Under the paused
 * looper nothing posted runs until idle or waitUntil drains it, so each step waits on what it
 * expects next.
 */
package com.rental.invoice;

import android.app.Application;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.rental.deta.application.MixedApplication;
import com.rental.deta.weex.WeexActivity;
import com.rental.deta.weex.bean.InvoiceOrderListWeexBean;
import com.rental.invoice.activity.InvoiceActivity;
import com.rental.invoice.activity.InvoiceHistoryActivity;
import com.rental.pay.Screens;
import com.rental.theme.Finger;
import com.rental.theme.error.ServerCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.MoneyEndpoints;

import static com.rental.deta.MapScreens.collect;
import static com.rental.pay.Screens.open;
import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Invoicing from the invoice entry: the rental orders that can be invoiced and applying for an
 * invoice on them, through the weex modules the application registers as the invoice pages' scripts
 * call them, and the history of applications, with the stand-in backend answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MixedApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InvoiceTest {

    private Application app;

    @Before
    public void setUp() {
        // Every test starts from a logged-in application, because the invoice pages and endpoints
        // are used as the user who owns the rental orders.
        app = Screens.loggedIn();
    }

    /**
     * Opens the rental orders' page from the invoice entry, selects all its orders and goes on to
     * the create page, which the user fills with the title and submits; confirms the dialog.
     */
    private void applyWithTitle(String title) throws Exception {
        // Each call opens its own entry page and walks forward with startNext, so the helper can
        // be used again after an earlier application.
        InvoiceActivity entry = open("invoice", null);
        Finger.tap(entry.findViewById(R.id.btRentalList));
        WeexActivity list = Screens.startNext();
        List<Object> pages = new ArrayList<>();
        list.getWXSDKInstance().callModule("invoiceOrderList", "reload", "0", collect(pages));
        // The reload callback arrives asynchronously; pages stays empty until the looper is
        // drained, and waitUntil does that draining.
        waitUntil("the orders", () -> !pages.isEmpty());
        List<?> orders = ((InvoiceOrderListWeexBean) pages.get(0)).getPayload();
        // Precondition for every caller: the backend starts with exactly two invoiceable rental
        // orders, and all of them are sent to confirm.
        assertEquals(2, orders.size());
        list.getWXSDKInstance().callModule("invoiceOrderList", "confirm", new Gson().toJson(orders), collect(new ArrayList<>()));

        WeexActivity create = Screens.startNext();
        Map<String, Object> form = create.getValue();
        // The form is the create page's own value map, so fields the page filled in, such as the
        // amount, are kept and only the title fields are overwritten.
        form.put("invoiceTitleType", 1);
        form.put("invoiceTitle", title);
        create.getWXSDKInstance().callModule("invoice", "submitInvoiceInfo", new Gson().toJson(form), collect(new ArrayList<>()));
        // Draining here lets the submit's confirmation dialog be attached before the fragments are
        // searched; if no DialogFragment is present, nothing is tapped and the submit goes no
        // further.
        idle();
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                Finger.tap(f.getView().findViewById(R.id.confirmBtn));
            }
        }
    }

    @Test
    public void applyingForTheOrdersPutsTheInvoiceInTheHistory() throws Exception {
        applyWithTitle("张三");
        waitUntil("the application", () -> "发票申请提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Invoiced orders leave the invoiceable list, so a successful application empties it.
        assertTrue(MoneyEndpoints.INVOICEABLE_ORDERS.get("rental").isEmpty());

        InvoiceActivity entry = open("invoice", null);
        Finger.tap(entry.findViewById(R.id.btHistory));
        InvoiceHistoryActivity history = Screens.startNext();
        waitUntil("the invoice in the history", () -> shows(history, "张三"));
        // The history row carries the title, the amount of the two default orders and the pending
        // status text.
        assertTrue(shows(history, "79.50"));
        assertTrue(shows(history, "待开票"));
    }

    @Test
    public void theInvoiceAmountIsTheSumOfTheOrdersPayments() throws Exception {
        List<Map<String, Object>> rental = MoneyEndpoints.INVOICEABLE_ORDERS.get("rental");
        rental.get(0).put("actualPayment", "10.10");
        rental.get(1).put("actualPayment", "20.20");
        applyWithTitle("张三");
        waitUntil("the application", () -> "发票申请提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored amount is the decimal sum of the two payments written without trailing zeros:
        // 10.10 plus 20.20 is kept as the string 30.3, not 30.30.
        assertEquals("30.3", MoneyEndpoints.INVOICES.get(0).get("invoiceAmount"));
    }

    @Test
    public void theInvoiceModuleGivesTheCreatePageTheSumOfTheOrdersPayments() throws Exception {
        List<Map<String, Object>> rental = MoneyEndpoints.INVOICEABLE_ORDERS.get("rental");
        rental.get(0).put("actualPayment", "10.10");
        rental.get(1).put("actualPayment", "20.20");
        InvoiceActivity entry = open("invoice", null);
        Finger.tap(entry.findViewById(R.id.btRentalList));
        WeexActivity list = Screens.startNext();
        List<Object> pages = new ArrayList<>();
        // Drives reload and confirm through the invoice module rather than invoiceOrderList, so
        // the create page must still receive the amount when that module is used.
        list.getWXSDKInstance().callModule("invoice", "reload", "0", collect(pages));
        waitUntil("the orders", () -> !pages.isEmpty());
        List<?> orders = ((InvoiceOrderListWeexBean) pages.get(0)).getPayload();
        list.getWXSDKInstance().callModule("invoice", "confirm", new Gson().toJson(orders), collect(new ArrayList<>()));

        WeexActivity create = Screens.startNext();
        // A tolerance of 0 demands exactly 30.3; a plain double sum of 10.1 and 20.2 gives
        // 30.299999999999997 and would fail here.
        assertEquals(30.3, (Double) create.getValue().get("invoiceAmount"), 0);
    }

    @Test
    public void anApplicationWithoutTitleIsRefused() throws Exception {
        applyWithTitle("");
        // An empty title is refused with the parameter-error message, and the refused application
        // consumes nothing: no invoice is stored and both orders stay invoiceable.
        waitUntil("the refusal", () -> ServerCode.CODE_INVOICE_PARMA_ERRO.getMessage().equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, MoneyEndpoints.INVOICES.size());
        assertEquals(2, MoneyEndpoints.INVOICEABLE_ORDERS.get("rental").size());
    }
}
