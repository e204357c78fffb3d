package com.rental.deta;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.rental.deta.activity.BootActivity;
import com.rental.theme.Finger;
import com.rental.theme.utils.FileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's first run: the agreement dialog decides between the map screen and the refuse
 * dialog; the next run shows the splash picture the first one cached, then the map.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BootTest {

    @After
    public void leaveApp() {
        // The screens are torn down so the next test does not run with this one's activities
        // alive.
        MapScreens.leaveApp();
    }

    /** Runs the main looper (with the backend answering on its own threads) until the dialog tagged tag shows. */
    private static DialogFragment waitForDialog(BootActivity activity, String tag) throws InterruptedException {
        // At most 100 rounds, each of 100 ms of looper time plus 50 ms of real sleep. That is
        // about 10 s of looper time for the backend's threads to answer.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            // The fragment can be found before its view exists, so only a created view counts as
            // shown.
            if (f != null && f.getView() != null) return f;
            Thread.sleep(50);
        }
        // Null lets the caller's assertNotNull name the missing dialog.
        return null;
    }

    /** Under NATIVE graphics, as StartApp runs the app. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void acceptingTheAgreementOpensTheMapAndTheNextLaunchShowsTheSplashFirst() throws Exception {
        StubBackend.shared();
        Application app = RuntimeEnvironment.getApplication();
        BootActivity activity = (BootActivity) MapScreens.bringUp(new Intent(RuntimeEnvironment.getApplication(), BootActivity.class));
        DialogFragment agreement = waitForDialog(activity, "layer");
        assertNotNull(agreement);
        Finger.tap(agreement.getView().findViewById(com.rental.theme.R.id.confirmBtn));
        assertEquals("com.rental.deta.activity.MapActivity", nextStarted(app, null).getComponent().getClassName());

        // The first run caches this picture; the second run is expected to show it.
        File splash = new File(FileUtil.getCachePath(app) + "/hkr_splash.png");
        // length() is 0 both for a missing file and an empty one. If it never fills within 200
        // rounds the loop just ends, and the second run's assertion fails.
        for (int i = 0; i < 200 && splash.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // This ends the first run as a user leaving the app.
        leaveApp();
        // a new start of the app: the agreement is remembered, the splash has not run yet
        BootActivity.timeFinish = false;
        // These static flags would otherwise carry the first run's state into the second within
        // the same process.
        BootActivity.confirmAgreement = false;
        activity = (BootActivity) MapScreens.bringUp(new Intent(app, BootActivity.class));
        FrameLayout layout = activity.findViewById(R.id.layout_activity_boot);
        boolean[] splashShown = {false};
        // The flag is OR-ed so it stays true once the splash was seen, even if it is gone by the
        // time the map starts.
        Intent next = nextStarted(app, () -> splashShown[0] |= layout.getChildCount() > 0);
        assertTrue(splashShown[0]);
        assertEquals("com.rental.deta.activity.MapActivity", next.getComponent().getClassName());
    }

    /** Runs the main looper until the app starts an activity, checking each step if asked. */
    private static Intent nextStarted(Application app, Runnable eachStep) throws InterruptedException {
        Intent next = null;
        // Up to 200 rounds. getNextStartedActivity consumes, so each intent is read once.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (eachStep != null) eachStep.run();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        // The test fails here, so callers never get null.
        assertNotNull(next);
        return next;
    }

    @Test
    public void decliningTheAgreementShowsTheRefuseDialog() throws Exception {
        StubBackend.shared();
        BootActivity activity = (BootActivity) MapScreens.bringUp(new Intent(RuntimeEnvironment.getApplication(), BootActivity.class));
        DialogFragment agreement = waitForDialog(activity, "layer");
        assertNotNull(agreement);
        Finger.tap(agreement.getView().findViewById(com.rental.theme.R.id.cancelBtn));
        // Declining the agreement shows the dialog tagged refuseAgreement.
        assertNotNull(waitForDialog(activity, "refuseAgreement"));
    }
}
