/*
 * Turns server time strings into CutDownData for the pickup countdown and the overtime timer,
 * parsing each one through toMillis so that both a millisecond number and a date-time string are
 * accepted. getWaitTime also preformats the remaining time, while getOverTime only stores the two
 * instants.
 */
package com.rental.currentorder.util;

import android.text.TextUtils;

import com.soltevio.netmodule.bean.order.CutDownData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 当前订单的取车倒计时和超时计时。时间为毫秒时间戳，或 "yyyy-MM-dd HH:mm:ss" 格式的时间。
 */
public class CurrentRentalOrderCutDownTime {

    private static final int ONE_SECOND = 1000;
    private static final int ONE_MINUTE_SECONDS = 60;

    /**
     * 取车等待倒计时
     *
     * @param bookTime    取车截止时间
     * @param currentTime 服务端当前时间
     * @return endTime、currentTime 和剩余时间的 "mm:ss" 文字（bookTime）
     */
    public static CutDownData getWaitTime(String bookTime, String currentTime) {
        CutDownData data = new CutDownData();
        // An unreadable end or now becomes 0, so the difference can come out far below or above
        // the real gap; formatLeave clamps only the negative side.
        long end = toMillis(bookTime);
        long now = toMillis(currentTime);
        data.setEndTime(end);
        data.setCurrentTime(now);
        data.setBookTime(formatLeave(end - now));
        return data;
    }

    /**
     * 超时计时
     *
     * @param billingEndTime 计费结束时间
     * @param currentTime    服务端当前时间
     */
    public static CutDownData getOverTime(String billingEndTime, String currentTime) {
        CutDownData data = new CutDownData();
        data.setBillingEndTime(toMillis(billingEndTime));
        data.setCurrentTime(toMillis(currentTime));
        return data;
    }

    /**
     * Remaining time as "mm:ss"; a time already past gives "00:00".
     */
    private static String formatLeave(long leaveMillis) {
        // Division truncates, then a negative result clamps to 0; e.g. 125500 ms gives 125 s and
        // "02:05", and -3000 gives "00:00". Minutes are not capped at 59: 3700 s prints "61:40".
        long seconds = Math.max(0, leaveMillis / ONE_SECOND);
        return String.format(Locale.CHINA, "%02d:%02d", seconds / ONE_MINUTE_SECONDS, seconds % ONE_MINUTE_SECONDS);
    }

    /**
     * An empty or unreadable time counts as 0.
     */
    private static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // A plain number is taken as milliseconds, e.g. "1500" gives 1500, so only non-numeric
            // text reaches the date parse.
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            try {
                // Parsed in the device's default time zone; text the pattern cannot read gives 0.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim()).getTime();
            } catch (ParseException ignored) {
                return 0;
            }
        }
    }
}
