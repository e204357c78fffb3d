/*
 * Shows the in-house splash advert twice on one plain activity. A listener records each callback's
 * name, and the test checks what each showing reports and puts on screen. The cached picture is
 * deleted first, so the first showing has nothing to show. The test then waits for the picture
 * file to be written before the second showing.
 */
package com.rental.popularize;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.rental.popularize.manager.AdsControllerManager;
import com.rental.popularize.manager.listener.OnSplashListener;
import com.rental.theme.Finger;
import com.rental.theme.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.MoreEndpoints;
import backend.StubBackend;

import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-house splash advert: each showing fetches the backend's splash advert and caches its
 * picture; the next showing shows it, then dismisses it. Reported as failed while there is none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdSplashTest {

    /**
     * Callback names in the order they fire. Cleared between the two showings so each showing is
     * checked alone.
     */
    private final List<String> events = new ArrayList<>();

    private final OnSplashListener listener = new OnSplashListener() {
        @Override public void onAdLoadSucceeded(String id, String source) { events.add("loaded"); }
        @Override public void onAdShow(String id, String source) { events.add("show"); }
        @Override public void onAdExposure(String id, String source) { events.add("exposure"); }
        @Override public void onAdClicked(String id, String source) { events.add("clicked"); }
        @Override public void onAdDismiss(String id, String source) { events.add("dismiss"); }
        @Override public void onAdLoadFailed(String id, String source) { events.add("failed"); }
    };

    /**
     * Each call builds a new container, so the child counts below belong to one showing only.
     */
    private FrameLayout show(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        // On the launch screen, as BootActivity's splash holder is.
        activity.setContentView(container);
        AdsControllerManager.getInstance().showSplashAd(0, activity, container, "", new HashMap<Integer, String>(), listener);
        return container;
    }

    @Test
    public void aLaunchFetchesThePictureTheNextLaunchShows() {
        StubBackend.shared();
        // Resets what the backend serves, so this test does not depend on earlier tests.
        MoreEndpoints.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File picture = new File(FileUtil.getCachePath(activity) + "/hkr_splash.png");
        // Deleting the cached picture makes the first showing start without one, whatever an
        // earlier run left in the cache.
        picture.delete();
        // The first launch has no picture yet: a load failure, and the backend's advert is fetched.
        FrameLayout first = show(activity);
        assertEquals(java.util.Arrays.asList("failed"), events);
        assertEquals(0, first.getChildCount());
        // The fetch completes only after the failure is reported. The picture file gaining bytes
        // is the sign that it has finished.
        waitUntil("the splash picture", () -> picture.length() > 0);

        events.clear();
        FrameLayout next = show(activity);
        assertEquals(1, next.getChildCount());
        Finger.tap(next.getChildAt(0));
        // Advances the paused main looper by four seconds, so work posted after the tap runs
        // before the events are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Expects exactly exposure, clicked and dismiss in that order, so neither loaded nor show
        // may fire on this showing.
        assertEquals(java.util.Arrays.asList("exposure", "clicked", "dismiss"), events);
        // Dismissal must remove the picture's view from the container.
        assertEquals(0, next.getChildCount());
    }
}
