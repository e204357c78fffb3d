/*
 * Two shared instances wrap Log; the debug one writes to Logcat and the release one drops every
 * message. getInstance picks one by flag.
 */
package com.soltevio.framework.utils;

import android.util.Log;

/**
 * 日志工具，仅调试时输出
 */
public class L {

    private static final String TAG = "L";

    private static final L DEBUG = new L(true);
    private static final L RELEASE = new L(false);

    private final boolean isDebug;

    private L(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public static L getInstance(boolean isDebug) {
        // Returns one of the two fixed instances; nothing is allocated per call.
        return isDebug ? DEBUG : RELEASE;
    }

    public void d(String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
