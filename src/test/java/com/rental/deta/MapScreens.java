package com.rental.deta;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMapStandIn;
import com.chenenyu.router.Router;
import com.rental.map.service.GeocodeService;
import com.rental.theme.Finger;
import com.rental.theme.setting.AppContext;
import com.rental.theme.view.data.PositionMsgData;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.taobao.weex.bridge.JSCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.MapEndpoints;
import backend.StubBackend;
import backend.UserEndpoints;

import static com.rental.userinfo.UserScreens.idle;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the map part's tests share: the stand-in backend with its seed read again, the device at
 * People's Square in Shanghai, a logged-in user who passed authentication, opening a screen by its
 * route key as the app does (waiting for the backend's answers is UserScreens').
 */
public final class MapScreens {

    /**
     * The number the user logs in with in loggedIn.
     */
    public static final String PHONE = "13900139000";

    /**
     * Every controller brought up is kept until leaveApp destroys it.
     */
    private static final List<ActivityController<? extends Activity>> BROUGHT_UP = new ArrayList<>();

    private MapScreens() {
    }

    public static Application freshBackend() {
        StubBackend.shared();
        // The seeds are reset after the backend is shared, so each test reads them again.
        MapEndpoints.reset();
        UserEndpoints.reset();
        // The device's fix is set at People's Square with district code 310101.
        AMapStandIn.setLocation(31.2304, 121.4737);
        AMapStandIn.adCode = "310101";
        // The geocoder keeps the first map's listener and the last district for the whole
        // process; a new map screen must start from none.
        GeocodeService.adCode = null;
        // The geocoder's static instance is private, so it is cleared through reflection.
        try {
            Field instance = GeocodeService.class.getDeclaredField("mServiceInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test here and does not silently keep the old
            // listener.
            throw new AssertionError(e);
        }
        return RuntimeEnvironment.getApplication();
    }

    /** Logs PHONE in, with identity and driving licence passed, in Shanghai (city "2"). */
    public static void loggedIn(Application app) {
        String token = UserEndpoints.login(PHONE);
        // 1 marks identity and driving licence as passed.
        UserEndpoints.idCardAuditFlag = 1;
        UserEndpoints.drivingLicenseAuditFlag = 1;
        SharePreferencesUtil.put(app, "token", token);
        SharePreferencesUtil.put(app, "authToken", UserEndpoints.authToken);
        SharePreferencesUtil.put(app, "phoneNo", PHONE);
        // islogin is stored as an int, not a string.
        SharePreferencesUtil.put(app, "islogin", 1);
        // Both local and switch city are "2", so the map starts in Shanghai.
        SharePreferencesUtil.put(app, "local_city_id", "2");
        SharePreferencesUtil.put(app, "switch_city_id", "2");
        // Where the map's geocoder leaves the device once it has located it.
        AppContext.position = new PositionMsgData();
        // Set at once, in place of waiting for the geocoder.
        AppContext.position.setLat(AMapStandIn.latitude);
        AppContext.position.setLon(AMapStandIn.longitude);
        AppContext.position.setAddress(AMapStandIn.district);
    }

    /** Opens a screen through the Router by its route key and brings it up. */
    public static <T extends Activity> T open(String routeKey, Bundle extras) {
        // Null extras are replaced by an empty Bundle before routing.
        Router.build(routeKey).with(extras == null ? new Bundle() : extras).go(RuntimeEnvironment.getApplication());
        return startNext();
    }

    /** Brings up the activity the app asked to start last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext() {
        Intent next = nextStarted();
        // The test fails if the route started nothing.
        assertNotNull("no activity was started", next);
        return (T) bringUp(next);
    }

    /** The last activity the app asked to start (those before it are dropped), or null. */
    public static Intent nextStarted() {
        Intent next = null;
        // Drains the queue and keeps only the last intent. Earlier ones are dropped, so a second
        // call returns null until something new starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            next = i;
        }
        return next;
    }

    @SuppressWarnings("unchecked")
    public static Activity bringUp(Intent intent) {
        try {
            // The class must be on the test classpath; if not, the test fails.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs the activity through create, start, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            BROUGHT_UP.add(controller);
            // The looper is idled so posts made while coming up have run before the activity is
            // returned.
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes the screens brought up since the last call to the background, as a user leaving the
     * app: the app's foreground state (fed by MixedApplication) and its loops stop with them.
     */
    public static void leaveApp() {
        for (ActivityController<? extends Activity> c : BROUGHT_UP) {
            // The order of pause, stop, destroy follows the lifecycle; stopping is what ends the
            // foreground state.
            c.pause().stop().destroy();
        }
        // The list is cleared so a second call does not destroy these screens again.
        BROUGHT_UP.clear();
    }

    /** What the stand-in backend answers to a GET of the path (AdvanceAPI's, without the leading slash). */
    public static String get(String path) {
        try {
            // The path is joined to baseUrl() directly, so it must not start with "/".
            HttpURLConnection c = (HttpURLConnection) new URL(StubBackend.shared().baseUrl() + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                // read() returns -1 at the end of the stream.
                for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
                // The body is decoded as UTF-8 so Chinese text survives.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }




    /** The shown TextView under the view that holds the text, or null. */
    public static TextView find(View view, String text) {
        // Hidden views never match; containing the text is enough, it need not be equal.
        if (view instanceof TextView && view.isShown() && String.valueOf(((TextView) view).getText()).contains(text)) {
            return (TextView) view;
        }
        // Depth-first; the first match in child order wins.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest view around it that takes taps (a list row). */
    public static void click(View view) {
        View v = view;
        // The walk goes up to the first ancestor with a click listener. If there is none, the view
        // itself is tapped.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        Finger.tap((v == null ? view : v));
        // The looper is idled so the tap's effects run before the caller checks them.
        idle();
    }

    /** The first view of the class under the view, or null. */
    public static <V extends View> V first(View view, Class<V> cls) {
        // The view itself is checked before its children.
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = first(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A script's callback that keeps what the module hands back. */
    public static JSCallback collect(List<Object> answers) {
        // Both calls record the answer, so a kept-alive callback is collected too.
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                answers.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answers.add(data);
            }
        };
    }
}
