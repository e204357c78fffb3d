package com.rental.theme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.rental.userinfo.UserScreens.idle;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the theme part's tests share: opening a screen through the Router by its route key, as the
 * app does, and bringing up the activity that the Router started.
 */
public final class ThemeScreens {

    private ThemeScreens() {
    }

    /** The activity intent the app asked to start last (earlier ones are dropped), or null. */
    public static Intent nextStarted() {
        Intent next = null;
        // Each getNextStartedActivity call removes one intent, so the loop empties the queue. A
        // second call returns null until something new starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            next = i;
        }
        return next;
    }

    /** Opens the route key with the extras and brings the started activity up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String routeKey, Bundle extras) {
        // Goes through the application context, so the Router's own intent flags and extras are
        // what the test sees.
        Router.build(routeKey).with(extras).go(RuntimeEnvironment.getApplication());
        Intent next = nextStarted();
        assertNotNull("nothing started for " + routeKey, next);
        try {
            // The class is read from the started intent. A T that doesn't match only fails, with a
            // ClassCastException, where the caller assigns the result.
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, next).setup().get();
            // Work posted during creation only runs once the paused looper is idled.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
