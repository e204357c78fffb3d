/*
 * Blocks repeat taps using one shared record of the last accepted tap's time and button id.
 */
package com.rental.theme.utils;

/**
 * 防止按钮重复点击
 */
public class ButtonUtils {
    private static final long DIFF = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /**
     * 同一按钮在 1 秒内的第二次点击算作重复点击
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The check lastClickTime > 0 lets the very first tap through. A rejected tap does not
        // update the record, so the one-second window counts from the last accepted tap.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
