/*
 * Drives the history-order screens under Robolectric with a paused looper. Each screen is opened
 * by its route name, and the test polls with waitUntil until the expected text shows. setUp resets
 * the order and history endpoints and seeds one finished and one cancelled order with known plate
 * numbers, and each test adds what it needs on top. Fee tests go through listWithFee and tapFee,
 * then read the next started activity's intent to follow the navigation. The two tests that change
 * a static field or a shared map put it back in a finally block.
 */
package com.rental.histotyorder;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.rental.currentorder.OrderScreens;
import com.rental.histotyorder.activity.HistoryOrderListActivity;
import com.rental.histotyorder.activity.MyLongRentalOrderActivity;
import com.rental.histotyorder.activity.MyOrderBookActivity;
import com.rental.histotyorder.activity.MyOrderRentalActivity;
import com.rental.histotyorder.activity.PaymentDetailActivity;
import com.rental.theme.Finger;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.theme.setting.AppContext;

import org.junit.Before;
import com.rental.theme.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import backend.HistoryEndpoints;
import backend.MoneyEndpoints;
import backend.OrdersEndpoints;

import java.util.Map;

import static com.rental.currentorder.OrderScreens.clickRow;
import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.startNext;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The history orders: the list shows the user's orders, a finished one opens its detail, and one
 * still to pay (a current order) goes back to the order card instead; the long rental tab opens a
 * long rental's detail; a fee charged after an order opens its detail and goes on to pay it, one
 * paid already does not; a booked order shows its card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HistoryOrderTest {

    /**
     * The finished order seeded in setUp; the fee tests attach their fees to its orderId and look
     * for its plate.
     */
    private OrdersEndpoints.Order finished;

    @Before
    public void setUp() {
        Application app = OrderScreens.fresh();
        // The history endpoints are reset separately from fresh(), before any order is seeded.
        HistoryEndpoints.reset();
        finished = OrderScreens.order(app, OrdersEndpoints.FINISH);
        finished.vno = "沪A·F0001";
        // The cancelled order is only needed as a row in the list, so its Order object is not
        // kept.
        OrderScreens.order(app, OrdersEndpoints.CANCEL).vno = "沪A·C0002";
    }

    @Test
    public void theListShowsEachOrderAndOpensAFinishedOne() {
        // open takes a route name and optional extras; null means the screen gets no extras.
        HistoryOrderListActivity list = open("historyOrder", null);
        // The list loads asynchronously under the paused looper, so both plates must render before
        // a row can be clicked.
        waitUntil("both orders", () -> shows(list, "沪A·F0001") && shows(list, "沪A·C0002"));

        clickRow(list.getWindow().getDecorView(), "沪A·F0001");
        // startNext builds the activity the click asked for; its declared type checks that a
        // finished order leads to the rental detail.
        MyOrderRentalActivity detail = startNext(list);

        waitUntil("the order's detail", () -> shows(detail, "沪A·F0001"));
    }

    @Test
    public void anOrderStillToPayGoesBackToTheOrderCard() {
        // A WAIT_PAY order counts as current, so tapping it finishes the list instead of opening a
        // detail screen.
        OrdersEndpoints.Order toPay = OrderScreens.order(org.robolectric.RuntimeEnvironment.getApplication(), OrdersEndpoints.WAIT_PAY);
        toPay.vno = "沪A·P0003";
        HistoryOrderListActivity list = open("historyOrder", null);
        waitUntil("the order to pay", () -> shows(list, "沪A·P0003"));

        clickRow(list.getWindow().getDecorView(), "沪A·P0003");
        // Runs the looper so the click handler's finish takes effect before isFinishing is read.
        idle();

        assertTrue(list.isFinishing());
    }

    @Test
    public void theLongRentalTabOpensALongRentalsDetail() {
        OrdersEndpoints.Order longRental = OrderScreens.order(org.robolectric.RuntimeEnvironment.getApplication(), OrdersEndpoints.FINISH);
        // useType 5, with the isPublic preference and SWITCH_BIZ_TYPE 5 below, is what this test
        // sets up to reach the long rental tab and its detail screen.
        longRental.useType = 5;
        longRental.vno = "沪A·L0004";
        SharePreferencesUtil.put(org.robolectric.RuntimeEnvironment.getApplication(), "isPublic", 1);
        AppContext.SWITCH_BIZ_TYPE = 5;
        try {
            HistoryOrderListActivity list = open("historyOrder", null);
            waitUntil("the long rental", () -> shows(list, "沪A·L0004"));

            clickRow(list.getWindow().getDecorView(), "沪A·L0004");
            MyLongRentalOrderActivity detail = startNext(list);

            // The detail must show the plate and also the distance and duration texts built from
            // the order's data.
            waitUntil("its detail", () -> shows(detail, "沪A·L0004") && shows(detail, "12公里") && shows(detail, "30分钟"));
        } finally {
            // SWITCH_BIZ_TYPE is static, so it goes back to 1 even when an assertion fails, and
            // later tests start on the default business type.
            AppContext.SWITCH_BIZ_TYPE = 1;
        }
    }

    @Test
    public void aFeeAfterTheOrderOpensItsDetailWithPhotosAndGoesToPay() {
        // addPushFee returns the fee as a map: its id is later expected as the payment id, and its
        // desc is the row text that gets tapped.
        Map<String, Object> fee = HistoryEndpoints.addPushFee(finished.orderId, "车辆清洁费", 12.5, "https://objects.example/dirty.jpg");
        HistoryOrderListActivity list = listWithFee(fee);
        tapFee(list, "车辆清洁费");
        // Tapping the fee first checks whether it is still unpaid, so the test waits until an
        // activity has been started before taking it.
        waitUntil("the fee check", () -> shadowOf(list.getApplication()).peekNextStartedActivity() != null);
        PaymentDetailActivity detail = startNext(list);

        waitUntil("the fee's detail", () -> shows(detail, finished.orderId) && shows(detail, "车辆清洁费") && shows(detail, "¥12.50"));
        // One photo URL was passed to addPushFee, so the photo grid holds exactly one item.
        assertEquals(1, ((GridView) detail.findViewById(R.id.photo_rv)).getAdapter().getCount());
        Finger.tap(detail.findViewById(R.id.submit));
        // getNextStartedActivity consumes the intent, unlike the peek used earlier in this test.
        Intent pay = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals("com.rental.userinfo.activity.PaymentActivity", pay.getComponent().getClassName());
        assertEquals(fee.get("id"), pay.getStringExtra("INTENT_REQUEST_PAYMENT_ID"));
        // The 0.001 delta absorbs floating-point error when comparing the double extra.
        assertEquals(12.5, pay.getDoubleExtra("INTENT_REQUEST_AMOUNT", 0), 0.001);
    }

    @Test
    public void aFeePaidSinceTheListLoadedDoesNotOpen() {
        Map<String, Object> fee = HistoryEndpoints.addPushFee(finished.orderId, "车辆清洁费", 12.5);
        HistoryOrderListActivity list = listWithFee(fee);
        // A payment of kind fee whose orderId is the fee's id and whose status is paid makes the
        // fee count as paid at tap time, although the list was loaded before it existed.
        Map<String, Object> payment = new java.util.HashMap<>();
        payment.put("kind", "fee");
        payment.put("orderId", fee.get("id"));
        payment.put("status", "paid");
        // PAYMENTS is shared static state, so this entry is removed in finally whatever the
        // outcome.
        MoneyEndpoints.PAYMENTS.put("p-test", payment);
        try {
            tapFee(list, "车辆清洁费");

            waitUntil("the notice", () -> "该费用已缴清".equals(ShadowToast.getTextOfLatestToast()));
            // No activity was started; the toast is the only response to the tap.
            assertNull(shadowOf(list.getApplication()).peekNextStartedActivity());
        } finally {
            MoneyEndpoints.PAYMENTS.remove("p-test");
        }
    }

    /** Taps the fee's row under its order (its desc and amount are one clickable line). */
    private static void tapFee(HistoryOrderListActivity list, String desc) {
        // The desc text view's parent is the clickable row, so the tap goes to the parent rather
        // than the text.
        Finger.tap(((android.view.View) OrderScreens.withText(list.getWindow().getDecorView(), desc).getParent()));
    }

    /** Opens the list, where the fee is a row under its order. */
    private static HistoryOrderListActivity listWithFee(Map<String, Object> fee) {
        HistoryOrderListActivity list = open("historyOrder", null);
        waitUntil("the fee", () -> shows(list, (String) fee.get("desc")));
        return list;
    }

    @Test
    public void aBookedOrderShowsItsCardWithTheFeeToPay() {
        // The fee is added before the card opens, so it is present when the card loads.
        HistoryEndpoints.addPushFee(finished.orderId, "超时停车费", 8, "https://objects.example/park.jpg");
        Bundle extras = new Bundle();
        // his_order_id is the extra the booked-order card loads its order by.
        extras.putString("his_order_id", finished.orderId);
        MyOrderBookActivity card = open("myOrderBookActivity", extras);

        // The plate and the station name both come from the order seeded in setUp.
        waitUntil("the booked order's card", () -> shows(card, "沪A·F0001") && shows(card, "人民广场网点"));
        assertTrue(shows(card, "超时停车费"));
        assertTrue(shows(card, "去支付"));
    }
}
