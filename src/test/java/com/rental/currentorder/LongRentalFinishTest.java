/*
 * Opens the long rental finish detail page for a billed WAIT_PAY order and waits for its mileage
 * text. OrderScreens.order gives every order other than WAIT_RENTAL 12 km, which is where the
 * expected "12公里" comes from.
 */
package com.rental.currentorder;

import android.app.Application;
import android.os.Bundle;

import com.rental.currentorder.activity.LongRentalOrderFinishDetailActivity;

import com.rental.theme.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import backend.OrdersEndpoints;

import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;

/**
 * The detail shown when a long rental is finished: how far the car went, as the backend billed it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LongRentalFinishTest {

    @Test
    public void theFinishedLongRentalShowsItsMileage() {
        Application app = OrderScreens.fresh();
        OrdersEndpoints.Order order = OrderScreens.order(app, OrdersEndpoints.WAIT_PAY);
        // useType is changed on the backend's order before the page is opened, so the page's
        // request sees the new value.
        order.useType = 5;
        Bundle extras = new Bundle();
        extras.putString("orderId", order.orderId);

        // Only the orderId is passed, and the page requests the rest of the order.
        LongRentalOrderFinishDetailActivity page = open("longRentalFinishAction", extras);

        waitUntil("the mileage", () -> shows(page, "12公里"));
    }
}
