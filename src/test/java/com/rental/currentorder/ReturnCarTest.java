package com.rental.currentorder;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.rental.currentorder.activity.PayOrderActivity;
import com.rental.currentorder.activity.SwitchWayReturnCarActivity;
import com.rental.currentorder.enu.ReturnModeType;
import com.rental.periodicrental.activity.SwitchWayAppealReturnCarActivity;

import org.junit.Before;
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
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Returning the car on the return page, as the order card opens it (GPS return at the order's
 * branch): the backend checks the car, a failed check is marked on its item and the rental goes
 * on, and a return whose checks pass ends the rental waiting for payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReturnCarTest {

    private Application app;
    private OrdersEndpoints.Order order;

    @Before
    public void setUp() {
        app = OrderScreens.fresh();
        order = OrderScreens.order(app, OrdersEndpoints.RENTALING);
    }

    private SwitchWayReturnCarActivity returnPage() {
        Bundle extras = new Bundle();
        extras.putInt("returnMode", ReturnModeType.GPS_SUPPORT.getCode());
        extras.putBoolean("hasLocal", true);
        extras.putString("branchNo", "SH1001");
        extras.putString("branchId", order.shopId);
        extras.putString("branchName", order.shopName);
        extras.putString("orderId", order.orderId);
        extras.putString("vehicleModeId", order.vehicleModelId);
        extras.putInt("useType", 1);
        SwitchWayReturnCarActivity page = open("switchWayReturnCar", extras);
        OrderScreens.withText(page.getWindow().getDecorView(), "结束用车").performClick();
        return page;
    }

    @Test
    public void aFailedCheckIsMarkedOnItsItemAndTheRentalGoesOn() {
        OrdersEndpoints.engineOff = false;

        SwitchWayReturnCarActivity page = returnPage();

        waitUntil("the failed check", () -> shows(page, "车辆未熄火"));
        assertEquals(OrdersEndpoints.RENTALING, order.status);
    }

    @Test
    public void aReturnWhoseChecksPassEndsTheRental() {
        returnPage();

        waitUntil("the return", () -> order.status == OrdersEndpoints.WAIT_PAY);
        waitUntil("the payment page", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && PayOrderActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void aCarOutsideTheBranchCanBeAppealed() {
        OrdersEndpoints.atReturnShop = false;

        returnPage();

        waitUntil("the appeal page", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && SwitchWayAppealReturnCarActivity.class.getName().equals(next.getComponent().getClassName())
                    && order.orderId.equals(next.getStringExtra("orderId"));
        });
        assertEquals(OrdersEndpoints.RENTALING, order.status);
    }
}
