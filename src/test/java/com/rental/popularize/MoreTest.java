/*
 * Checks the more page and the screens reached from it against the state in MoreEndpoints and
 * UserEndpoints. Each test starts logged in, opens a page by its action name, acts through taps
 * and activity results, and then waits for the endpoint lists or counters to change. WebView pages
 * are checked through the URL their shadow last loaded. The vehicle-service tests share reportPage
 * and carsOf. The car list's result is read from its shadow and handed to the upload page's
 * fragments by hand before the report is submitted.
 */
package com.rental.popularize;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rental.aboutus.activity.LicenseListActivity;
import com.rental.aboutus.activity.ProtocolListActivity;
import com.rental.pay.Screens;
import com.rental.popularize.activity.BottomPopupWindow;
import com.rental.popularize.activity.FeedBackActivity;
import com.rental.popularize.activity.MallActivity;
import com.rental.popularize.activity.MoreActivity;
import com.rental.popularize.activity.P2pShareActivity;
import com.rental.popularize.activity.UserHelpActivity;
import com.rental.popularize.activity.VehicleServiceUploadActivity;
import com.rental.popularize.activity.VehicleServiceUploadDetailActivity;
import com.rental.popularize.activity.VehicleServiceUploadHistoryActivity;
import com.rental.popularize.activity.VehicleServiceVListActivity;
import com.rental.theme.Finger;
import com.rental.theme.enu.FeedbackFromSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import com.rental.userinfo.UserScreens;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.MoreEndpoints;
import backend.UserEndpoints;

import static com.rental.pay.Screens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The more page and what it opens, user help, feedback and issue upload, the mall, P2P share and
 * the vehicle service reports, with the stand-in backend answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoreTest {

    private Application app;

    @Before
    public void setUp() {
        // Every test starts from a logged-in application; the vehicle-service page waits for the
        // logged-in phone number to appear as the reporter.
        app = Screens.loggedIn();
    }

    /**
     * Can return null before the page has inflated its layout, which the mall test allows for.
     */
    private static WebView webView(Activity page) {
        return page.findViewById(R.id.webview);
    }

    @Test
    public void morePageOpensTheProtocolsAndTheLicences() {
        MoreActivity more = open("moreAction", null);
        Finger.tap(more.findViewById(R.id.protocol));
        // waitStarted returns the started intent for that class, and start launches it so its
        // content can be checked.
        ProtocolListActivity protocols = Screens.start(Screens.waitStarted(ProtocolListActivity.class));
        assertTrue(shows(protocols, "《隐私政策》"));
        Finger.tap(more.findViewById(R.id.bt_licenseInformation));
        LicenseListActivity licences = Screens.start(Screens.waitStarted(LicenseListActivity.class));
        assertTrue(shows(licences, "营业执照"));
    }

    @Test
    public void helpLoadsTheHelpPageTheBackendNames() {
        Bundle extras = new Bundle();
        UserHelpActivity help = open("userHelpAction", extras);
        // String.valueOf turns a not-yet-loaded URL (null) into "null", so the condition stays
        // false instead of throwing until the help page loads.
        waitUntil("the help page", () -> String.valueOf(shadowOf(webView(help)).getLastLoadedUrl()).contains("docs/help.html"));
    }

    @Test
    public void feedbackNeedsTextAndSendsItWithThePhoto() throws Exception {
        FeedBackActivity page = open("feedBack", new Bundle());
        assertTrue(shows(page, app.getString(R.string.feedback)));
        View submit = page.findViewById(R.id.submit);
        // Nothing typed: the button is dimmed and takes no tap.
        assertEquals(0.3f, submit.getAlpha(), 0.01f);
        assertFalse(submit.isClickable());

        ((EditText) page.findViewById(R.id.content)).setText("座椅很脏");
        Finger.tap(page.findViewById(R.id.addPhoto));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(UserScreens.picture(page, "seat.jpg").getPath());
        // The photo picker's result is supplied directly: a RESULT_OK intent whose SELECTED_PHOTOS
        // extra lists the file path.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // With text and a photo the button is at full alpha and accepts the tap.
        assertEquals(1.0f, submit.getAlpha(), 0.01f);
        Finger.tap(submit);
        waitUntil("the feedback", () -> MoreEndpoints.FEEDBACKS.size() == 1);
        JsonObject sent = MoreEndpoints.FEEDBACKS.get(0);
        assertEquals("座椅很脏", sent.get("content").getAsString());
        String key = UserEndpoints.OSS_OBJECTS.keySet().iterator().next();
        assertEquals("https://" + UserEndpoints.ossEndpoint() + "/" + key,
                sent.getAsJsonArray("feedbackPictureList").get(0).getAsJsonObject().get("url").getAsString());
        // A successful send both closes the page and shows the success toast.
        waitUntil("the thanks", () -> page.isFinishing() && app.getString(R.string.feed_back_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void issueUploadSendsTheCheckedTags() {
        Bundle extras = new Bundle();
        // This flag puts the feedback page in issue-upload mode, where it loads selectable issue
        // tags instead of a plain feedback form.
        extras.putInt(FeedbackFromSource.FROM_FLAG_NAME.getName(), FeedbackFromSource.FROM_ISSUE_UPLOAD.getCode());
        FeedBackActivity page = open("feedBack", extras);
        waitUntil("the issue tags", () -> shows(page, "车辆脏乱"));
        assertTrue(shows(page, app.getString(R.string.issue_upload)));
        ArrayList<View> tags = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(tags, "车辆脏乱", View.FIND_VIEWS_WITH_TEXT);
        Finger.tap(tags.get(0));
        Finger.tap(page.findViewById(R.id.submit));
        waitUntil("the issue", () -> MoreEndpoints.FEEDBACKS.size() == 1);
        // The content sent is built from the checked tags, each followed by a full-width comma;
        // one tag gives its text plus that comma.
        assertEquals("车辆脏乱，", MoreEndpoints.FEEDBACKS.get(0).get("content").getAsString());
    }

    @Test
    public void mallLoadsTheGivenPage() {
        Bundle extras = new Bundle();
        extras.putString("url", "http://127.0.0.1:1/mall");
        MallActivity mall = open("mallAction", extras);
        // Loads exactly the url extra; the null check allows for the web view not existing yet.
        waitUntil("the mall page", () -> webView(mall) != null
                && "http://127.0.0.1:1/mall".equals(shadowOf(webView(mall)).getLastLoadedUrl()));
    }

    @Test
    public void p2pShareShowsTheUsersCode() {
        P2pShareActivity share = open("p2pShare", null);
        waitUntil("the share code", () -> shows(share, MoreEndpoints.shareCode));
    }

    @Test
    public void sharingFromTheSharePageAndTheSheetIsCounted() {
        P2pShareActivity share = open("p2pShare", null);
        waitUntil("the share code", () -> shows(share, MoreEndpoints.shareCode));
        Finger.tap(share.findViewById(R.id.btnShare));
        // Each share action is counted under its own key: the share button under "6", the sheet's
        // second option under "7".
        waitUntil("the share page's count", () -> Integer.valueOf(1).equals(MoreEndpoints.SHARE_COUNTS.get("6")));
        BottomPopupWindow sheet = Screens.start(Screens.waitStarted(BottomPopupWindow.class));
        Finger.tap(((ViewGroup) sheet.findViewById(R.id.trends_add_view_container)).getChildAt(1));
        waitUntil("the share detail's count", () -> Integer.valueOf(1).equals(MoreEndpoints.SHARE_COUNTS.get("7")));
    }

    /** The vehicle service report page of branch 1001, once it shows the reporter. */
    private static VehicleServiceUploadActivity reportPage() {
        // Branch 1001 is the one whose cars the list shows; the page is ready once the reporter's
        // phone number is displayed.
        Bundle extras = new Bundle();
        extras.putString("rentalShopId", "1001");
        VehicleServiceUploadActivity upload = open("vehicleServiceUpload", extras);
        waitUntil("the reporter", () -> shows(upload, Screens.PHONE));
        return upload;
    }

    /** Taps the 上报车辆 row and returns the branch's car list it opens. */
    private static VehicleServiceVListActivity carsOf(VehicleServiceUploadActivity upload) {
        Finger.tap(upload.findViewById(R.id.vehicle_service_upload_vno));
        return Screens.startNext();
    }

    @Test
    public void vehicleServiceReportGoesToTheHistory() {
        VehicleServiceUploadActivity upload = reportPage();
        // The 上报车辆 row opens the branch's cars; ticking one and confirming hands it back.
        VehicleServiceVListActivity cars = carsOf(upload);
        RecyclerView rows = cars.findViewById(R.id.recycler_view);
        waitUntil("the branch's cars", () -> shows(cars, "沪A·D1001"));
        // Only rows that currently exist as child views are searched, and the one whose plate
        // matches gets its checkbox ticked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("沪A·D1001".equals(((TextView) row.findViewById(R.id.tv_vehicle_no)).getText().toString())) {
                Finger.tap(row.findViewById(R.id.check_box_vno));
            }
        }
        Finger.tap(cars.findViewById(R.id.btn_vehicle_service_vlist_conform));
        // Confirming finishes the list with RESULT_OK and the picked car's vehicleId and vno in
        // the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(cars).getResultCode());
        Intent picked = shadowOf(cars).getResultIntent();
        assertEquals("v-1", picked.getStringExtra("vehicleId"));
        for (Fragment f : upload.getSupportFragmentManager().getFragments()) {
            // The result is given to every fragment of the upload page with request code 10001,
            // since it is read from the list's shadow rather than returned by the framework.
            f.onActivityResult(10001, Activity.RESULT_OK, picked);
        }
        ((EditText) upload.findViewById(R.id.vehicle_service_upload_content)).setText("左前轮胎压低");
        Finger.tap(upload.findViewById(R.id.submit));
        waitUntil("the work order", () -> MoreEndpoints.WORK_ORDERS.size() == 1);
        // The submitted work order stores the typed text as its reason, and the history page then
        // lists the reported plate.
        assertEquals("左前轮胎压低", MoreEndpoints.WORK_ORDERS.get(0).get("reason"));

        VehicleServiceUploadHistoryActivity history = open("vehicleServiceUploadHistory", null);
        waitUntil("the report in the history", () -> shows(history, "沪A·D1001"));
    }

    @Test
    public void vehicleServiceListReopensWithThePickedCarAndConfirmsIt() {
        VehicleServiceUploadActivity upload = reportPage();
        // The second car of the branch is ticked and confirmed.
        VehicleServiceVListActivity cars = carsOf(upload);
        RecyclerView rows = cars.findViewById(R.id.recycler_view);
        // The branch is expected to have exactly two cars; the second is picked so the reopened
        // list cannot simply default to the first.
        waitUntil("the branch's cars", () -> rows.getChildCount() == 2);
        String second = ((TextView) rows.getChildAt(1).findViewById(R.id.tv_vehicle_no)).getText().toString();
        Finger.tap(rows.getChildAt(1).findViewById(R.id.check_box_vno));
        Finger.tap(cars.findViewById(R.id.btn_vehicle_service_vlist_conform));
        Intent picked = shadowOf(cars).getResultIntent();
        assertEquals(second, picked.getStringExtra("vno"));
        for (Fragment f : upload.getSupportFragmentManager().getFragments()) {
            f.onActivityResult(10001, Activity.RESULT_OK, picked);
        }
        // Opened again, the list ticks that car, and confirming without a tap hands it back.
        VehicleServiceVListActivity again = carsOf(upload);
        RecyclerView rowsAgain = again.findViewById(R.id.recycler_view);
        waitUntil("the branch's cars again", () -> rowsAgain.getChildCount() == 2);
        Finger.tap(again.findViewById(R.id.btn_vehicle_service_vlist_conform));
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(second, shadowOf(again).getResultIntent().getStringExtra("vno"));
        assertEquals(picked.getStringExtra("vehicleId"), shadowOf(again).getResultIntent().getStringExtra("vehicleId"));
    }

    @Test
    public void vehicleServiceDetailShowsTheReportAndCancelsIt() {
        // Seeds one work order straight into the endpoint list; the detail page loads it by
        // workOrderNo WO1.
        MoreEndpoints.WORK_ORDERS.add(new java.util.HashMap<>(java.util.Collections.singletonMap("workOrderNo", "WO1")));
        MoreEndpoints.WORK_ORDERS.get(0).put("workOrderStatus", 1);
        MoreEndpoints.WORK_ORDERS.get(0).put("vno", "沪A·D1001");
        MoreEndpoints.WORK_ORDERS.get(0).put("reason", "左前轮胎压低");
        MoreEndpoints.WORK_ORDERS.get(0).put("createTime", String.valueOf(System.currentTimeMillis()));
        MoreEndpoints.WORK_ORDERS.get(0).put("creatorName", "张三");
        MoreEndpoints.WORK_ORDERS.get(0).put("creatorPhone", Screens.PHONE);
        MoreEndpoints.WORK_ORDERS.get(0).put("deptName", "车务部");
        Bundle detail = new Bundle();
        detail.putString("workOrderNo", "WO1");
        VehicleServiceUploadDetailActivity page = open("vehicleServiceUploadDetail", detail);
        waitUntil("the detail", () -> shows(page, "左前轮胎压低"));
        // A seeded status of 1 is shown as not started.
        assertTrue(shows(page, "未开始"));
        Finger.tap(page.findViewById(R.id.btn_cancel_upload));
        // Cancelling changes the stored status of the same work order from 1 to 5.
        waitUntil("the cancel", () -> Integer.valueOf(5).equals(MoreEndpoints.WORK_ORDERS.get(0).get("workOrderStatus")));
    }
}
