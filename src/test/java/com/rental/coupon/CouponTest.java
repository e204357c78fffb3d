/*
 * Drives the coupon centre, its exchange window, the exchange history page and the coupon select
 * page under Robolectric for a user logged in by Screens.loggedIn. Backend state is checked
 * through MoneyEndpoints. Each test opens a screen by route key, taps views with Finger, and polls
 * with waitUntil until a text or toast appears. Polling is needed because answers are delivered
 * through the paused looper.
 */
package com.rental.coupon;

import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.rental.coupon.activity.CouponCenterActivity;
import com.rental.coupon.activity.CouponExchangeHistoryActivity;
import com.rental.coupon.activity.CouponSelectActivity;
import com.rental.currentorder.OrderScreens;
import com.rental.pay.Screens;
import com.rental.theme.Finger;
import com.rental.theme.error.ServerCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import backend.MoneyEndpoints;
import backend.OrdersEndpoints;

import static com.rental.pay.Screens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The coupon centre (lists by status, exchanging a code, the exchange history) and choosing a
 * coupon for an order, with the stand-in backend answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CouponTest {

    /**
     * Used to resolve string resources for toast checks and to create the order in the select
     * test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = Screens.loggedIn();
    }

    @Test
    public void centreListsUnusedCouponsAndExchangesACode() {
        CouponCenterActivity centre = open("couponCenter", null);
        // The list loads asynchronously, so the test waits for the first text. The second text is
        // expected to be absent from this list.
        waitUntil("the unused coupons", () -> shows(centre, "租车立减券"));
        assertFalse(shows(centre, "周末券"));

        Finger.tap(centre.findViewById(R.id.showExchangeWindow));
        ((EditText) centre.findViewById(R.id.inputCode)).setText("HKR2024");
        Finger.tap(centre.findViewById(R.id.exchange));
        waitUntil("the exchanged coupon", () -> shows(centre, "兑换码立减券"));
        // The toast is compared with the app's own string resource rather than a literal.
        assertEquals(app.getString(R.string.exchange_success), ShadowToast.getTextOfLatestToast());

        // The dimmed area under the exchange window closes it and brings back the title bar's 兑换记录.
        Finger.tap(centre.findViewById(R.id.exchangeCloseArea));
        Finger.tap(centre.findViewById(R.id.rightBtnText));
        // startNext brings up the activity that the tap on the title bar's right button asked to
        // start.
        CouponExchangeHistoryActivity history = Screens.startNext();
        waitUntil("the exchange record", () -> shows(history, "HKR2024"));
    }

    @Test
    public void exchangingAnUnknownCodeAddsNothing() {
        CouponCenterActivity centre = open("couponCenter", null);
        Finger.tap(centre.findViewById(R.id.showExchangeWindow));
        ((EditText) centre.findViewById(R.id.inputCode)).setText("NOPE");
        Finger.tap(centre.findViewById(R.id.exchange));
        // The refusal is recognised by a toast carrying ServerCode.CODE_52's message.
        waitUntil("the refusal", () -> ServerCode.CODE_52.getMessage().equals(ShadowToast.getTextOfLatestToast()));
        // The coupon store must still hold 5 entries and no exchange record may exist. Together
        // these show the unknown code changed nothing.
        assertEquals(5, MoneyEndpoints.COUPONS.size());
        assertTrue(MoneyEndpoints.EXCHANGE_RECORDS.isEmpty());
    }

    @Test
    public void theCodeFieldsDeleteMarkClearsTheCode() {
        CouponCenterActivity centre = open("couponCenter", null);
        Finger.tap(centre.findViewById(R.id.showExchangeWindow));
        EditText code = centre.findViewById(R.id.inputCode);
        code.setText("HKR2024");
        // Tapping the delete mark must leave the code field empty.
        Finger.tap(centre.findViewById(R.id.icon_delete));
        assertEquals("", code.getText().toString());
    }

    @Test
    public void selectOffersOnlyCouponsTheOrdersCostReaches() {
        // The order store is reset first, so the order below is created on a fresh store.
        OrdersEndpoints.reset();
        // This is a precondition: the order's rental cost must stay under 100, because the
        // assertions at the end depend on it.
        assertTrue(OrderScreens.order(app, OrdersEndpoints.WAIT_PAY).rentalCost() < 100);
        Bundle extras = new Bundle();
        extras.putString("fromPage", "rental");
        // These extras tell the select page where it was opened from and the charge that coupons
        // are checked against.
        extras.putDouble("minimumCharge", 50.0);
        CouponSelectActivity select = open("couponSelect", extras);
        ListView list = select.findViewById(R.id.listView);
        // The adapter is null or empty until the coupons load, so counting waits until it has
        // rows.
        waitUntil("the usable coupons", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Exactly one coupon must be offered.
        assertEquals(1, list.getAdapter().getCount());
        waitUntil("the coupon row", () -> shows(select, "租车立减券"));
        assertFalse(shows(select, "满100减30"));
    }
}
