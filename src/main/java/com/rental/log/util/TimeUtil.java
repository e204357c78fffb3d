/*
 * Thin wrappers that start and stop a repeating java.util.Timer task.
 */
package com.rental.log.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @decription 日志定时器
 */

public class TimeUtil {

    /**
     * @param period 执行间隔
     * @decription 启动定时任务
     */
    public static void startScheduleTask(Timer timer, long period, TimerTask task) {
        // The first run waits 10000 ms, then the task repeats every period milliseconds.
        timer.schedule(task, 10000, period);
    }

    /**
     * 结束定时任务
     */
    public static void stopScheduleTask(Timer timer) {
        timer.cancel();
    }

}
