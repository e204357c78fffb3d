/*
 * Runs the identity and driving-licence flows end to end under Robolectric with a paused looper.
 * setUp logs a user in on a fresh backend, grants camera and storage permissions, and takes a
 * request mark, so that requests() counts only the calls each test itself causes. Photos are
 * supplied through pickPhoto, which goes tile, then select-photo sheet, then a simulated album
 * result; the backend then holds the uploaded objects in OSS_OBJECTS and the resulting URLs in its
 * identity fields. The automatic flows start from ID card data the backend already holds
 * (serverHoldsIdCard), and each page that finishes hands over to the next one, taken with
 * UserScreens.startNext.
 */
package com.rental.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.rental.personal.activity.ArtificialCardCertificationActivity;
import com.rental.personal.activity.ArtificialDriveCertificationActivity;
import com.rental.personal.activity.AutoAuthenticationBottomSelectPhotoActivity;
import com.rental.personal.activity.IdentifyResultActivity;
import com.rental.personal.activity.StandardAutoAuthenticationActivity;
import com.rental.personal.activity.StandardAutoDriverLicenseActivity;
import com.rental.personal.code.ServerCode;
import com.rental.personal.enu.PhotoType;
import com.rental.theme.Finger;
import com.rental.theme.enu.UserIdentifyTitleRightTextType;
import com.rental.theme.event.AutoAuthenticationSelectPhotoEvent;
import com.rental.userinfo.UserScreens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.rental.theme.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.UserEndpoints;

import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Identity checks: the automatic flow (ID card, then the face check whose best frame goes to the
 * stand-in object store, then on to the driving licence), the manual one with photos picked
 * through the select-photo sheet, uploaded and submitted, the driving licence read from its
 * uploaded photos (automatic) or submitted as photos (manual), the result page, and the form rule
 * that an ID number must be valid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdentityTest {

    /**
     * An ID number the identity page accepts and submits; the invalid-number test uses one that
     * differs only in its last character.
     */
    private static final String VALID_ID = "11010519491231002X";

    private Application app;

    @Before
    public void setUp() {
        app = UserScreens.freshBackend();
        UserScreens.loggedIn(app);
        // Granted up front through the shadow application, so permission checks made by the camera
        // and album steps report these permissions as held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Taken after the login, so the login's own requests never count in requests().
        mark = UserScreens.requestMark();
    }

    /** Collects the select-photo events. */
    public static class PhotoChoices {
        /**
         * Filled on the thread that posts, since the handler sets no thread mode, so a test can
         * read it right after the tap that posts.
         */
        final List<AutoAuthenticationSelectPhotoEvent> events = new ArrayList<>();

        @Subscribe
        public void on(AutoAuthenticationSelectPhotoEvent event) {
            events.add(event);
        }
    }

    /**
     * Every identity page in these tests is opened with the NONE code under TITLE_RIGHT_TEXT_TYPE.
     */
    private static Bundle titleNone() {
        Bundle extras = new Bundle();
        extras.putInt("TITLE_RIGHT_TEXT_TYPE", UserIdentifyTitleRightTextType.NONE.getCode());
        return extras;
    }

    private int mark;

    /**
     * Counts the calls to the path made since setUp's mark; a count of 1 means exactly one call in
     * this test.
     */
    private long requests(String path) {
        return UserScreens.requestsSince(mark, path);
    }

    /** The ID card the backend already holds for the user, as after an earlier OCR. */
    private static void serverHoldsIdCard(String number) {
        // Set before the page opens, because the page loads the ID card data once, as it starts.
        UserEndpoints.realName = "张三";
        UserEndpoints.idCardNumber = number;
        UserEndpoints.idCardFrontUrl = "https://objects.example/front";
        UserEndpoints.idCardBackUrl = "https://objects.example/back";
    }

    private StandardAutoAuthenticationActivity openAutoIdentity() {
        StandardAutoAuthenticationActivity page = open("autoUserIdentifyAction", titleNone());
        // The view can be missing until the page's content is set, hence the null check; the wait
        // ends when the backend's name is filled in.
        waitUntil("the ID card data", () -> {
            EditText name = page.findViewById(R.id.et_name);
            return name != null && "张三".equals(name.getText().toString());
        });
        return page;
    }

    /** The name the face step shows (its page holds the start button). */
    private static String faceStepName(Activity page) {
        // Returns null while the start button is not on screen, meaning the face step has not been
        // reached.
        View start = page.findViewById(R.id.bt_authentication);
        if (start == null) {
            return null;
        }
        // The name is looked up beside the start button, under its parent, so the ID card step's
        // own name field can never match.
        TextView name = ((View) start.getParent()).findViewById(R.id.tv_name);
        return name == null ? null : name.getText().toString();
    }

    @Test
    public void automaticIdentitySubmitsTheIdCardThenChecksTheFace() {
        serverHoldsIdCard(VALID_ID);
        StandardAutoAuthenticationActivity page = openAutoIdentity();

        Finger.tap(page.findViewById(R.id.btn_next));
        waitUntil("the face step", () -> "张三".equals(faceStepName(page)));
        // The ID card is submitted exactly once before the face step shows.
        assertEquals(1, requests("/hkr-bff-user/api/v1/authentication/identity/submit"));

        Finger.tap(page.findViewById(R.id.bt_authentication));
        // The face verification request and the scan-face info request are each sent exactly once
        // for one tap.
        waitUntil("the face verify", () -> requests("/faceid/v3/sdk/verify") == 1);
        assertEquals(1, requests("/hkr-bff-user/api/v1/authentication/scan_face/info"));

        // the best frame goes to the object store, the backend hears the face passed, on to the licence
        waitUntil("the face result", () -> UserEndpoints.faceChecked);
        assertEquals(1, UserEndpoints.OSS_OBJECTS.size());
        String key = UserEndpoints.OSS_OBJECTS.keySet().iterator().next();
        assertTrue(UserEndpoints.OSS_OBJECTS.get(key).length > 0);
        assertEquals("https://" + UserEndpoints.ossEndpoint() + "/" + key, UserEndpoints.selfPhotoUrl);
        // The identity page finishes as it hands over, and only then is the licence page taken as
        // the next started activity.
        waitUntil("the licence step", page::isFinishing);
        StandardAutoDriverLicenseActivity licence = UserScreens.startNext(page);
        assertNotNull(licence);
    }

    @Test
    public void invalidIdNumberIsNotSubmitted() {
        serverHoldsIdCard("110105194912310021");
        StandardAutoAuthenticationActivity page = openAutoIdentity();

        Finger.tap(page.findViewById(R.id.btn_next));
        // With nothing to wait for, thirty looper turns give a submit time to be sent if the page
        // were to send one.
        for (int i = 0; i < 30; i++) {
            idle();
        }
        assertEquals(0, requests("/hkr-bff-user/api/v1/authentication/identity/submit"));
        // The face step's name never appears, so the flow stopped on the ID card page.
        assertTrue(!"张三".equals(faceStepName(page)));
    }

    /** Taps a photo tile, then picks a picture in the select-photo sheet it opens. */
    private void pickPhoto(Activity from, int tileId, File picture) {
        // The tile opens the select-photo sheet as a new activity, which startNext then takes from
        // the opener.
        Finger.tap(from.findViewById(tileId));
        idle();
        AutoAuthenticationBottomSelectPhotoActivity sheet = UserScreens.startNext(from);
        Finger.tap(sheet.findViewById(R.id.btn_pick_photo));
        // Choosing from the album starts an activity for a result, and its request is what the
        // answer below is matched against.
        ShadowActivity.IntentForResult pick = shadowOf(sheet).getNextStartedActivityForResult();
        assertNotNull("the album was opened", pick);
        // The album's answer carries the picture as a file URI, as a gallery result would, and the
        // idle lets the sheet and its opener act on it.
        shadowOf(sheet).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    private File picture(String name) throws IOException {
        return UserScreens.picture(app, name);
    }

    @Test
    public void manualIdentityUploadsThePhotosPickedInTheSelectSheetThenSubmitsThem() throws IOException {
        // Opened with NONE, like the other identity pages.
        ArtificialCardCertificationActivity page = open("artificialCardCertificationActivity", titleNone());
        // the layout already reads 身份证, so wait for the front photo's title that the picked type brings
        waitUntil("the credential types", () -> "身份证人像面".equals(((TextView) page.findViewById(R.id.id_card_front_describe)).getText().toString()));

        pickPhoto(page, R.id.id_card_front_auto_upload_image, picture("front.jpg"));
        pickPhoto(page, R.id.id_card_back_auto_upload_image, picture("back.jpg"));
        Finger.tap(page.findViewById(R.id.imgSelf)); // the first tap only explains the selfie
        idle();
        pickPhoto(page, R.id.imgSelf, picture("self.jpg"));
        // Checked both ways, because the button can be enabled while not yet clickable.
        waitUntil("the submit button", () -> page.findViewById(R.id.btSubmit).isEnabled() && page.findViewById(R.id.btSubmit).isClickable());

        Finger.tap(page.findViewById(R.id.btSubmit));
        waitUntil("the submit", () -> requests("/hkr-bff-user/api/v1/authentication/identity/submit") == 1);
        // Three objects: front, back and selfie, each uploaded once.
        assertEquals(3, UserEndpoints.OSS_OBJECTS.size());
        String prefix = "https://" + UserEndpoints.ossEndpoint() + "/";
        for (String url : new String[]{UserEndpoints.idCardFrontUrl, UserEndpoints.idCardBackUrl, UserEndpoints.selfPhotoUrl}) {
            // Each URL the backend got must be the store's prefix followed by a key the store
            // really holds, e.g. prefix + k with k in OSS_OBJECTS.
            assertTrue(url, url.startsWith(prefix) && UserEndpoints.OSS_OBJECTS.containsKey(url.substring(prefix.length())));
        }
        waitUntil("the page to close", page::isFinishing);
        // Submitting the ID card closes the page and opens the manual driving-licence page.
        assertNotNull(UserScreens.<ArtificialDriveCertificationActivity>startNext(page));
    }

    @Test
    public void theSelfieHintShowsItsButtonWhichOpensThePhotoSheet() {
        ArtificialCardCertificationActivity page = open("artificialCardCertificationActivity", titleNone());
        // the layout already reads 身份证, so wait for the front photo's title that the picked type brings
        waitUntil("the credential types", () -> "身份证人像面".equals(((TextView) page.findViewById(R.id.id_card_front_describe)).getText().toString()));

        Finger.tap(page.findViewById(R.id.imgSelf));
        idle();
        // The first tap on the selfie shows a dialog fragment tagged "layer" instead of the sheet.
        DialogFragment hint = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("layer");
        assertNotNull("the selfie hint", hint);
        // Confirming the hint is what opens the select-photo sheet.
        Finger.tap(hint.getView().findViewById(R.id.confirmBtn));
        idle();
        assertNotNull(UserScreens.<AutoAuthenticationBottomSelectPhotoActivity>startNext(page));
    }

    @Test
    public void automaticDrivingLicenceReadsTheUploadedPhotosThenSubmits() throws IOException {
        StandardAutoDriverLicenseActivity page = open("autoDriverLicenseAction", titleNone());
        // The page's first info request must be answered before photos are picked, so later reads
        // do not race with it.
        waitUntil("the licence info", () -> requests("/hkr-bff-user/api/v1/authentication/driver_license/info") > 0);

        pickPhoto(page, R.id.id_card_front, picture("licence-front.jpg"));
        // Reading the front photo fills the name; reading the back fills the archive number, so
        // each wait shows one read was done.
        waitUntil("the front read", () -> "张三".equals(((EditText) page.findViewById(R.id.et_name)).getText().toString()));
        pickPhoto(page, R.id.id_card_back, picture("licence-back.jpg"));
        waitUntil("the back read", () -> "330100123456".equals(((EditText) page.findViewById(R.id.et_archive_no)).getText().toString()));
        // One upload per page of the licence, two in all.
        assertEquals(2, UserEndpoints.OSS_OBJECTS.size());

        Finger.tap(page.findViewById(R.id.btn_next));
        // The backend marks the licence as submitted by setting the audit flag to 1.
        waitUntil("the licence submit", () -> UserEndpoints.drivingLicenseAuditFlag == 1);
        assertTrue(UserEndpoints.driverLicenseFrontUrl.startsWith("https://" + UserEndpoints.ossEndpoint() + "/"));
        waitUntil("the page to close", page::isFinishing);
        IdentifyResultActivity result = UserScreens.startNext(page);
        // The result page shows the text for a submitted licence.
        assertTrue(UserScreens.shows(result, "驾驶证已提交"));
    }

    @Test
    public void theAutomaticLicencePagesEntranceOpensManualCertification() {
        StandardAutoDriverLicenseActivity page = open("autoDriverLicenseAction", titleNone());
        waitUntil("the licence info", () -> requests("/hkr-bff-user/api/v1/authentication/driver_license/info") > 0);

        Finger.tap(page.findViewById(R.id.tv_artificial_entrance));
        assertNotNull(UserScreens.<ArtificialDriveCertificationActivity>startNext(page));
    }

    @Test
    public void manualDrivingLicenceUploadsBothPagesThenSubmits() throws IOException {
        ArtificialDriveCertificationActivity page = open("artificialDriveCertificationActivity", titleNone());
        // As in the automatic test, the info request is awaited before any photo is picked.
        waitUntil("the licence info", () -> requests("/hkr-bff-user/api/v1/authentication/driver_license/info") > 0);

        pickPhoto(page, R.id.id_card_front_auto_upload_image, picture("licence-front.jpg"));
        pickPhoto(page, R.id.id_card_back_auto_upload_image, picture("licence-back.jpg"));
        // Both pages must be picked before submitting is allowed.
        waitUntil("the submit button", () -> page.findViewById(R.id.btSubmit).isEnabled());
        Finger.tap(page.findViewById(R.id.btSubmit));

        waitUntil("the licence submit", () -> UserEndpoints.drivingLicenseAuditFlag == 1);
        assertEquals(2, UserEndpoints.OSS_OBJECTS.size());
        assertTrue(UserEndpoints.driverLicenseBackUrl.startsWith("https://" + UserEndpoints.ossEndpoint() + "/"));
        waitUntil("the page to close", page::isFinishing);
    }

    @Test
    public void selectPhotoSheetReportsTheChoiceToTheScreenThatOpenedIt() {
        PhotoChoices subscriber = new PhotoChoices();
        List<AutoAuthenticationSelectPhotoEvent> events = subscriber.events;
        // Registered before the sheet opens so the event posted on the tap is caught; the finally
        // block unregisters it so later tests do not feed this list.
        EventBus.getDefault().register(subscriber);
        try {
            Bundle extras = new Bundle();
            extras.putInt("photoType", PhotoType.TYPE_DRIVE_FRONT.getCode());
            extras.putString("mark", "SomeScreen");
            // The sheet is given the photo type and the mark it must hand back with the choice.
            AutoAuthenticationBottomSelectPhotoActivity sheet = open("autoAuthenticationBottomSelectPhotoActivity", extras);
            Finger.tap(sheet.findViewById(R.id.btn_take_photo));

            // The event arrives during the tap itself, with no idle in between, and carries the
            // chosen way and the photo type and mark from the extras, so the screen that opened
            // the sheet can claim it.
            assertEquals(1, events.size());
            assertEquals(AutoAuthenticationSelectPhotoEvent.PICK_PHONTO_TYPE_TAKE, events.get(0).getSelectPhotoWay());
            assertEquals(PhotoType.TYPE_DRIVE_FRONT.getCode(), events.get(0).getPhotoType());
            assertEquals("SomeScreen", events.get(0).getMark());
            // The sheet closes as soon as the choice is reported.
            assertTrue(sheet.isFinishing());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void identifyResultPageShowsTheResultItIsOpenedWith() {
        // The result page shows the title and message passed to it in its extras.
        Bundle extras = titleNone();
        extras.putString("title", "驾驶证已提交");
        extras.putString("message", "审核结果将短信通知您");
        IdentifyResultActivity page = open("identifyResultAction", extras);
        assertTrue(UserScreens.shows(page, "驾驶证已提交"));
        assertTrue(UserScreens.shows(page, "审核结果将短信通知您"));
    }

    @Test
    public void identityAnswerCodesShowTheirOwnText() {
        // Each backend answer code resolves to its own text from the app's resources, which
        // getMessage reads through the given context.
        assertEquals("身份证信息与上传身份证不一致", ServerCode.get(11109).getMessage(app));
        assertEquals("用户已认证成功，不能重复认证", ServerCode.get(11110).getMessage(app));
        assertEquals("暂扣", ServerCode.get(94032).getMessage(app));
        assertEquals("撤销", ServerCode.get(94033).getMessage(app));
    }
}
