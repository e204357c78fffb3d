package com.rental.aboutus;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.rental.aboutus.activity.AboutUsActivity;
import com.rental.aboutus.activity.CollectedPersonalInfoActivity;
import com.rental.aboutus.activity.PrivacySettingsActivity;
import com.rental.aboutus.activity.ProtocolListActivity;
import com.rental.aboutus.activity.ProtocolPreviewActivity;
import com.rental.aboutus.activity.ThirdPartySharedInfoActivity;
import com.rental.aboutus.activity.VersionControlActivity;
import com.rental.pay.Screens;
import com.rental.popularize.activity.MoreActivity;
import com.rental.theme.Finger;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import backend.MoreEndpoints;

import static com.rental.pay.Screens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About us with its version, the version check, the privacy pages, previewing a protocol and the
 * hidden version page, with the stand-in backend answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AboutUsTest {

    private Application app;

    @Before
    public void setUp() {
        app = Screens.loggedIn();
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensThePrivacyPages() {
        AboutUsActivity about = open("aboutUsAction", null);
        assertTrue(shows(about, "V"));
        Finger.tap(about.findViewById(R.id.privacySettingsButton));
        PrivacySettingsActivity privacy = Screens.start(Screens.waitStarted(PrivacySettingsActivity.class));
        Finger.tap(privacy.findViewById(R.id.collectedPersonalInfoButton));
        CollectedPersonalInfoActivity collected = Screens.start(Screens.waitStarted(CollectedPersonalInfoActivity.class));
        assertTrue(shows(collected, "个人基本资料"));
        Finger.tap(privacy.findViewById(R.id.thirdPartySharedInfoButton));
        Screens.waitStarted(ThirdPartySharedInfoActivity.class);
    }

    @Test
    public void versionCheckOffersANewerVersionAndNoneForTheSame() {
        // The installed version the check sends is the backend's latest: no update, the store page opens.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = MoreEndpoints.latestVersion;
        MoreActivity more = open("moreAction", null);
        Finger.tap(more.findViewById(R.id.checkUpdate));
        String[] store = new String[1];
        waitUntil("the store page", () -> {
            for (android.content.Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (android.content.Intent.ACTION_VIEW.equals(i.getAction())) {
                    store[0] = i.getDataString();
                }
            }
            return store[0] != null;
        });
        assertEquals("market://details?id=" + app.getPackageName(), store[0]);
        assertFalse(shows(more, "发现新版本"));

        MoreEndpoints.latestVersion = "1.0.10";
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.9";
        Finger.tap(more.findViewById(R.id.checkUpdate));
        waitUntil("the update offer", () -> shows(more, "发现新版本 V1.0.10"));
    }

    @Test
    public void protocolPreviewFetchesAndShowsTheDocument() throws Exception {
        MoreActivity more = open("moreAction", null);
        Finger.tap(more.findViewById(R.id.protocol));
        ProtocolListActivity protocols = Screens.start(Screens.waitStarted(ProtocolListActivity.class));
        Finger.tap(((RecyclerView) protocols.findViewById(R.id.recyclerview)).getChildAt(0));
        ProtocolPreviewActivity preview = Screens.start(Screens.waitStarted(ProtocolPreviewActivity.class));
        assertTrue(shows(preview, "《用户协议》"));
        File[] fetched = new File[1];
        waitUntil("the document", () -> {
            File[] files = preview.getCacheDir().listFiles((dir, name) -> name.startsWith("protocol_"));
            return files != null && files.length == 1 && (fetched[0] = files[0]).length() > 0;
        });
        assertTrue(new String(Files.readAllBytes(fetched[0].toPath()), "US-ASCII").startsWith("%PDF"));
        // The page is drawn and shown; a document that cannot be drawn shows 加载失败.
        PDFView pdf = preview.findViewById(R.id.pdfView);
        waitUntil("the page", () -> pdf.getPageCount() == 1);
        assertFalse(shows(preview, app.getString(R.string.more_load_failed)));
        ImageView page = (ImageView) ((ViewGroup) ((ViewGroup) pdf.getChildAt(0)).getChildAt(0)).getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        assertTrue("the title is drawn", Arrays.stream(pixels).anyMatch(p -> p != 0xFFFFFFFF));
    }

    @Test
    public void aDocumentTheBackendNeverHandedOutShowsTheLoadFailure() {
        ProtocolAndLicenseData protocol = new ProtocolAndLicenseData();
        protocol.setName("《用户协议》");
        protocol.setUrl(MoreEndpoints.documents() + "docs/no_such_agreement.pdf");
        Bundle extras = new Bundle();
        extras.putSerializable("protocolData", protocol);
        ProtocolPreviewActivity preview = open("protocolPreview", extras);
        waitUntil("the load failure", () -> shows(preview, app.getString(R.string.more_load_failed)));
    }

    @Test
    public void versionPageStoresTheChosenEnvironment() {
        VersionControlActivity page = Robolectric.buildActivity(VersionControlActivity.class).setup().get();
        RadioGroup environments = page.findViewById(R.id.environments);
        assertEquals(3, environments.getChildCount());
        Finger.tap(environments.getChildAt(0));
        assertEquals(1, SharePreferencesUtil.get(page, "net_environment_flag", 3));
    }
}
