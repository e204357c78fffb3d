/*
 * Static helpers that start and stop a java.util.Timer task.
 */
package com.rental.pay.utils;

import java.util.Timer;
import java.util.TimerTask;

public class Utils {
    /**
     * A delay of 0 runs the task at once, then again every 86,400,000 ms.
     */
    public static void startScheduleTask(Timer mTimer,TimerTask mTimerTask){
        // 每天执行
        mTimer.schedule(mTimerTask, 0, 24 * 60 * 60 * 1000);
    }


    /**
     * After cancel, this Timer accepts no further schedule calls.
     */
    public static void stopScheduleTask(Timer mTimer){
        mTimer.cancel();
    }
}
