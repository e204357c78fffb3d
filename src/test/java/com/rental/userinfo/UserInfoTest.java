/*
 * Exercises the user-centre screens under Robolectric with a paused looper, each test opening a
 * page by its route or building it directly, acting on it, and checking the page or the backend's
 * state. setUp gives each test a fresh backend and a logged-in user; tests then put the data they
 * need into UserEndpoints or OrdersEndpoints before the page opens, since pages load on opening.
 * Helpers share the work: tapRow opens the user info and returns the intent a row starts,
 * peccancyListOfTwelve prepares a settled two-page violation list, pullUp drags a finger upward,
 * and proofPhoto writes a small JPEG for the photo pickers. Pages reached by a tap are taken with
 * UserScreens.startNext from the page that started them.
 */
package com.rental.userinfo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarolix.dashboard.DashboardView;
import com.brarolix.userinfo.R;
import com.rental.popularize.data.ShareConvertData;
import com.rental.currentorder.OrderScreens;
import com.rental.pay.activity.UserDepositActivity;
import com.rental.theme.Finger;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.TConfirmDialog;
import com.rental.userinfo.activity.CreditScoreActivity;
import com.rental.userinfo.activity.DriveScoreActivity;
import com.rental.userinfo.activity.EditUserInfoActivity;
import com.rental.userinfo.activity.HkrCoinActivity;
import com.rental.userinfo.activity.HkrNotesActivity;
import com.rental.userinfo.activity.MyWalletActivity;
import com.rental.userinfo.activity.PaymentRecordActivity;
import com.rental.userinfo.activity.PeccancyActivity;
import com.rental.userinfo.activity.PeccancyDetailActivity;
import com.rental.userinfo.activity.PersonalCarActivity;
import com.rental.userinfo.activity.ReturnDepositActivity;
import com.rental.userinfo.activity.UserInfoActivity;
import com.yalantis.ucrop.UCrop;

import com.rental.theme.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import backend.NetEndpoints;
import backend.OrdersEndpoints;
import backend.UserEndpoints;

import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.requestMark;
import static com.rental.userinfo.UserScreens.requestsSince;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user centre: the user's info and editing it, the wallet with its coins, returning the
 * deposit, the payment record, credit and drive score, notes, violations and the personal car, for
 * a logged-in user with the stand-in backend answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserInfoTest {

    /**
     * Set by setUp; its shadow records the activities the pages start.
     */
    private Application app;

    @Before
    public void setUp() {
        app = UserScreens.freshBackend();
        UserScreens.loggedIn(app);
    }

    @Test
    public void userInfoShowsTheNicknameAndTheEntries() {
        // Set before opening, since the page reads the user info when it opens.
        UserEndpoints.nickName = "小明";
        UserInfoActivity page = open("userInfoAction", null);
        // The nickname is shown in the view with the phoneNo id, and waiting on it shows the user
        // info has loaded.
        waitUntil("the user info", () -> "小明".equals(((TextView) page.findViewById(R.id.phoneNo)).getText().toString()));
        // Three fixed entries in the entry row, with the wallet among them.
        assertEquals(3, ((LinearLayout) page.findViewById(R.id.layout_entries)).getChildCount());
        assertTrue(shows(page, "我的钱包"));
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        waitUntil("the rows", () -> rows.getChildCount() == 3);
        // Three rows each as high as the first fit in the list's height, so no row is cut off.
        assertTrue(rows.getChildAt(0).getHeight() * 3 <= rows.getHeight());
        assertTrue(shows(page, ">"));
    }

    @Test
    public void userInfoRowsOpenTheirPagesAndOrdersNeedTheIdentityFirst() {
        // With the ID card audit flag at 1 the rows open their own pages.
        UserEndpoints.idCardAuditFlag = 1;
        assertEquals("com.rental.histotyorder.activity.HistoryOrderListActivity", tapRow("全部订单").getComponent().getClassName());
        assertEquals("com.rental.login.activity.LogOffActivity", tapRow("注销账号").getComponent().getClassName());

        // With the flag at 0 the orders row opens the automatic identity page instead and shows a
        // toast.
        UserEndpoints.idCardAuditFlag = 0;
        assertEquals("com.rental.personal.activity.StandardAutoAuthenticationActivity", tapRow("全部订单").getComponent().getClassName());
        assertEquals("请先进行身份认证", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the user info, taps the row with the title and answers what it started. */
    private Intent tapRow(String title) {
        // Each call opens a fresh user info page, so the rows reflect the audit flag at that
        // moment.
        UserInfoActivity page = open("userInfoAction", null);
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        waitUntil("the rows", () -> shows(page, title));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row whose title matches exactly is tapped; the started intent is read after
            // the loop.
            if (title.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_item_name)).getText().toString())) {
                Finger.tap(rows.getChildAt(i));
            }
        }
        idle();
        // getNextStartedActivity removes the intent it returns, so the next tapRow call does not
        // see it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue(title, started != null);
        return started;
    }

    @Test
    public void editingUserInfoSavesAValidNicknameOnly() {
        EditUserInfoActivity page = open("editUserInfoActivity", null);
        EditText name = page.findViewById(R.id.edName);
        waitUntil("the avatars", () -> ((RecyclerView) page.findViewById(R.id.recyclerViewIcon)).getChildCount() > 0);

        // A nickname with a space is refused: after twenty looper turns the backend's nickname is
        // still empty.
        name.setText("a b");
        Finger.tap(page.findViewById(R.id.rightBtnText));
        // A fixed number of turns, because a refused save has no outcome to wait for.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals("", UserEndpoints.nickName);

        // Letters, digits and an underscore are accepted, the save reaches the backend, and the
        // page closes.
        name.setText("新昵称_1");
        Finger.tap(page.findViewById(R.id.rightBtnText));
        waitUntil("the saved nickname", () -> "新昵称_1".equals(UserEndpoints.nickName));
        waitUntil("the page to close", page::isFinishing);
    }

    @Test
    public void anAvatarThatFailsToUploadTellsTheUser() throws IOException {
        EditUserInfoActivity page = open("editUserInfoActivity", null);
        RecyclerView icons = page.findViewById(R.id.recyclerViewIcon);
        waitUntil("the avatars", () -> icons.getChildCount() > 0);
        ((EditText) page.findViewById(R.id.edName)).setText("新昵称_1");

        // the user picks a photo and crops it, but the cropped picture is gone before the save
        Finger.tap(icons.getChildAt(0).findViewById(R.id.tvCustomerChange));
        // The avatar's change link opens a dialog, and its album entry starts the photo picker for
        // a result.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(proofPhoto()))));
        // The crop request is the next activity started for a result once the album answer is
        // handled, and its output URI is fed back as the crop's result.
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, UCrop.getOutput(crop)));
        idle();
        Finger.tap(page.findViewById(R.id.rightBtnText));

        // The failure shows the net_error text, and the nickname is never saved either, so a
        // failed avatar stops the whole save.
        waitUntil("the failure notice", () -> page.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserEndpoints.nickName);
    }

    @Test
    public void walletShowsTheBalanceAndOpensTheCoins() {
        // 150 in the common account shows in the wallet as ￥150.00.
        UserEndpoints.addBalance("common", new BigDecimal("150"), "充值");
        UserEndpoints.coins = 12;
        MyWalletActivity wallet = open("myWallet", null);
        TextView balance = wallet.findViewById(R.id.item_balance).findViewById(R.id.value);
        waitUntil("the balance", () -> "￥150.00".equals(balance.getText().toString()));

        Finger.tap(wallet.findViewById(R.id.item_hkr_coin));
        HkrCoinActivity coins = UserScreens.startNext(wallet);
        // The coin page reads the count of 12 from the backend.
        waitUntil("the coins", () -> "12".equals(((TextView) coins.findViewById(R.id.hkrCoinAmount)).getText().toString()));
    }

    @Test
    public void walletOpensAgainAfterTheDepositLedToTheOpenOrder() {
        // A deposit of 500, both identity audits passed and an order that is renting, so applying
        // for a refund runs into the open order.
        UserEndpoints.depositAmount = "500";
        UserEndpoints.depositStatus = 1;
        UserEndpoints.idCardAuditFlag = 1;
        UserEndpoints.drivingLicenseAuditFlag = 1;
        OrdersEndpoints.reset();
        OrderScreens.order(app, OrdersEndpoints.RENTALING);
        MyWalletActivity wallet = open("myWallet", null);
        Finger.tap(wallet.findViewById(R.id.item_deposit));
        UserDepositActivity deposit = UserScreens.startNext(wallet);
        waitUntil("the deposit", () -> shows(deposit, "500.00"));
        Finger.tap(deposit.findViewById(R.id.refundDeposit));
        // Instead of a refund, the deposit page shows a confirm dialog tagged "current_order".
        waitUntil("the open order", () -> deposit.getSupportFragmentManager().findFragmentByTag("current_order") != null);
        // 立即查看: the order is shown and the wallet closes
        Finger.tap(((TConfirmDialog) deposit.getSupportFragmentManager().findFragmentByTag("current_order")).getBtConfirm());
        // Confirming shows the order and closes the wallet below the deposit page.
        waitUntil("the wallet to close", wallet::isFinishing);

        MyWalletActivity again = open("myWallet", null);
        // A wallet opened afterwards stays open: whatever closed the first wallet does not close a
        // new one.
        assertFalse(again.isFinishing());
    }

    @Test
    public void depositReturnIsAppliedFor() {
        UserEndpoints.depositAmount = "500";
        UserEndpoints.depositStatus = 1;
        // Built directly with its extras, user id, deposit value 500 and status 1, rather than
        // opened by route.
        Intent intent = new Intent(app, ReturnDepositActivity.class)
                .putExtra(ReturnDepositActivity.USER_ID, UserEndpoints.userId)
                .putExtra(ReturnDepositActivity.DEPOSI_VALUE, "500")
                .putExtra(ReturnDepositActivity.DEPOSI_STATUS, 1);
        ReturnDepositActivity page = Robolectric.buildActivity(ReturnDepositActivity.class, intent).setup().get();
        TextView button = page.findViewById(R.id.renturnDeposi);
        assertEquals("申请退还押金", button.getText().toString());

        Finger.tap(button);
        // Applying moves the backend's deposit status from 1 to 2, and the button then shows the
        // in-progress text.
        waitUntil("the application", () -> UserEndpoints.depositStatus == 2);
        waitUntil("the button", () -> "押金退还受理中".equals(button.getText().toString()));
    }

    @Test
    public void paymentRecordShowsTheBackendsRecords() {
        UserEndpoints.addPaymentRecord("35.50", "5.00", "清洁费");
        // The second record has no value in its second field; both must still be listed.
        UserEndpoints.addPaymentRecord("12.00", null, "停车费");
        PaymentRecordActivity page = open("paymentRecord", null);
        waitUntil("the records", () -> shows(page, "清洁费") && shows(page, "停车费"));
        // The first record's paid amount, 35.50, appears in its paid text.
        assertTrue(shows(page, "已缴费35.50元"));
    }

    @Test
    public void creditScoreShowsTheScoreOnTheDial() {
        UserEndpoints.creditScore = 76;
        CreditScoreActivity page = open("creditScore", null);
        DashboardView dial = page.findViewById(R.id.dashboardView);
        // The dial is read directly; the wait ends when it holds the backend's score of 76.
        waitUntil("the score", () -> dial.getCreditValue() == 76);
        assertTrue(shows(page, "如何提升信用分"));
    }

    @Test
    public void driveScoreSharesTheBackendsText() {
        UserEndpoints.driveScore = 88;
        // Built directly rather than by route; the score 88 is set first, as the page reads it
        // when loading.
        DriveScoreActivity page = Robolectric.buildActivity(DriveScoreActivity.class).setup().get();
        // the score page has loaded, as the web engine tells its client; the share shows then
        WebView web = page.findViewById(R.id.webview);
        // The web engine is not run under Robolectric, so the client's onPageFinished is called by
        // hand with the view's current URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        Finger.tap(page.findViewById(R.id.iv_right_btn));
        waitUntil("the share sheet", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent share = shadowOf(app).getNextStartedActivity();
        // The share intent is flagged as a drive-score share, and its content's title carries the
        // score: 我的驾驶分 followed by 88.
        assertTrue(share.getBooleanExtra("share_drive_score", false));
        ShareConvertData content = (ShareConvertData) share.getSerializableExtra("order_share_content");
        assertEquals("我的驾驶分88", content.getShareTitle());
    }

    @Test
    public void driveScoreStaysOpenOnALinkNoAppOpens() {
        DriveScoreActivity page = Robolectric.buildActivity(DriveScoreActivity.class).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // With activity checks on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the page must handle that itself; the finally block turns
        // the checks off again for the rest of the test.
        shadowOf(app).checkActivities(true);
        try {
            // the score page links to an app's scheme that no installed app handles
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/business");
        } finally {
            shadowOf(app).checkActivities(false);
        }
        idle();
        // The page is still open after the link, so the failed start did not close it.
        assertFalse(page.isFinishing());
    }

    @Test
    public void notesShowFourMonthsWithThisMonthsTrips() {
        OrdersEndpoints.reset();
        // A finished trip returned now, so it falls in this month, with a mileage of 37.
        OrdersEndpoints.Order trip = OrdersEndpoints.createOrder("v1", "浙A12345", "VIN1", "m1", "北汽EU5", "s1", "文三路网点", "30.27", "120.15");
        trip.status = OrdersEndpoints.FINISH;
        trip.returnTime = System.currentTimeMillis();
        trip.mileage = 37;
        HkrNotesActivity page = open("hkrNotesAction", null);
        ViewPager months = page.findViewById(R.id.viewPager);
        // The notes page shows four monthly pages once its adapter is set.
        waitUntil("the months", () -> months.getAdapter() != null && months.getAdapter().getCount() == 4);
        // This month's page shows the trip's 37.
        waitUntil("this month's mileage", () -> shows(page, "37"));
    }

    @Test
    public void peccancyListOpensTheDetailWhichUploadsTheProof() throws IOException {
        // The new record's map carries the violationId key under which the backend holds it, used
        // to look it up after the submit.
        long id = (Long) UserEndpoints.addPeccancy("浙A12345", "文三路", 3, 200).get("violationId");
        PeccancyActivity list = open("peccancy", null);
        waitUntil("the record", () -> shows(list, "浙A12345"));

        Finger.tap(list.findViewById(R.id.deal));
        PeccancyDetailActivity detail = UserScreens.startNext(list);
        waitUntil("the detail", () -> shows(detail, "文三路"));
        // A new record shows as pending in the detail.
        assertTrue(shows(detail, "待处理"));

        // a proof photo goes to the object store, then the detail is submitted with its address
        Finger.tap(detail.findViewById(R.id.add_pic));
        // Adding a picture starts the photo picker for a result, answered with the proof photo's
        // path in SELECTED_PHOTOS.
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(proofPhoto()))));
        RecyclerView photos = detail.findViewById(R.id.recycler_view);
        // The list reaches two items once the uploaded proof is on the page, and the store then
        // holds exactly one object.
        waitUntil("the uploaded proof on the page", () -> photos.getAdapter().getItemCount() == 2);
        assertEquals(1, UserEndpoints.OSS_OBJECTS.size());
        Finger.tap(detail.findViewById(R.id.submit));
        // The submit moves the backend's status text to the in-progress one.
        waitUntil("the submit", () -> "提交处理中".equals(UserEndpoints.PECCANCIES.get(id).get("handleStatusDescription")));
        String key = UserEndpoints.OSS_OBJECTS.keySet().iterator().next();
        // The certificate the backend received contains "/" followed by the stored object's key,
        // so the submitted address is the upload's.
        assertTrue(String.valueOf(UserEndpoints.PECCANCIES.get(id).get("handleCertificate")).contains("/" + key));
        waitUntil("the detail to close", detail::isFinishing);
    }

    @Test
    public void peccancyListLoadsTheLastPage() {
        PeccancyActivity list = peccancyListOfTwelve();
        JRecycleView rows = list.findViewById(R.id.recycleView);

        // the user scrolls to the end of the first page and pulls up for more
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle();
        pullUp(list.findViewById(R.id.refreshLayout));
        // Twelve records over the pages; the wait ends once all are loaded.
        waitUntil("the last page", () -> rows.getAdapter().getItemCount() >= 12);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Plates are "浙A100" + (10 + i), so i = 11 gives 浙A10021, the last record.
        waitUntil("the last record", () -> shows(list, "浙A10021"));
    }

    @Test
    public void peccancyListTellsTheUserWhenMoreIsRefused() {
        PeccancyActivity list = peccancyListOfTwelve();
        JRecycleView rows = list.findViewById(R.id.recycleView);

        // the login has ended on the backend, so the pull for more is refused
        NetEndpoints.REVOKED_AUTH_TOKENS.add(UserEndpoints.authToken);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle();
        pullUp(list.findViewById(R.id.refreshLayout));
        // The refusal shows the net_error text as a toast, and no cover is left on the list.
        waitUntil("the failure notice", () -> list.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(list.getCover() == null);
    }

    /** Opens the violation list over 12 records, its first page shown and settled. */
    private static PeccancyActivity peccancyListOfTwelve() {
        for (int i = 0; i < 12; i++) {
            // i = 0 to 11 gives plates 浙A10010 to 浙A10021.
            UserEndpoints.addPeccancy("浙A100" + (10 + i), "文三路", 3, 200);
        }
        // Taken before the page opens so both of its first-page requests are counted.
        int mark = requestMark();
        PeccancyActivity list = open("peccancy", null);
        waitUntil("the first page", () -> shows(list, "浙A10010"));
        // the page asks for its first page twice as it opens (autoRefresh and onResume): the user
        // lets both answers come before pulling for more
        waitUntil("the second ask", () -> requestsSince(mark, "/hkr-bff-user/api/v1/violation/record") == 2);
        // One second of wall-clock time after the second request, for its answer to arrive before
        // the test pulls up.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil("the second answer", () -> System.currentTimeMillis() > settled);
        return list;
    }

    /** A finger dragging up across the view, from near its bottom to near its top. */
    private static void pullUp(View view) {
        // Every event shares one down time, and the event times step from it, as in a real
        // gesture.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // From 80% of the view's height to 20%: for a height of 1000, from 800 up to 200.
        float from = view.getHeight() * 0.8f;
        float to = view.getHeight() * 0.2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each 6% of the height higher: 740, 680, and so on up to 200
            // for a height of 1000.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        // The finger lifts at t + 120 ms where the moves ended, and the idle lets the view act on
        // the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
        idle();
    }

    private String proofPhoto() throws IOException {
        // A 40 by 40 picture compressed as JPEG at quality 90; every call writes the same
        // proof.jpg, replacing the last one.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        File file = new File(app.getFilesDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The absolute path, as the photo pickers' SELECTED_PHOTOS answers carry it.
        return file.getAbsolutePath();
    }

    @Test
    public void personalCarSavesTheDeviceId() {
        // no device bound: the page opens to type one, and the first save keeps it
        PersonalCarActivity page = open("personalCar", null);
        // With no device bound, the page shows the field for typing one.
        waitUntil("the upload page", () -> page.findViewById(R.id.deviceIdunBind).isShown());
        ((EditText) page.findViewById(R.id.deviceIdunBind)).setText("DEV-001");
        Finger.tap(page.findViewById(R.id.rightBtnText)); // save
        waitUntil("the saved device", () -> "DEV-001".equals(UserEndpoints.garageDeviceIdBind));

        // a bound device: edit, then save
        PersonalCarActivity again = open("personalCar", null);
        // A bound device is shown as the hint of the bound field, not as its text.
        waitUntil("the bound device", () -> "DEV-001".equals(String.valueOf(((EditText) again.findViewById(R.id.deviceIdBind)).getHint())));
        // The same title button edits first and saves on the second tap, after which the backend
        // holds the changed device id.
        Finger.tap(again.findViewById(R.id.rightBtnText)); // edit
        ((EditText) again.findViewById(R.id.deviceIdunBind)).setText("DEV-002");
        Finger.tap(again.findViewById(R.id.rightBtnText)); // save
        waitUntil("the changed device", () -> "DEV-002".equals(UserEndpoints.garageDeviceIdBind));
    }
}
