package com.rental.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.rental.personal.activity.ArtificialCardCertificationActivity;
import com.rental.personal.activity.AutoAuthenticationBottomSelectPhotoActivity;
import com.rental.personal.activity.IdentifyResultActivity;
import com.rental.personal.activity.StandardAutoAuthenticationActivity;
import com.rental.personal.activity.StandardAutoDriverLicenseActivity;
import com.rental.personal.enu.PhotoType;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;
import backend.UserEndpoints;

import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Identity checks: the automatic flow (ID card, then the face check, then on to the driving
 * licence), the manual one with photos picked through the select-photo sheet and uploaded to the
 * stand-in object store, the result page, and the form rule that an ID number must be valid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdentityTest {

    private static final String VALID_ID = "11010519491231002X";

    private Application app;

    @Before
    public void setUp() {
        app = UserScreens.freshBackend();
        UserScreens.loggedIn(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static Bundle titleNone() {
        Bundle extras = new Bundle();
        extras.putInt("TITLE_RIGHT_TEXT_TYPE", UserIdentifyTitleRightTextType.NONE.getCode());
        return extras;
    }

    private static long requests(String path) {
        StubBackend backend = StubBackend.shared();
        synchronized (backend) {
            return backend.received.stream().filter(r -> r.path.equals(path)).count();
        }
    }

    /** The ID card the backend already holds for the user, as after an earlier OCR. */
    private static void serverHoldsIdCard(String number) {
        UserEndpoints.realName = "张三";
        UserEndpoints.idCardNumber = number;
        UserEndpoints.idCardFrontUrl = "https://objects.example/front";
        UserEndpoints.idCardBackUrl = "https://objects.example/back";
    }

    private StandardAutoAuthenticationActivity openAutoIdentity() {
        StandardAutoAuthenticationActivity page = open("autoUserIdentifyAction", titleNone());
        waitUntil("the ID card data", () -> {
            EditText name = page.findViewById(R.id.et_name);
            return name != null && "张三".equals(name.getText().toString());
        });
        return page;
    }

    @Test
    public void automaticIdentitySubmitsTheIdCardThenFaceCheckLeadsToDrivingLicence() {
        serverHoldsIdCard(VALID_ID);
        StandardAutoAuthenticationActivity page = openAutoIdentity();

        page.findViewById(R.id.btn_next).performClick();
        waitUntil("the face step", () -> {
            TextView name = page.findViewById(R.id.tv_name);
            return name != null && name.isShown() && "张三".equals(name.getText().toString());
        });
        assertEquals(1, requests("/hkr-bff-user/api/v1/authentication/identity/submit"));

        page.findViewById(R.id.bt_authentication).performClick();
        waitUntil("the face check", () -> UserEndpoints.faceChecked);
        waitUntil("the driving licence page", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(StandardAutoDriverLicenseActivity.class.getName());
        });
        assertEquals(1, UserEndpoints.idCardAuditFlag);
        assertTrue("the best frame went to the object store", UserEndpoints.selfPhotoUrl != null);
    }

    @Test
    public void invalidIdNumberIsNotSubmitted() {
        serverHoldsIdCard("110105194912310021");
        StandardAutoAuthenticationActivity page = openAutoIdentity();

        page.findViewById(R.id.btn_next).performClick();
        for (int i = 0; i < 30; i++) {
            idle();
        }
        assertEquals(0, requests("/hkr-bff-user/api/v1/authentication/identity/submit"));
        TextView faceName = page.findViewById(R.id.tv_name);
        assertTrue(faceName == null || !faceName.isShown());
    }

    /** Taps a photo tile, then picks a picture in the select-photo sheet it opens. */
    private void pickPhoto(Activity from, int tileId, File picture) {
        from.findViewById(tileId).performClick();
        idle();
        AutoAuthenticationBottomSelectPhotoActivity sheet = UserScreens.startNext(from);
        sheet.findViewById(R.id.btn_pick_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(sheet).getNextStartedActivityForResult();
        assertNotNull("the album was opened", pick);
        shadowOf(sheet).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    private File picture(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void manualIdentityUploadsThePickedPhotosAndSubmitsThem() throws IOException {
        ArtificialCardCertificationActivity page = open("artificialCardCertificationActivity", titleNone());
        waitUntil("the credential types", () -> "身份证".equals(((TextView) page.findViewById(R.id.tvSelectionName)).getText().toString()));

        pickPhoto(page, R.id.id_card_front_auto_upload_image, picture("front.jpg"));
        pickPhoto(page, R.id.id_card_back_auto_upload_image, picture("back.jpg"));
        page.findViewById(R.id.imgSelf).performClick(); // the first tap only explains the selfie
        idle();
        pickPhoto(page, R.id.imgSelf, picture("self.jpg"));
        waitUntil("the submit button", () -> page.findViewById(R.id.btSubmit).isEnabled() && page.findViewById(R.id.btSubmit).isClickable());

        page.findViewById(R.id.btSubmit).performClick();
        waitUntil("the submission", () -> UserEndpoints.selfPhotoUrl != null);
        assertEquals(3, UserEndpoints.OSS_OBJECTS.size());
        assertTrue(UserEndpoints.idCardFrontUrl.endsWith(UserEndpoints.OSS_OBJECTS.keySet().iterator().next())
                || UserEndpoints.OSS_OBJECTS.keySet().stream().anyMatch(k -> UserEndpoints.idCardFrontUrl.endsWith(k)));
        waitUntil("the page to close", page::isFinishing);
    }

    @Test
    public void selectPhotoSheetReportsTheChoiceToTheScreenThatOpenedIt() {
        List<AutoAuthenticationSelectPhotoEvent> events = new ArrayList<>();
        Object subscriber = new Object() {
            @Subscribe
            public void on(AutoAuthenticationSelectPhotoEvent event) {
                events.add(event);
            }
        };
        EventBus.getDefault().register(subscriber);
        try {
            Bundle extras = new Bundle();
            extras.putInt("photoType", PhotoType.TYPE_DRIVE_FRONT.getCode());
            extras.putString("mark", "SomeScreen");
            AutoAuthenticationBottomSelectPhotoActivity sheet = open("autoAuthenticationBottomSelectPhotoActivity", extras);
            sheet.findViewById(R.id.btn_take_photo).performClick();

            assertEquals(1, events.size());
            assertEquals(AutoAuthenticationSelectPhotoEvent.PICK_PHONTO_TYPE_TAKE, events.get(0).getSelectPhotoWay());
            assertEquals(PhotoType.TYPE_DRIVE_FRONT.getCode(), events.get(0).getPhotoType());
            assertEquals("SomeScreen", events.get(0).getMark());
            assertTrue(sheet.isFinishing());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void identifyResultPageShowsTheResultItIsOpenedWith() {
        Bundle extras = titleNone();
        extras.putString("title", "驾驶证已提交");
        extras.putString("message", "审核结果将短信通知您");
        IdentifyResultActivity page = open("identifyResultAction", extras);
        assertTrue(UserScreens.shows(page, "驾驶证已提交"));
        assertTrue(UserScreens.shows(page, "审核结果将短信通知您"));
    }
}
