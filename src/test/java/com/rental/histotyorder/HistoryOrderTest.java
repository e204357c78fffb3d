package com.rental.histotyorder;

import android.app.Application;

import com.rental.currentorder.OrderScreens;
import com.rental.histotyorder.activity.HistoryOrderListActivity;
import com.rental.histotyorder.activity.MyOrderRentalActivity;

import org.junit.Before;
import com.rental.theme.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import backend.OrdersEndpoints;

import static com.rental.currentorder.OrderScreens.clickRow;
import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.startNext;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertTrue;

/**
 * The history orders: the list shows the user's orders, a finished one opens its detail, and one
 * still to pay (a current order) goes back to the order card instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HistoryOrderTest {

    private OrdersEndpoints.Order finished;

    @Before
    public void setUp() {
        Application app = OrderScreens.fresh();
        finished = OrderScreens.order(app, OrdersEndpoints.FINISH);
        finished.vno = "沪A·F0001";
        OrderScreens.order(app, OrdersEndpoints.CANCEL).vno = "沪A·C0002";
    }

    @Test
    public void theListShowsEachOrderAndOpensAFinishedOne() {
        HistoryOrderListActivity list = open("historyOrder", null);
        waitUntil("both orders", () -> shows(list, "沪A·F0001") && shows(list, "沪A·C0002"));

        clickRow(list.getWindow().getDecorView(), "沪A·F0001");
        MyOrderRentalActivity detail = startNext(list);

        waitUntil("the order's detail", () -> shows(detail, "沪A·F0001"));
    }

    @Test
    public void anOrderStillToPayGoesBackToTheOrderCard() {
        OrdersEndpoints.Order toPay = OrderScreens.order(org.robolectric.RuntimeEnvironment.getApplication(), OrdersEndpoints.WAIT_PAY);
        toPay.vno = "沪A·P0003";
        HistoryOrderListActivity list = open("historyOrder", null);
        waitUntil("the order to pay", () -> shows(list, "沪A·P0003"));

        clickRow(list.getWindow().getDecorView(), "沪A·P0003");
        idle();

        assertTrue(list.isFinishing());
    }
}
