package com.rental.deta;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.rental.deta.activity.BootActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's first run: the agreement dialog decides between the map screen and the refuse dialog. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BootTest {

    @After
    public void leaveApp() {
        MapScreens.leaveApp();
    }

    /** Runs the main looper (with the backend answering on its own threads) until the dialog tagged tag shows. */
    private static DialogFragment waitForDialog(BootActivity activity, String tag) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.getView() != null) return f;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void acceptingTheAgreementOpensTheMap() throws Exception {
        StubBackend.shared();
        Application app = RuntimeEnvironment.getApplication();
        BootActivity activity = (BootActivity) MapScreens.bringUp(new Intent(RuntimeEnvironment.getApplication(), BootActivity.class));
        DialogFragment agreement = waitForDialog(activity, "layer");
        assertNotNull(agreement);
        agreement.getView().findViewById(com.rental.theme.R.id.confirmBtn).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(next);
        assertEquals("com.rental.deta.activity.MapActivity", next.getComponent().getClassName());
    }

    @Test
    public void decliningTheAgreementShowsTheRefuseDialog() throws Exception {
        StubBackend.shared();
        BootActivity activity = (BootActivity) MapScreens.bringUp(new Intent(RuntimeEnvironment.getApplication(), BootActivity.class));
        DialogFragment agreement = waitForDialog(activity, "layer");
        assertNotNull(agreement);
        agreement.getView().findViewById(com.rental.theme.R.id.cancelBtn).performClick();
        assertNotNull(waitForDialog(activity, "refuseAgreement"));
    }
}
