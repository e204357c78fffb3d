package com.rental.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import backend.MoneyEndpoints;
import backend.MoreEndpoints;
import backend.StubBackend;
import backend.UserEndpoints;

import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of parts 'money' and 'more' share: the stand-in backend in its seeded state with a
 * user logged in, and opening a screen by its route key as the app does (waiting for the
 * backend's answers is UserScreens').
 */
public final class Screens {

    public static final String PHONE = "13900139000";

    private Screens() {
    }

    /** Seeded backend state and a logged-in user whose identity is certified. */
    public static Application loggedIn() {
        // The shared backend is set up before the resets so that they act on the instance the app
        // talks to.
        StubBackend.shared();
        UserEndpoints.reset();
        MoneyEndpoints.reset();
        MoreEndpoints.reset();
        Application app = RuntimeEnvironment.getApplication();
        String token = UserEndpoints.login(PHONE);
        // Both flags at 1 mean certified. A test may lower one afterwards to reach the
        // certification paths.
        UserEndpoints.idCardAuditFlag = 1;
        UserEndpoints.drivingLicenseAuditFlag = 1;
        // The app reads these preferences to decide that a user is logged in and to send the
        // tokens.
        SharePreferencesUtil.put(app, "token", token);
        SharePreferencesUtil.put(app, "authToken", UserEndpoints.authToken);
        SharePreferencesUtil.put(app, "phoneNo", PHONE);
        SharePreferencesUtil.put(app, "islogin", 1);
        return app;
    }

    /** Opens a screen through the Router by its route key and brings it up. */
    public static <T extends Activity> T open(String routeKey, Bundle extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Null extras become an empty Bundle, so the Router always gets extras to pass on.
        Router.build(routeKey).with(extras == null ? new Bundle() : extras).go(app);
        return startNext();
    }

    /** The activity the app asked to start last, or null. */
    public static Intent lastStarted() {
        Intent next = null;
        // This drains the whole queue of started activities and keeps only the last one. Earlier
        // starts are discarded, not left for later calls.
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
            // This needs an explicit intent: a null component throws here.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // setup() takes the activity through create, start and resume. idle() then runs what
            // those steps posted.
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
            // Each pass drains every queued start, discarding the non-matching ones. If the class
            // was started more than once, the last matching intent wins.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Intents without a component are skipped rather than compared.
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




}
