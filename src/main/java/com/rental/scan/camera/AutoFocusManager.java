/*
 * Runs a focus loop on a main-thread handler: start asks the camera to focus, onAutoFocus
 * schedules the next start two seconds later, and stop removes the pending task and cancels any
 * focus in progress. The constructor starts the loop at once. A failed autoFocus call is logged
 * and retried after the same delay. The stopped and focusing flags, guarded by the object's lock,
 * keep at most one focus request in flight and end the loop after stop.
 */
package com.rental.scan.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Keeps refocusing the camera every AUTO_FOCUS_INTERVAL_MS while the preview runs, when its focus
 * mode is auto or macro.
 */
final class AutoFocusManager implements Camera.AutoFocusCallback {
    private static final String TAG = "AutoFocusManager";
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    private final Camera camera;
    private final boolean useAutoFocus;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean stopped;
    private boolean focusing;

    private final Runnable focusTask = new Runnable() {
        @Override
        public void run() {
            start();
        }
    };

    AutoFocusManager(Context context, Camera camera) {
        this.camera = camera;
        String focusMode = camera.getParameters() == null ? null : camera.getParameters().getFocusMode();
        // Any other focus mode leaves useAutoFocus false; start then returns at once and stop
        // skips the cancel.
        useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode) || Camera.Parameters.FOCUS_MODE_MACRO.equals(focusMode);
        start();
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        focusing = false;
        // Without this check, a callback arriving after stop would restart the loop.
        if (!stopped) {
            handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    synchronized void start() {
        if (!useAutoFocus || focusing) {
            return;
        }
        // start clears stopped, so calling it after stop resumes the loop.
        stopped = false;
        try {
            camera.autoFocus(this);
            // Set only after autoFocus returns; if the call throws, focusing stays false so the
            // retry can proceed.
            focusing = true;
        } catch (RuntimeException re) {
            Log.w(TAG, "Unexpected exception while focusing", re);
            handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    synchronized void stop() {
        stopped = true;
        handler.removeCallbacks(focusTask);
        if (useAutoFocus) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException re) {
                Log.w(TAG, "Unexpected exception while cancelling focusing", re);
            }
        }
        focusing = false;
    }
}
