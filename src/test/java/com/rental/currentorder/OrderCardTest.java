/*
 * Puts FragmentRentalPagerPage on an OrderScreens.CardScreen for an order that setUp creates in
 * WAIT_RENTAL status. The tests drive the card's buttons and read the order's fields in
 * OrdersEndpoints to see the effect. A test that needs another state sets order.status before
 * calling card(), so the card loads that state. Buttons below the sheet's peek are reached with
 * expandCard before tapping. text() and clickText() search the screen first and then the latest
 * dialog, so confirm dialogs can be answered. Tests that check the return to the map register on
 * EventBus, and onPage collects each FragmentReplaceEvent's type into pages.
 */
package com.rental.currentorder;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.rental.branch.activity.BranchOverallActivity;
import com.rental.currentorder.activity.FragrancePopupActivity;
import com.rental.currentorder.event.UpdateShopDataEvent;
import com.rental.currentorder.activity.PayOrderActivity;
import com.rental.log.manager.LogManager;
import com.rental.persistencelib.presenter.PersistencePresenter;
import com.rental.theme.Finger;
import com.rental.theme.application.BaseApplication;
import com.rental.theme.map.enu.FragmentType;
import com.rental.theme.map.event.FragmentReplaceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.OrdersEndpoints;

import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.rental.userinfo.UserScreens.waitUntil;

/**
 * The current order's card, put on a screen as the map screen puts it: taking the car after the
 * confirm dialog starts the rental, the card's unlock and lock buttons send the car commands, whose
 * control records the card waits for (an offline car's unlock fails, and the records are uploaded), its whistle button makes the car whistle, its fragrance
 * button opens the fragrance popup, and cancelling the booking ends it. The card shows the buttons
 * of the order's status only, and goes back to the map when the order is gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderCardTest {

    /**
     * JUnit makes a new instance for each test, so both fields start fresh. screen is set by each
     * test's call to card().
     */
    private OrdersEndpoints.Order order;
    private AppCompatActivity screen;

    @Before
    public void setUp() {
        Application app = OrderScreens.fresh();
        order = OrderScreens.order(app, OrdersEndpoints.WAIT_RENTAL);
    }

    @After
    public void tearDown() {
        // Only some tests register, so the check limits unregistering to those.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private View find(int id) {
        return screen.findViewById(id);
    }

    /** A text on the screen or in the dialog shown last. */
    private View text(String text) {
        View v = OrderScreens.withText(screen.getWindow().getDecorView(), text);
        // The latest dialog is searched only when the screen itself has no view with the text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (v == null && dialog != null) {
            v = OrderScreens.withText(dialog.getWindow().getDecorView(), text);
        }
        return v;
    }

    /** Clicks the text's clickable view on the screen or in the dialog shown last. */
    private void clickText(String text) {
        View v = text(text);
        // Climbs from the text to its nearest clickable ancestor, which is the view that actually
        // takes the tap.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        Finger.tap(v);
    }

    @Test
    public void takingTheCarStartsTheRentalAndTheCardUnlocksAndLocksIt() {
        screen = OrderScreens.card();
        // isShown needs the view and all its ancestors to be visible, so an inflated but hidden
        // button does not satisfy the wait.
        waitUntil("the take-car button", () -> find(R.id.btn_order_handler_take_vehicle) != null
                && find(R.id.btn_order_handler_take_vehicle).isShown());
        // Before the car is taken, the unlock button must stay hidden.
        assertFalse(find(R.id.btn_order_handler_open_door).isShown());
        // The sheet is expanded before each tap because these buttons sit below its peek height.
        OrderScreens.expandCard(screen);
        Finger.tap(find(R.id.btn_order_handler_take_vehicle));
        waitUntil("the confirm dialog", () -> text("确认取车") != null);
        clickText("确认取车");
        // Polls the backend order until the confirm has moved it into the rental.
        waitUntil("the rental", () -> order.status == OrdersEndpoints.RENTALING);

        waitUntil("the unlock button", () -> find(R.id.btn_order_handler_open_door) != null
                && find(R.id.btn_order_handler_open_door).isShown());
        assertFalse(find(R.id.btn_order_handler_take_vehicle).isShown());
        // The doors are set as locked so that the unlock's effect shows as this flag turning
        // false.
        order.doorsLocked = true;
        OrderScreens.expandCard(screen);
        Finger.tap(find(R.id.btn_order_handler_open_door));
        waitUntil("the doors unlocked", () -> !order.doorsLocked);

        // Lets the unlock's pending looper work finish before the lock command is sent.
        idle();
        OrderScreens.expandCard(screen);
        Finger.tap(find(R.id.btn_order_handler_lock_door));
        waitUntil("the doors locked", () -> order.doorsLocked);
    }

    @Test
    public void anOfflineCarsUnlockFailsAtOnceAndItsControlRecordReachesTheBackend() {
        Application app = RuntimeEnvironment.getApplication();
        // as the app's start does (MixedApplication.initLogManager)
        LogManager.init(app, app.getFilesDir().getAbsolutePath() + "/log/");
        // Status and car state are set before card() so the card loads a running rental whose car
        // is offline.
        order.status = OrdersEndpoints.RENTALING;
        OrdersEndpoints.carOnline = false;
        screen = OrderScreens.card();
        waitUntil("the unlock button", () -> find(R.id.btn_order_handler_open_door) != null
                && find(R.id.btn_order_handler_open_door).isShown());

        OrderScreens.expandCard(screen);
        Finger.tap(find(R.id.btn_order_handler_open_door));

        // The failure is recognised by the toast carrying the CODE_LOCK_2 string.
        waitUntil("the unlock failed notice", () -> app.getString(R.string.CODE_LOCK_2).equals(ShadowToast.getTextOfLatestToast()));
        // The record must carry the unlock command, controlResult 1 and the offline reason. Values
        // are cast to Number so the check holds whether they are stored as Integer or Double.
        waitUntil("the failed unlock's record", () -> OrdersEndpoints.CONTROL_RECORDS.stream().anyMatch(r ->
                ((Number) r.get("command")).intValue() == OrdersEndpoints.CMD_UNLOCK && ((Number) r.get("controlResult")).intValue() == 1
                        && "车机离线".equals(r.get("failReason"))));
    }

    @Test
    public void theFragranceButtonOpensThePopupWhichTurnsTheFragranceOn() {
        order.status = OrdersEndpoints.RENTALING;
        screen = OrderScreens.card();
        waitUntil("the card of the rental", () -> find(R.id.btn_order_handler_open_door) != null
                && find(R.id.btn_order_handler_open_door).isShown());

        Finger.tap(find(R.id.orders_pager_btn_to_fragrance));
        FragrancePopupActivity[] opened = new FragrancePopupActivity[1];
        // The lambda cannot assign a local variable, so the found popup is passed out through a
        // one-element array. started() returns null until the app has asked for the popup.
        waitUntil("the fragrance popup", () -> (opened[0] = OrderScreens.started(FragrancePopupActivity.class)) != null);
        FragrancePopupActivity popup = opened[0];
        // The popup must show the fragrance name the backend order holds.
        assertTrue(shows(popup, order.fragranceName));
        // This calls the static text(Activity, String) overload, which searches only the popup's
        // window.
        Finger.tap(text(popup, "开启香氛"));

        // The fragrance must be on at the backend, and the card must have shown the matching
        // toast.
        waitUntil("the fragrance on, as the card tells", () -> order.fragranceOn
                && "香氛已开启".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theWhistleButtonMakesTheCarWhistle() {
        order.status = OrdersEndpoints.RENTALING;
        screen = OrderScreens.card();
        waitUntil("the whistle button", () -> find(R.id.btn_order_handler_using_search_vehicle) != null
                && find(R.id.btn_order_handler_using_search_vehicle).isShown());

        // The toast count is taken before the tap, so any new toast counts, whatever its text.
        int toasts = ShadowToast.shownToastCount();
        OrderScreens.expandCard(screen);
        Finger.tap(find(R.id.btn_order_handler_using_search_vehicle));

        // Exactly one whistle must reach the backend order.
        waitUntil("the car whistling, as the card tells", () -> order.whistles == 1 && ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void theBranchRowOpensTheBranchsPictures() {
        boolean[] stored = {false};
        // Stores the branch data first, and the callback flips stored[0] once that is done. The
        // array lets the lambda change it.
        new PersistencePresenter(RuntimeEnvironment.getApplication()).updateRentalShopBaseData("2", null, () -> stored[0] = true);
        waitUntil("the map's branches of Shanghai (city 2)", () -> stored[0]);
        screen = OrderScreens.card();
        waitUntil("the take-car button", () -> find(R.id.btn_order_handler_take_vehicle) != null
                && find(R.id.btn_order_handler_take_vehicle).isShown());
        // as the rental pages do when the order's branch is known
        EventBus.getDefault().post(new UpdateShopDataEvent().setShopId(order.shopId));
        // The branch row is expected only after the event carrying the order's shop id.
        waitUntil("the branch's row", () -> find(R.id.toOverall) != null && find(R.id.toOverall).isShown());

        OrderScreens.expandCard(screen);
        Finger.tap(find(R.id.toOverall));

        // started() must find a start of BranchOverallActivity among the activities the app asked
        // to start.
        waitUntil("the pictures page", () -> OrderScreens.started(BranchOverallActivity.class) != null);
    }

    @Test
    public void cancellingTheBookingEndsItAndTheMapShowsAgain() {
        // Registering before card() ensures no FragmentReplaceEvent is missed.
        EventBus.getDefault().register(this);
        screen = OrderScreens.card();
        waitUntil("the cancel button", () -> find(R.id.btn_order_handler_cancel_order) != null
                && find(R.id.btn_order_handler_cancel_order).isShown());

        OrderScreens.expandCard(screen);
        Finger.tap(find(R.id.btn_order_handler_cancel_order));
        waitUntil("the cancel notice", () -> text("确认取消") != null);
        clickText("确认取消");

        // The backend order must reach CANCEL.
        waitUntil("the booking cancelled", () -> order.status == OrdersEndpoints.CANCEL);
        // The card must have asked the map to show its common page.
        waitUntil("the map's common page", () -> pages.contains(FragmentType.COMMON));
    }

    @Test
    public void aReturnedOrdersCardOnlyOffersPayment() {
        // fresh() resets the order store, so this WAIT_PAY order replaces setUp's order and is the
        // one the preferences point to.
        order = OrderScreens.order(OrderScreens.fresh(), OrdersEndpoints.WAIT_PAY);
        screen = OrderScreens.card();
        waitUntil("the pay button", () -> find(R.id.btn_order_handler_pay) != null
                && find(R.id.btn_order_handler_pay).isShown());
        assertFalse(find(R.id.btn_order_handler_open_door).isShown());
        assertFalse(find(R.id.btn_order_handler_take_vehicle).isShown());

        OrderScreens.expandCard(screen);
        Finger.tap(find(R.id.btn_order_handler_pay));

        // The next started activity must be the pay page, carrying the order's vehicle model id
        // under the key vehicleModeId.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.vehicleModelId, next.getStringExtra("vehicleModeId"));
    }

    @Test
    public void aCardWhoseOrderIsGoneTakesTheMapBack() {
        EventBus.getDefault().register(this);
        // Set before card(), so the card loads an order that has already ended.
        order.status = OrdersEndpoints.CANCEL;

        screen = OrderScreens.card();

        waitUntil("the map's common page", () -> pages.contains(FragmentType.COMMON));
    }

    /**
     * Filled by onPage only while this instance is registered.
     */
    private final List<FragmentType> pages = new ArrayList<>();

    @Subscribe
    public void onPage(FragmentReplaceEvent event) {
        // Records the type of every page change the card asks for, in order.
        pages.add(event.getFragmentType());
    }

    private static View text(android.app.Activity activity, String text) {
        // Searches only this activity's window, not any dialog.
        return OrderScreens.withText(activity.getWindow().getDecorView(), text);
    }
}
