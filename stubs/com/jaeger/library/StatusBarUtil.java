/* Stand-in for the StatusBarUtil library (not the real library): colours the status bar. */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarUtil {

    /** Sets the status bar to color, darkened by statusBarAlpha (0-255). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // Below API 21 this stub does nothing; the real library also tints API 19.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        float a = 1 - statusBarAlpha / 255f;
        int c = Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(c);
    }
}
