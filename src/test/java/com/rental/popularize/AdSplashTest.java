package com.rental.popularize;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.rental.popularize.manager.AdsControllerManager;
import com.rental.popularize.manager.listener.OnSplashListener;
import com.rental.theme.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-house splash advert: shown from the picture the splash request cached, then dismissed;
 * reported as failed when there is none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdSplashTest {

    private final List<String> events = new ArrayList<>();

    private final OnSplashListener listener = new OnSplashListener() {
        @Override public void onAdLoadSucceeded(String id, String source) { events.add("loaded"); }
        @Override public void onAdShow(String id, String source) { events.add("show"); }
        @Override public void onAdExposure(String id, String source) { events.add("exposure"); }
        @Override public void onAdClicked(String id, String source) { events.add("clicked"); }
        @Override public void onAdDismiss(String id, String source) { events.add("dismiss"); }
        @Override public void onAdLoadFailed(String id, String source) { events.add("failed"); }
    };

    private FrameLayout show(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        AdsControllerManager.getInstance().showSplashAd(0, activity, container, "", new HashMap<Integer, String>(), listener);
        return container;
    }

    @Test
    public void cachedPictureIsShownThenDismissed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File picture = new File(FileUtil.getCachePath(activity) + "/hkr_splash.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FrameLayout container = show(activity);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(java.util.Arrays.asList("exposure", "clicked", "dismiss"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void noCachedPictureIsALoadFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new File(FileUtil.getCachePath(activity) + "/hkr_splash.png").delete();
        FrameLayout container = show(activity);
        assertEquals(java.util.Arrays.asList("failed"), events);
        assertEquals(0, container.getChildCount());
    }
}
