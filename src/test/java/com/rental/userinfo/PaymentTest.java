/*
 * Drives PaymentActivity and SelfPaymentActivity by route key against the StubBackend endpoints.
 * Each test clears the user and money state, logs a user in, fills in a screen, picks Alipay and
 * submits. payByAlipay then polls MoneyEndpoints.PAYMENTS for the payment of the expected kind.
 * The test marks that payment paid and opens the payment record screen. It waits until the record
 * shows the amount with two decimals and the fee or kind name joined to the remark by a semicolon.
 * Answers arrive on other threads, so waitUntil idles the main looper between checks.
 */
package com.rental.userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarolix.userinfo.R;
import com.rental.currentorder.OrderScreens;
import com.rental.theme.Finger;
import com.rental.userinfo.activity.PaymentActivity;
import com.rental.userinfo.activity.PaymentRecordActivity;
import com.rental.userinfo.activity.SelfPaymentActivity;

import com.rental.theme.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.HistoryEndpoints;
import backend.MoneyEndpoints;

import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a payment due and paying by oneself (self payment), with the stand-in backend answering.
 * (Apart from UserInfoTest: these screens rest on the payment part.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentTest {

    private Application app;

    @Before
    public void setUp() {
        // freshBackend clears the user state and returns the application. loggedIn then stores the
        // tokens in the preferences the app reads, so the screens' requests carry a logged-in
        // user.
        app = UserScreens.freshBackend();
        UserScreens.loggedIn(app);
        // Clears the payments of earlier tests, so payByAlipay finds only this test's payment of
        // the asked kind.
        MoneyEndpoints.reset();
    }

    @Test
    public void paymentShowsTheAmountAndNeedsAPaymentId() {
        Bundle extras = new Bundle();
        extras.putDouble(PaymentActivity.INTENT_REQUEST_AMOUNT, 12D);
        extras.putString(PaymentActivity.INTENT_REQUEST_PAYMENT_ID, "pay-1");
        PaymentActivity page = open("paymentAction", extras);
        // 12D shows as "¥12.0", the double's default text form, not two decimals.
        assertEquals("¥12.0", ((TextView) page.findViewById(R.id.inputMoney)).getText().toString());
        assertTrue(page.findViewById(R.id.submit).isEnabled());

        // The same Bundle is reused without the payment id; the second open builds a new activity
        // from a new intent.
        extras.remove(PaymentActivity.INTENT_REQUEST_PAYMENT_ID);
        PaymentActivity withoutId = open("paymentAction", extras);
        assertFalse(withoutId.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void aFeeIsPaidForItsAmountAndShowsInThePaymentRecord() {
        // addPushFee registers a 12.5 fee on order "o1"; the id it returns is the payment id the
        // screen pays against.
        Map<String, Object> fee = HistoryEndpoints.addPushFee("o1", "车辆清洁费", 12.5);
        Bundle extras = new Bundle();
        extras.putDouble(PaymentActivity.INTENT_REQUEST_AMOUNT, 12.5D);
        extras.putString(PaymentActivity.INTENT_REQUEST_PAYMENT_ID, (String) fee.get("id"));
        PaymentActivity page = open("paymentAction", extras);
        ((EditText) page.findViewById(R.id.remark)).setText("洗车");
        Map<String, Object> payment = payByAlipay(page, "fee");
        // The prepared payment holds the amount as text with two decimals, so 12.5 becomes
        // "12.50".
        assertEquals("12.50", payment.get("amount"));

        // Only a payment marked paid is expected to appear as paid on the record screen.
        MoneyEndpoints.markPaid((String) payment.get("paymentId"));
        PaymentRecordActivity record = open("paymentRecord", null);
        // The record screen loads its list asynchronously, so the test polls until the amount text
        // appears.
        waitUntil("the record", () -> shows(record, "已缴费12.50元"));
        assertTrue(shows(record, "车辆清洁费;洗车"));
    }

    @Test
    public void selfPaymentKeepsTheNoteAndTheAmountInYuanAndFenForThePaymentRecord() {
        SelfPaymentActivity page = open("selfPayment", null);
        // A mark of 0 counts every request the shared backend has recorded on this path.
        waitUntil("the payment kinds", () -> UserScreens.requestsSince(0, "/hkr-bff-rental/api/v1/payments/self_service") > 0);
        idle();
        Finger.tap(page.findViewById(R.id.buttonSelectType));
        idle();
        // Accepts the kind the picker dialog has selected; the record below expects it to show as
        // "维修费".
        Finger.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) page.findViewById(R.id.inputMoney)).setText("23.5");
        ((EditText) page.findViewById(R.id.remark)).setText("挪车");
        // "23.5" typed in the money field should come back on the record as "23.50", two decimals
        // as in the fee test.
        Map<String, Object> payment = payByAlipay(page, "self");

        MoneyEndpoints.markPaid((String) payment.get("paymentId"));
        PaymentRecordActivity record = open("paymentRecord", null);
        waitUntil("the record", () -> shows(record, "已缴费23.50元"));
        assertTrue(shows(record, "维修费;挪车"));
    }

    /** Picks Alipay (its stand-in answers cancelled), submits and answers the payment the backend prepared. */
    private static Map<String, Object> payByAlipay(Activity page, String kind) {
        RadioGroup ways = page.findViewById(R.id.radiogroup);
        // The pay ways arrive with a request's answer, so the group stays empty until then.
        waitUntil("the pay ways", () -> ways.getChildCount() > 0);
        for (int i = 0; i < ways.getChildCount(); i++) {
            // Every child containing the text "支付宝" is tapped, so if several match, the last one
            // tapped is the one left checked.
            if (OrderScreens.withText(ways.getChildAt(i), "支付宝") != null) {
                Finger.tap(ways.getChildAt(i));
            }
        }
        Finger.tap(page.findViewById(R.id.submit));
        // A one-element array lets the lambda hand its result out, since locals it captures must
        // be effectively final.
        Map<String, Object>[] prepared = new Map[1];
        waitUntil("the prepared payment", () -> {
            // The map is iterated while holding its own lock.
            synchronized (MoneyEndpoints.PAYMENTS) {
                for (Map<String, Object> p : MoneyEndpoints.PAYMENTS.values()) {
                    // If several payments of this kind exist, the last one iterated is returned.
                    if (kind.equals(p.get("kind"))) {
                        prepared[0] = p;
                    }
                }
            }
            return prepared[0] != null;
        });
        return prepared[0];
    }

    @Test
    public void selfPaymentRefusesAZeroAmount() {
        SelfPaymentActivity page = open("selfPayment", null);
        waitUntil("the payment kinds", () -> UserScreens.requestsSince(0, "/hkr-bff-rental/api/v1/payments/self_service") > 0);
        idle();
        ((EditText) page.findViewById(R.id.inputMoney)).setText("0");
        Finger.tap(page.findViewById(R.id.submit));
        idle();
        assertFalse(page.isFinishing());
        // peekNextStartedActivity only looks at the queue and removes nothing from it.
        assertTrue(shadowOf(app).peekNextStartedActivity() == null);
    }
}
