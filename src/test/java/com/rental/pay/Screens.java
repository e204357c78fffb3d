package com.rental.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.MoneyEndpoints;
import backend.MoreEndpoints;
import backend.StubBackend;
import backend.UserEndpoints;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of parts 'money' and 'more' share: the stand-in backend in its seeded state with a
 * user logged in, opening a screen by its route key as the app does, and running the main looper
 * until the backend's answers have arrived.
 */
public final class Screens {

    public static final String PHONE = "13900139000";

    private Screens() {
    }

    /** Seeded backend state and a logged-in user whose identity is certified. */
    public static Application loggedIn() {
        StubBackend.shared();
        UserEndpoints.reset();
        MoneyEndpoints.reset();
        MoreEndpoints.reset();
        Application app = RuntimeEnvironment.getApplication();
        String token = UserEndpoints.login(PHONE);
        UserEndpoints.idCardAuditFlag = 1;
        UserEndpoints.drivingLicenseAuditFlag = 1;
        SharePreferencesUtil.put(app, "token", token);
        SharePreferencesUtil.put(app, "authToken", UserEndpoints.authToken);
        SharePreferencesUtil.put(app, "phoneNo", PHONE);
        SharePreferencesUtil.put(app, "islogin", 1);
        return app;
    }

    /** Opens a screen through the Router by its route key and brings it up. */
    public static <T extends Activity> T open(String routeKey, Bundle extras) {
        Application app = RuntimeEnvironment.getApplication();
        Router.build(routeKey).with(extras == null ? new Bundle() : extras).go(app);
        return startNext();
    }

    /** The activity the app asked to start last, or null. */
    public static Intent lastStarted() {
        Intent next = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            next = i;
        }
        return next;
    }

    /** Brings up the activity the app asked to start last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext() {
        Intent next = lastStarted();
        assertNotNull("no activity was started", next);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            T activity = (T) Robolectric.buildActivity(cls, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the app asks to start the activity class; returns that intent. */
    public static Intent waitStarted(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitUntil(cls.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Brings up the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            T activity = (T) Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Whether a shown TextView under the activity's window contains the text. */
    public static boolean shows(Activity activity, String text) {
        return contains(activity.getWindow().getDecorView(), text);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && view.isShown() && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
