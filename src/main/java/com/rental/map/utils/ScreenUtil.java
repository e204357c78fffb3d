/*
 * Static helpers that read display metrics. dp2px multiplies by the density and adds 0.5 to round,
 * so 10dp at density 2.75 gives 28.
 */
package com.rental.map.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
