/*
 * Thin wrappers over Android's Log; String.valueOf turns a null message into the text "null"
 * instead of failing.
 */
package com.zalvolio.sitechblelibrary.utils;

import android.util.Log;

/**
 * Logging of the Bluetooth library.
 */
public class XTLogger {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
