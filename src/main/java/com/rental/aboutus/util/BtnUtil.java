/*
 * Throttles repeated button taps by comparing each tap with a shared timestamp of the last
 * accepted tap.
 */
package com.rental.aboutus.util;

public final class BtnUtil {
    private static long lastClickTime;
    private static long lastClickTimeOneSecond;
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int LONG_CLICK_TIME = 1000;
    // 两次点击按钮之间的点击间隔不能少于500毫秒----快速点击
    private static final int SHORT_CLICK_TIME = 500;

    private BtnUtil() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * 连续快速点击
     */
    public static boolean isFastClick() {
        // Locking on the class keeps the read and update of lastClickTime together across threads.
        // Only accepted taps move the timestamp, so taps at 0, 300 and 600 ms after an accepted
        // one give false, true, false.
        synchronized (BtnUtil.class) {
            long time = System.currentTimeMillis();
            long delta = time - lastClickTime;
            if (delta >= SHORT_CLICK_TIME) {
                lastClickTime = time;
                return false;
            }
        }
        return true;
    }
}
