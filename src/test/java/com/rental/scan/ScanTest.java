/*
 * Feeds decoded QR texts straight into the scan screens' handleDecode and checks which screen each
 * text leads to, or what a screen does with the backend's answer. Each test starts from a
 * logged-in user and a fresh scanner built in setUp, and each scan is followed by idling the main
 * looper. The screen a scan asks for is found among the intents the app started rather than being
 * run. The exception is where a screen is itself under test: it is then built from a hand-made
 * intent.
 */
package com.rental.scan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.rental.coupon.activity.CouponCenterActivity;
import com.rental.pay.Screens;
import com.rental.scan.activity.RebackVehicleQrActivity;
import com.rental.scan.activity.ScanQRcodeActivity;
import com.rental.scan.activity.ScanWindowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import com.rental.userinfo.UserScreens;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import backend.MoneyEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a scanned code leads to: a charging pile, a car to rent, an activity coupon, or else a web
 * page; the rent window asking the backend for the car; and scanning a pile to return the car.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScanTest {

    /**
     * Built again before every test, so one test's scans never reach another.
     */
    private ScanQRcodeActivity scanner;

    @Before
    public void setUp() {
        Screens.loggedIn();
        scanner = Robolectric.buildActivity(ScanQRcodeActivity.class).setup().get();
    }

    private void scan(String text) {
        // Only the text and the QR format are given. The raw bytes, the result points and the
        // second argument are null.
        scanner.handleDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        UserScreens.idle();
    }

    @Test
    public void pileAndRentCodesOpenTheScanWindowOfTheirKind() {
        scan("http://scan.example/hlht/P0001");
        // A path with hlht and a pile code must give TYPE 1. The 0 is the default read when no
        // extra is set.
        assertEquals(1, Screens.waitStarted(ScanWindowActivity.class).getIntExtra(ScanWindowActivity.TYPE, 0));

        scan("http://scan.example/rent?id=v-1&type=2");
        Intent rent = Screens.waitStarted(ScanWindowActivity.class);
        assertEquals(2, rent.getIntExtra(ScanWindowActivity.TYPE, 0));
        // The whole scanned URL must be handed on unchanged.
        assertEquals("http://scan.example/rent?id=v-1&type=2", rent.getStringExtra(ScanWindowActivity.QR_URL));
    }

    @Test
    public void otherCodesOpenAWebPage() {
        scan("http://scan.example/activity?id=7&type=9");
        Intent page = Screens.lastStarted();
        // Any class whose name holds H5 counts, and the class name is the failure message.
        assertTrue(page.getComponent().getClassName(), page.getComponent().getClassName().contains("H5"));
    }

    @Test
    public void aCodeWithIdAndTypeButNoOtherFieldOpensAWebPage() {
        // Only type is present here, with no id, and this too must end on a web page.
        scan("http://scan.example/guide?type=3");
        Intent page = Screens.lastStarted();
        assertTrue(page.getComponent().getClassName(), page.getComponent().getClassName().contains("H5"));
    }

    @Test
    public void activityCodeClaimsACouponAndOpensTheCouponCentre() {
        // Counted before the scan, so the assertion checks that exactly one coupon was added.
        int before = MoneyEndpoints.COUPONS.size();
        scan("https://h5.scan-host.example/coupon?code=COUPON2024");
        Screens.waitStarted(CouponCenterActivity.class);
        assertEquals(before + 1, MoneyEndpoints.COUPONS.size());
    }

    @Test
    public void returnScanTakesOnlyAPileTheBackendKnows() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RebackVehicleQrActivity.class)
                .putExtra("evedId", "EV-1");
        // Built straight from an intent rather than through the scanner, since this page handles
        // its own scans.
        RebackVehicleQrActivity page = Screens.start(intent);
        page.handleDecode(new Result("http://scan.example/hlht/P9999", null, null, BarcodeFormat.QR_CODE), null);
        UserScreens.waitUntil("the notice", () -> "充电桩不存在".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown pile only brings up the notice, and the page stays open for another scan.
        assertFalse(page.isFinishing());

        // The user scans again, the pile's own code: the car is checked in and the return page told.
        page.handleDecode(new Result("http://scan.example/hlht/P0001", null, null, BarcodeFormat.QR_CODE), null);
        UserScreens.waitUntil("the check-in", page::isFinishing);
        // The page must finish with RESULT_OK once the car is checked in.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void rentWindowOpensTheScannedCar() {
        Intent window = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScanWindowActivity.class)
                .putExtra(ScanWindowActivity.TYPE, 2)
                .putExtra(ScanWindowActivity.QR_URL, "http://scan.example/rent?id=v-1&type=2");
        ScanWindowActivity page = Screens.start(window);
        // The car found, the window hands it to the vehicle detail and closes; an unknown car keeps it open.
        UserScreens.waitUntil("the car", page::isFinishing);

        // Copying the first intent keeps TYPE 2 and replaces only the URL, so the two windows
        // differ only in the car id.
        Intent unknown = new Intent(window).putExtra(ScanWindowActivity.QR_URL, "http://scan.example/rent?id=none&type=2");
        ScanWindowActivity other = Screens.start(unknown);
        // The not-found case must show a fragment tagged layer, which is what the wait looks for.
        UserScreens.waitUntil("the not-found notice", () -> other.getSupportFragmentManager().findFragmentByTag("layer") != null);
        assertFalse(other.isFinishing());
    }
}
