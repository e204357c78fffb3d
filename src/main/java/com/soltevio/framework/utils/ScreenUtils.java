/*
 * Reads screen sizes in pixels from a Context: width from the resources' display metrics, and
 * height from the default display either without or with the navigation bar.
 */
package com.soltevio.framework.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕宽度(px)
     */
    public static int widthPixels(Context context) {
        return getScreenWidth(context);
    }

    /**
     * 屏幕可用高度(px)，不含虚拟导航栏
     */
    public static int getScreenHeight(Context context) {
        // Height is read from the window manager's default display, while width comes from the
        // context's resources, so the two are read from different sources.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 屏幕实际高度(px)，含虚拟导航栏
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }
}
