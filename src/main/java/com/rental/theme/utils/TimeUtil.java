/*
 * Formats second counts as colon-separated, zero-padded clock strings, or as whole minutes with a
 * Chinese minute suffix; below one day the result is hours:minutes:seconds, and from one day up a
 * day field is prepended.
 */
package com.rental.theme.utils;

public class TimeUtil {
    public static String secondToTime(long second) {
        if (second < 60) {
            return NumFormat(0) + ":" + NumFormat(0) + ":" + NumFormat(second);
        }
        long hours = second / 3600; // 转换小时
        second = second % 3600;// 剩余秒数
        long minutes = second / 60; // 转换分钟
        second = second % 60;// 剩余秒数
        if (0 < hours && hours< 24) {
            return NumFormat(hours) + ":" + NumFormat(minutes) + ":" + NumFormat(second);
        }else{
            if(hours==0){
                return  NumFormat(0) + ":" +
                        NumFormat(minutes) + ":" + NumFormat(second);

            }else{
                // Example: 90061 seconds is 25 hours, 1 minute and 1 second, giving 01:01:01:01.
                return NumFormat(hours / (24)) + ":" +
                        NumFormat(hours % (24)) + ":" + NumFormat(minutes) + ":" +
                        NumFormat(second);
            }

        }
    }

    public static String secondToTime2(long second) {
        long minutes = second / 60; // 转换分钟

        // Leftover seconds are dropped by integer division, so 119 gives "1分钟".
        return minutes+"分钟";
    }

    // 数字不足两位时补零
    private static String NumFormat(long num) {
        String target;
        if (String.valueOf(num).length() < 2) {
            target = "0" + num;
        } else {
            target = String.valueOf(num);
        }
        return target;
    }

}
