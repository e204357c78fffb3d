/*
 * Opens H5Activity through the Router by its route key with ThemeScreens.open and checks what the
 * page does with its extras. It checks the URL loaded into the web view and the title bar colour.
 * It checks a start for a result when a request code and an Activity are given, and that the page
 * finishes when no URL is given. The main looper is paused, so ThemeScreens.open idles it after
 * setup.
 */
package com.rental.theme;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.rental.theme.activity.H5Activity;
import com.rental.theme.application.BaseApplication;
import com.rental.theme.component.webview.IProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 page opened by its route key "H5Page": the URL and title bar colour it is given. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = BaseApplication.class)
public class H5PageTest {

    /**
     * The same URL goes into the extras and is then compared with both the web view's last loaded
     * URL and the extra carried by the started intent.
     */
    private static final String URL = "http://127.0.0.1/help/page.html";

    @Test
    public void opensByRouteKeyAndLoadsTheUrl() {
        Bundle extras = new Bundle();
        extras.putString(H5Activity.Intent_Request_Url, URL);
        extras.putString(H5Activity.titleBarColor, "#FF112233");

        H5Activity activity = ThemeScreens.open("H5Page", extras);

        IProgressWebView webView = activity.findViewById(R.id.webview);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // "#FF112233" is ARGB text: alpha FF, red 11, green 22, blue 33, which as an int is
        // 0xFF112233, the value getColor returns. The cast requires the title bar background to be
        // a ColorDrawable.
        assertEquals(0xFF112233, ((ColorDrawable) activity.titleBar.getBackground()).getColor());
    }

    @Test
    public void requestCodeAndUnknownKey() {
        // With a request code from an Activity the start is for a result; an unknown key starts nothing.
        H5Activity host = ThemeScreens.open("H5Page", bundleWithUrl());
        // Going from the host Activity with requestCode 7 makes this a start for a result, so the
        // intent is read from the host's shadow, not the application's.
        Router.build("H5Page").requestCode(7).with(bundleWithUrl()).go(host);
        ShadowActivity.IntentForResult forResult = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(7, forResult.requestCode);
        assertEquals(H5Activity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(URL, forResult.intent.getStringExtra(H5Activity.Intent_Request_Url));

        // Drains the application's queue of started intents, so the null check below sees only
        // what the unknown key started.
        ThemeScreens.nextStarted();
        Router.build("noSuchPage").go(RuntimeEnvironment.getApplication());
        assertNull(ThemeScreens.nextStarted());
    }

    @Test
    public void emptyUrlClosesThePage() {
        // The extras hold no URL; the activity is expected to be finishing once setup and idling
        // are done.
        H5Activity activity = ThemeScreens.open("H5Page", new Bundle());
        assertTrue(activity.isFinishing());
    }

    private static Bundle bundleWithUrl() {
        Bundle b = new Bundle();
        b.putString(H5Activity.Intent_Request_Url, URL);
        return b;
    }
}
