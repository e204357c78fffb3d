/* Stand-in for umeng analytics (not the real library): sends nothing; keeps the events it is given
 * so that a test can look at them. */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    /** The events recorded, as "id" or "id {key=value...}". */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add(eventId + " " + map);
    }

    /**
     * Empty here; umeng uses onResume and onPause to record page sessions.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
