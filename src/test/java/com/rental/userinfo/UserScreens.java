package com.rental.userinfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.StubBackend;
import backend.UserEndpoints;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the user part's tests share: a fresh stand-in backend state, a logged-in user, opening a
 * screen by its route key as the app does, and running the main looper until the backend's
 * answers have arrived.
 */
public final class UserScreens {

    public static final String PHONE = "13800138000";

    private UserScreens() {
    }

    /** Starts the stand-in backend with the user's state cleared. */
    public static Application freshBackend() {
        StubBackend.shared();
        UserEndpoints.reset();
        return RuntimeEnvironment.getApplication();
    }

    /** Logs PHONE in on the backend and stores the tokens where the app keeps them after login. */
    public static void loggedIn(Application app) {
        String token = UserEndpoints.login(PHONE);
        SharePreferencesUtil.put(app, "token", token);
        SharePreferencesUtil.put(app, "authToken", UserEndpoints.authToken);
        SharePreferencesUtil.put(app, "phoneNo", PHONE);
        SharePreferencesUtil.put(app, "islogin", 1);
    }

    /** Opens a screen through the Router by its route key and brings it up. */
    public static <T extends Activity> T open(String routeKey, Bundle extras) {
        Application app = RuntimeEnvironment.getApplication();
        Router.build(routeKey).with(extras == null ? new Bundle() : extras).go(app);
        return startNext(app);
    }

    /** Brings up the screen of the app the app asked to start last (earlier ones and outside apps are dropped). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(android.content.Context from) {
        Intent next = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                next = i;
            }
        }
        assertNotNull("no activity was started", next);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            idle();
            return (T) controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** How many requests the stand-in backend has had on a path since the given count of all requests. */
    public static long requestsSince(int mark, String path) {
        StubBackend backend = StubBackend.shared();
        synchronized (backend) {
            return backend.received.subList(mark, backend.received.size()).stream().filter(r -> r.path.equals(path)).count();
        }
    }

    /** The count of all requests so far, a mark for requestsSince. */
    public static int requestMark() {
        StubBackend backend = StubBackend.shared();
        synchronized (backend) {
            return backend.received.size();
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

    /** Whether any TextView under the activity's window shows the text. */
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

    /** A small JPEG in the app's files, as a picked or taken picture. */
    public static File picture(Context context, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
