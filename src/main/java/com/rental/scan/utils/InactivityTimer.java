/*
 * Finishes the given activity after INACTIVITY_DELAY_MS (five minutes) in which no activity was
 * reported. onActivity() and onResume() cancel the pending finish and post a new one on the main
 * looper, so the countdown starts again. onPause() and shutdown() only cancel it.
 */
package com.rental.scan.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页闲置超过 INACTIVITY_DELAY_MS 后关闭，以免相机一直开着；页面回到前台时重新计时
 */
public final class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };

    public InactivityTimer(Activity activity) {
        this.activity = activity;
    }

    public synchronized void onActivity() {
        // Removing the old task first keeps at most one finish pending, however often this is
        // called.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public synchronized void onResume() {
        onActivity();
    }

    public synchronized void onPause() {
        handler.removeCallbacks(finishTask);
    }

    public void shutdown() {
        onPause();
    }
}
