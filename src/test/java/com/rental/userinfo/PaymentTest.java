package com.rental.userinfo;

import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brarolix.userinfo.R;
import com.rental.userinfo.activity.PaymentActivity;
import com.rental.userinfo.activity.SelfPaymentActivity;

import com.rental.theme.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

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
        app = UserScreens.freshBackend();
        UserScreens.loggedIn(app);
    }

    @Test
    public void paymentShowsTheAmountAndNeedsAPaymentId() {
        Bundle extras = new Bundle();
        extras.putDouble(PaymentActivity.INTENT_REQUEST_AMOUNT, 12D);
        extras.putString(PaymentActivity.INTENT_REQUEST_PAYMENT_ID, "pay-1");
        PaymentActivity page = open("paymentAction", extras);
        assertEquals("¥12.0", ((TextView) page.findViewById(R.id.inputMoney)).getText().toString());
        assertTrue(page.findViewById(R.id.submit).isEnabled());

        extras.remove(PaymentActivity.INTENT_REQUEST_PAYMENT_ID);
        PaymentActivity withoutId = open("paymentAction", extras);
        assertFalse(withoutId.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void selfPaymentRefusesAZeroAmount() {
        SelfPaymentActivity page = open("selfPayment", null);
        waitUntil("the payment kinds", () -> UserScreens.requestsSince(0, "/hkr-bff-rental/api/v1/payments/self_service") > 0);
        idle();
        ((EditText) page.findViewById(R.id.inputMoney)).setText("0");
        page.findViewById(R.id.submit).performClick();
        idle();
        assertFalse(page.isFinishing());
        assertTrue(shadowOf(app).peekNextStartedActivity() == null);
    }
}
