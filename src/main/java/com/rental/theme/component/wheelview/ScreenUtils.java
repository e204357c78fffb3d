/*
 * Reads the current display width, in pixels, from the context's resources.
 */
package com.rental.theme.component.wheelview;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    //屏幕宽度（像素）
    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
