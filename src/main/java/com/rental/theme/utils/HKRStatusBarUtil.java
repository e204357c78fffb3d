/*
 * Adds the light-status-bar flag to the window's decor view and keeps its other flags; below API
 * 23 nothing changes.
 */
package com.rental.theme.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏：浅色背景时使用深色图标文字
 */
public class HKRStatusBarUtil {

    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
