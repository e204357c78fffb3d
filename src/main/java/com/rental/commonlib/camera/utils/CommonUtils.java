/*
 * Throttles repeated taps with one static timestamp that every caller shares.
 */
package com.rental.commonlib.camera.utils;

/**
 * 工具
 */
public class CommonUtils {
    // 防止重复点击
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(1000);
    }

    public static boolean isFastClick(long time) {
        long currentTime = System.currentTimeMillis();
        // Rejected calls leave lastClickTime unchanged, so with 1000 ms, taps at t, t+600 and
        // t+1100 give false, true, false.
        if (currentTime - lastClickTime < time) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
