/*
 * Plays a short beep and a short vibration together, as feedback for a successful scan. The tone
 * generator is made on the first call and reused until close() releases it. Both methods lock the
 * instance, so a beep cannot run while close() is releasing. A failure in either the tone or the
 * vibration is logged and does not stop the other.
 */
package com.rental.scan.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.util.Log;

/**
 * 扫码成功的提示音与振动
 */
public final class BeepManager {
    private static final String TAG = "BeepManager";
    private static final int BEEP_MS = 150;
    private static final long VIBRATE_MS = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void playBeepSoundAndVibrate() {
        try {
            if (toneGenerator == null) {
                // Half of the maximum volume, on the music stream.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
        } catch (RuntimeException e) {
            Log.w(TAG, "beep failed", e);
        }
        // Still runs when the beep above failed, because that exception was caught.
        try {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_MS);
            }
        } catch (SecurityException e) {
            Log.w(TAG, "no vibrate permission", e);
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            // Cleared so that a later beep builds a new generator instead of using the released
            // one.
            toneGenerator = null;
        }
    }
}
