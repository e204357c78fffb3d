/*
 * Tests the car-return flow under Robolectric with a paused looper. setUp gives each test a fresh
 * app and one order in the RENTALING state, and each test sets switches on OrdersEndpoints to
 * choose how the backend checks the car. A test then opens a return page, slides 结束用车 and polls
 * with waitUntil until the order's status or the next started activity shows the outcome.
 * openReturnPage reaches the page through the order card, as a user would, and needs the city's
 * branches stored first; the route overload opens a page directly with the extras the card would
 * pass. The shared page field lets tearDown destroy whichever page a test opened, and BranchBeacon
 * gives BluetoothClient a scan record for the beacon returns.
 */
package com.rental.currentorder;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.SimulatedDevice;
import com.rental.commonlib.camera.ScanfCarNumActivity;
import com.rental.currentorder.activity.LongRentalOrderFinishDetailActivity;
import com.rental.currentorder.activity.PayOrderActivity;
import com.rental.currentorder.activity.SwitchWayReturnCarActivity;
import com.rental.currentorder.activity.SwitchWayReturnLongCarActivity;
import com.rental.currentorder.enu.ReturnModeType;
import com.rental.periodicrental.activity.SwitchWayAppealReturnCarActivity;
import com.rental.persistencelib.presenter.PersistencePresenter;
import com.rental.theme.Finger;
import com.rental.userinfo.UserScreens;

import org.junit.After;
import org.junit.Before;
import com.rental.theme.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.UUID;

import backend.OrdersEndpoints;
import backend.UserEndpoints;

import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Returning the car: 结束用车 on the order card opens the return page for the order's branch, where
 * the backend checks the car: a failed check is marked on its item and the rental goes
 * on, and a return whose checks pass ends the rental waiting for payment; a long rental's return
 * page ends it the same way and opens its finish detail; a car outside a GPS return branch is
 * appealed with a photo of it, which returns it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReturnCarTest {

    /**
     * The application OrderScreens.fresh() returns; its shadow grants permissions and records the
     * activities started from it.
     */
    private Application app;
    /**
     * The one order every test returns. Tests edit its fields (useType, shopId, shopName) before a
     * page opens, because the page reads them then. Tests read status only after waiting, because
     * the backend changes it on this same object.
     */
    private OrdersEndpoints.Order order;
    /**
     * The return page the test opened last; it stays null when a test fails before opening one,
     * which tearDown checks.
     */
    private android.app.Activity page;

    @Before
    public void setUp() {
        app = OrderScreens.fresh();
        // Every test starts mid-rental, so ending the rental is always possible from the card.
        order = OrderScreens.order(app, OrdersEndpoints.RENTALING);
    }

    /** Closes the return page, which lets go of its Bluetooth controller as leaving it does. */
    @After
    public void tearDown() {
        // Nothing to destroy when no page was opened.
        if (page != null) {
            new Instrumentation().callActivityOnDestroy(page);
        }
    }

    private void returnPage() {
        // A short rental reached through the card lands on this page class.
        returnPage(SwitchWayReturnCarActivity.class);
    }

    /** The return page as the card opens it for a branch of GPS return. */
    private void gpsReturnPage() {
        // The route key and mode are fixed here; the branch extras still follow the order.
        returnPage("switchWayReturnCar", ReturnModeType.GPS_SUPPORT);
    }

    /** The return page of the route as the card opens it for a branch of the return mode, 结束用车 slid. */
    private void returnPage(String route, ReturnModeType returnMode) {
        Bundle extras = new Bundle();
        // The mode code picks the check the page makes: GPS_SUPPORT leads to the branch-area check
        // the appeal test uses, and BLUETOOTH_I_BEACON to the beacon scan.
        extras.putInt("returnMode", returnMode.getCode());
        extras.putBoolean("hasLocal", true);
        extras.putString("branchNo", "SH1001");
        extras.putString("branchId", order.shopId);
        extras.putString("branchName", order.shopName);
        extras.putString("orderId", order.orderId);
        extras.putString("vehicleModeId", order.vehicleModelId);
        // The car's coordinates are the branch's own. The appeal test instead sets
        // OrdersEndpoints.atReturnShop to false to have the car found outside.
        extras.putString("vehicleLat", order.shopLat);
        extras.putString("vehicleLon", order.shopLng);
        extras.putInt("useType", 1);
        // open starts the activity registered under the route key with these extras and returns
        // it.
        page = open(route, extras);
        // The slide comes straight after opening, so the checks start before any assertion runs.
        Finger.tap(OrderScreens.withText(page.getWindow().getDecorView(), "结束用车"));
    }

    /** Ends the rental from the order card, as a user does, and slides 结束用车 on the return page it opens. */
    private void returnPage(Class<? extends Activity> returnPage) {
        openReturnPage(returnPage);
        Finger.tap(OrderScreens.withText(page.getWindow().getDecorView(), "结束用车"));
    }

    /** Ends the rental from the order card, as a user does, and waits for the return page it opens. */
    private void openReturnPage(Class<? extends Activity> returnPage) {
        // Granted before the card is used, so the flow it starts already holds fine location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A one-element array lets the later callback set a flag the wait can read; a lambda
        // cannot assign a plain local.
        boolean[] stored = {false};
        // Stores city 2's branches, among which the card looks up the branch to return to; this is
        // why an order from 外滩网点 finds none.
        new PersistencePresenter(app).updateRentalShopBaseData("2", null, () -> stored[0] = true);
        waitUntil("the map's branches of Shanghai (city 2)", () -> stored[0]);
        OrderScreens.CardScreen card = OrderScreens.card();
        // The button can be in the layout yet hidden, so the wait needs it both present and shown
        // before the tap.
        waitUntil("the finish button", () -> card.findViewById(R.id.btn_order_handler_finish_use_vehicle) != null
                && card.findViewById(R.id.btn_order_handler_finish_use_vehicle).isShown());
        // The card is expanded first, as a user would on a collapsed card, before its finish
        // button is tapped.
        OrderScreens.expandCard(card);
        Finger.tap(card.findViewById(R.id.btn_order_handler_finish_use_vehicle));
        Activity[] opened = new Activity[1];
        // started returns null until an activity of the given class has started; the holder array
        // keeps the result, because the lambda can capture only effectively final locals.
        waitUntil("the return page", () -> (opened[0] = OrderScreens.started(returnPage)) != null);
        page = opened[0];
    }

    @Test
    public void aFailedCheckIsMarkedOnItsItemAndTheRentalGoesOn() {
        // With the engine reported running, the backend fails that check, and the page marks the
        // check's item.
        OrdersEndpoints.engineOff = false;

        returnPage();

        waitUntil("the failed check", () -> shows(page, "车辆未熄火"));
        // Asserted only after the mark shows, so the backend has already answered and has left the
        // rental going.
        assertEquals(OrdersEndpoints.RENTALING, order.status);
    }

    @Test
    public void aReturnWhoseChecksPassEndsTheRental() {
        returnPage();
        // The branch name shows at once, before the return finishes.
        assertTrue("the order's branch to return to", shows(page, order.shopName));

        // Polls until the backend moves the order from RENTALING to WAIT_PAY.
        waitUntil("the return", () -> order.status == OrdersEndpoints.WAIT_PAY);
        waitUntil("the payment page", () -> {
            // peekNextStartedActivity looks at the next started intent without removing it, so
            // each poll sees it again.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && PayOrderActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void aCarOutsideTheBranchIsAppealedWithAPhotoAndReturned() throws Exception {
        // The backend now finds the car outside the branch, which sends a GPS return to the appeal
        // page.
        OrdersEndpoints.atReturnShop = false;

        gpsReturnPage();

        waitUntil("the appeal page", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            // The appeal page must be started for this very order, matched by its orderId extra.
            return next != null && SwitchWayAppealReturnCarActivity.class.getName().equals(next.getComponent().getClassName())
                    && order.orderId.equals(next.getStringExtra("orderId"));
        });
        // Reaching the appeal does not return the car; the order stays rented until the photo is
        // sent.
        assertEquals(OrdersEndpoints.RENTALING, order.status);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The appeal's button goes on to the camera only with the camera permission granted and
        // the GPS provider enabled.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // startNext builds the activity from the intent peeked above.
        SwitchWayAppealReturnCarActivity appeal = UserScreens.startNext(app);
        Finger.tap(appeal.findViewById(R.id.bt_appeal));
        // Runs the looper so that the camera request the tap starts is recorded.
        idle();
        ShadowActivity.IntentForResult camera = shadowOf(appeal).getNextStartedActivityForResult();
        assertEquals(ScanfCarNumActivity.class.getName(), camera.intent.getComponent().getClassName());
        File photo = UserScreens.picture(app, "car.jpg");
        // Answers as the camera would, with the photo's path under the filePath extra.
        shadowOf(appeal).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("filePath", photo.getPath()));

        waitUntil("the return", () -> order.status == OrdersEndpoints.WAIT_PAY);
        // The order's appeal photo key must be among the uploaded objects, which ties the upload
        // to this order.
        assertTrue(UserEndpoints.OSS_OBJECTS.containsKey(order.appealPhoto));
        waitUntil("the payment page", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && PayOrderActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** A branch's iBeacon: the iBeacon prefix, the branch UUID, then major and minor. */
    private static class BranchBeacon extends SimulatedDevice {
        BranchBeacon(int major, int minor) {
            super("AA:BB:CC:DD:EE:10", "beacon");
            // 30 bytes in order: 9 header bytes, 16 UUID bytes, 2 for major, 2 for minor and one
            // last byte.
            scanRecord = new byte[30];
            byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
            System.arraycopy(head, 0, scanRecord, 0, head.length);
            for (int i = 0; i < 16; i++) {
                // Each pair of hex digits becomes one byte at offsets 9 to 24; for i = 0,
                // characters 0 and 1 go to offset 9.
                scanRecord[9 + i] = (byte) Integer.parseInt("FDA50693A4E24FB1AFCFC6EB07654320".substring(i * 2, i * 2 + 2), 16);
            }
            // Major and minor are written high byte first. With major 0 and minor 1, offsets 25 to
            // 28 hold 0, 0, 0, 1. The byte casts keep the low 8 bits, so a value above 65535 loses
            // its upper bits.
            scanRecord[25] = (byte) (major >> 8);
            scanRecord[26] = (byte) major;
            scanRecord[27] = (byte) (minor >> 8);
            scanRecord[28] = (byte) minor;
            scanRecord[29] = (byte) 0xC5;
        }

        @Override
        public int onWrite(UUID service, UUID character, byte[] value) {
            return -1;
        }

        @Override
        public byte[] onRead(UUID service, UUID character) {
            return null;
        }
    }

    /** 结束用车 slid on the route's page with a branch beacon of no major in range: the return still goes. */
    private void returnNextToABeaconWithNoMajor(String route, Class<? extends Activity> next) {
        // Clears devices earlier tests left, so this beacon is the only one the scan can find.
        BluetoothClient.removeAllDevices();
        // Major 0 is the case under test.
        BluetoothClient.addDevice(new BranchBeacon(0, 1));
        try {
            // BLUETOOTH_I_BEACON makes the page look for a branch beacon instead of using GPS.
            returnPage(route, ReturnModeType.BLUETOOTH_I_BEACON);

            waitUntil("the return", () -> order.status == OrdersEndpoints.WAIT_PAY);
            waitUntil("the next page", () -> {
                Intent started = shadowOf(app).peekNextStartedActivity();
                return started != null && next.getName().equals(started.getComponent().getClassName());
            });
        } finally {
            // Removed in finally, because BluetoothClient's devices are held statically and would
            // carry into later tests.
            BluetoothClient.removeAllDevices();
        }
    }

    @Test
    public void aBeaconReturnNextToABeaconWithNoMajorStillReturnsTheCar() {
        // A short rental ends on the payment page.
        returnNextToABeaconWithNoMajor("switchWayReturnCar", PayOrderActivity.class);
    }

    @Test
    public void aLongRentalBeaconReturnNextToABeaconWithNoMajorStillReturnsTheCar() {
        // useType 5 makes the order a long rental, which routes its return to the long-rental page
        // and its finish detail.
        order.useType = 5;
        returnNextToABeaconWithNoMajor("switchWayReturnLongCar", LongRentalOrderFinishDetailActivity.class);
    }

    @Test
    public void aLongRentalFromABranchTakingNoReturnsStillOpensTheLongRentalReturnPage() {
        order.useType = 5;
        // taken at 外滩网点, which takes no cars back, so no branch to return to is found for it
        order.shopId = "1002";
        order.shopName = "外滩网点";

        // Passes once the long-rental return page starts, whether or not a branch was found; no
        // slide follows.
        openReturnPage(SwitchWayReturnLongCarActivity.class);
    }

    @Test
    public void aLongRentalReturnEndsItAndOpensItsFinishDetail() {
        order.useType = 5;

        // Goes through the card, so the card itself must choose the long-rental page for useType
        // 5.
        returnPage(SwitchWayReturnLongCarActivity.class);

        waitUntil("the return", () -> order.status == OrdersEndpoints.WAIT_PAY);
        waitUntil("the finish detail", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            // The finish detail must be for this order, matched by its orderId extra.
            return next != null && LongRentalOrderFinishDetailActivity.class.getName().equals(next.getComponent().getClassName())
                    && order.orderId.equals(next.getStringExtra("orderId"));
        });
    }
}
