/*
 * Thin wrappers that run a TimerTask at once and then every given period, and cancel the whole
 * timer.
 */
package com.rental.commonlib.camera.util;

import java.util.Timer;
import java.util.TimerTask;

public class Utils {
    public static void startScheduleTask(Timer timer, long time, TimerTask task) {
        timer.schedule(task, 0, time);
    }

    public static void stopScheduleTask(Timer timer) {
        timer.cancel();
    }


}
