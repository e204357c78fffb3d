package com.rental.deta;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chenenyu.router.Router;
import com.rental.deta.activity.BootActivity;
import com.rental.theme.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app under Robolectric as a device would. It starts the
 * stand-in backend, lets Robolectric create the Application that the manifest names, launches the
 * launcher (BootActivity), or opens the route key that -Dstart.route names through the app's Router
 * (string extras from -Dstart.extras=key=value,...), as `am start` would; it follows each activity that the app starts, accepts the agreement
 * dialog as a user would, and runs the main looper until the map screen (or the named screen) is up.
 * It writes the screen's visible texts and a PNG screenshot under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any screen opens, so the first requests the app makes have an answer.
        StubBackend.shared();
        // An empty route means the launcher is started. Without -Dstart.seconds the wait is 20
        // seconds.
        String route = System.getProperty("start.route", "");
        long seconds = Long.getLong("start.seconds", 20);
        Application app = RuntimeEnvironment.getApplication();
        Activity current = null;
        if (route.isEmpty()) {
            current = Robolectric.buildActivity(BootActivity.class).setup().get();
        } else {
            Bundle extras = new Bundle();
            // Each pair is split at its first '=': "a=1,b=x=y" gives a→"1" and b→"x=y". A pair
            // with no key, such as "" or "=v", is skipped. All values are strings.
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) extras.putString(pair.substring(0, eq), pair.substring(eq + 1));
            }
            // The Router starts the activity through the application, so current stays null here
            // and the loop picks it up from the next started intent.
            Router.build(route).with(extras).go(app);
        }
        // This is a wall-clock deadline, for example 20 s → now + 20000 ms.
        long end = System.currentTimeMillis() + seconds * 1000;
        // With a route, the loop ends once the first activity is built. Without one, it runs until
        // MapActivity is up or the deadline passes.
        while (System.currentTimeMillis() < end && (current == null
                || route.isEmpty() && !current.getClass().getSimpleName().equals("MapActivity"))) {
            // Advances the paused main looper by 100 ms, so posted and delayed work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (current != null) acceptDialogs(current);
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component are not followed.
            if (next != null && next.getComponent() != null) {
                current = Robolectric.buildActivity(
                        (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
                // Skips the sleep so that a chain of starts is followed without waiting.
                continue;
            }
            // Real time for background threads, such as network answers, to post back.
            Thread.sleep(50);
        }
        // About 2 s of looper time and 1 s of real time after the loop, so the last screen's loads
        // settle before the capture.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        write(current);
        System.out.println("start: screen " + current.getClass().getName());
    }

    /** Presses the confirm button of the agreement dialog, once it shows. */
    private static void acceptDialogs(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only a dialog tagged "layer" that already has a view is answered. The check runs
            // again on every pass while the dialog is still shown.
            if (f instanceof DialogFragment && f.getView() != null && "layer".equals(f.getTag())) {
                View confirm = findByText(f.getView(), "同意并使用");
                // A tap on the label goes to the nearest clickable view around it, as on a device.
                while (confirm != null && !confirm.isClickable() && confirm.getParent() instanceof View) confirm = (View) confirm.getParent();
                if (confirm != null) Finger.tap(confirm);
            }
        }
    }

    private static View findByText(View v, String text) {
        // contentEquals compares the characters, so styled (spanned) text matches its plain
        // string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void write(Activity activity) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // Measured and laid out at the bitmap's size, so the drawing fills the 1080×1920 PNG
        // whatever size the window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        try (PrintWriter w = new PrintWriter(new File(dir, "texts.txt"), "UTF-8")) {
            w.println("screen: " + activity.getClass().getName());
            for (String t : texts) w.println(t);
        }
    }

    private static void collect(View v, List<String> texts) {
        // A view that is not VISIBLE is skipped with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out of texts.txt.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
