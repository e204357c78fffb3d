package com.rental.currentorder;

import android.app.Application;
import android.os.Bundle;

import com.rental.currentorder.activity.ConsumptionsDetailActivity;
import com.rental.currentorder.activity.PayOrderActivity;

import org.junit.Before;
import com.rental.theme.Finger;
import com.rental.theme.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import backend.OrdersEndpoints;

import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.startNext;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertNotEquals;

/**
 * Paying a returned order: the pay page shows what the order cost as the backend reckons it, and
 * its consumption detail opens with the same total and the user's balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayOrderTest {

    /**
     * The pay screen opened in setUp; each test gets a new one.
     */
    private PayOrderActivity page;
    /**
     * The cost as the page prints it, for example a rental cost of 58.5 gives "￥58.50".
     */
    private String total;

    @Before
    public void setUp() {
        Application app = OrderScreens.fresh();
        OrdersEndpoints.Order order = OrderScreens.order(app, OrdersEndpoints.WAIT_PAY);
        Bundle extras = new Bundle();
        extras.putString("vehicleModeId", order.vehicleModelId);
        extras.putInt("useType", 1);
        page = open("payOrder", extras);
        // Locale.US keeps the decimal point a dot whatever the JVM's default locale is, so the
        // string matches the page's text.
        total = String.format(Locale.US, "￥%.2f", order.rentalCost());
    }

    @Test
    public void thePayPageShowsWhatTheOrderCost() {
        waitUntil("the order's cost", () -> shows(page, total));
    }

    @Test
    public void theConsumptionDetailShowsTheSameTotal() {
        // Waiting for the cost first means the order has loaded before the link is tapped.
        waitUntil("the order's cost", () -> shows(page, total));

        Finger.tap(page.findViewById(R.id.orders_pay_consumptions_detail));
        ConsumptionsDetailActivity detail = startNext(page);

        waitUntil("the detail's total", () -> shows(detail, total));
        // The cover is expected to clear once the balance request has finished.
        waitUntil("the detail's balance", () -> detail.getCover() == null);
        // A failed request would leave the network-error toast as the latest one, so the detail's
        // figures would not have come from the backend.
        assertNotEquals(detail.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }
}
