/* Stand-in for the chenenyu Router library (not the real library): Router.build(key) looks the key up
 * in one map filled from every com.chenenyu.router.apt.*RouteTable class and really starts the activity
 * it names, with the extras, flags and request code given. */
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.chenenyu.router.template.RouteTable;

import java.util.HashMap;
import java.util.Map;

public final class Router {
    private static final String TAG = "Router";
    /** The route tables that the annotation processor generated, one per module. */
    private static final String[] TABLES = {
            "Aboutus", "App", "Branch", "Commonlib", "Coupon", "Historyorder", "Invoice", "Login",
            "Map", "Message", "Onlineservice", "Pay", "Periodicrental", "Personal", "Popularize",
            "Rentalorder", "Scan", "Theme", "Userinfo"};
    private static Map<String, Class<?>> routes;

    private final String key;
    private Bundle extras;
    private int flags;
    private int requestCode = -1;

    private Router(String key) {
        this.key = key;
    }

    public static Router build(String key) {
        return new Router(key);
    }

    /** The key to activity map, filled once from every route table that is on the class path. */
    public static synchronized Map<String, Class<?>> getRouteTable() {
        if (routes == null) {
            Map<String, Class<?>> map = new HashMap<>();
            for (String name : TABLES) {
                try {
                    Class<?> c = Class.forName("com.chenenyu.router.apt." + name + "RouteTable");
                    ((RouteTable) c.newInstance()).handle(map);
                } catch (ClassNotFoundException e) {
                    Log.w(TAG, "no route table " + name);
                } catch (Exception e) {
                    Log.e(TAG, "route table " + name + " failed", e);
                }
            }
            routes = map;
        }
        return routes;
    }

    public Router with(Bundle bundle) {
        if (bundle != null) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putAll(bundle);
        }
        return this;
    }

    public Router addFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** The intent for the key, or null when no table names it. */
    private Intent getIntent(Context context) {
        // Only an exact key matches here; the real router parses the key as a URI and tries its
        // matchers, so keys with a scheme or query parameters find nothing here.
        Class<?> target = getRouteTable().get(key);
        if (target == null) {
            Log.e(TAG, "no route for " + key);
            return null;
        }
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (flags != 0) {
            intent.addFlags(flags);
        }
        return intent;
    }

    public void go(Context context) {
        Intent intent = getIntent(context);
        if (intent == null) {
            return;
        }
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void go(Fragment fragment) {
        Intent intent = getIntent(fragment.getContext());
        if (intent == null) {
            return;
        }
        if (requestCode >= 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }
}
