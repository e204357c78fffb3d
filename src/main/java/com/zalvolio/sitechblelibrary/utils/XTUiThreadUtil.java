/*
 * Runs a task on the main thread: at once and synchronously when already on it, otherwise posted
 * through one shared main-looper Handler.
 */
package com.zalvolio.sitechblelibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the library's callbacks on the main thread.
 */
public class XTUiThreadUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
