/*
 * Converts between millisecond timestamps, formatted strings and Date objects with
 * SimpleDateFormat, using the device's default time zone and locale. A new formatter is created on
 * every call, so no formatter state is shared between threads.
 */
package com.rental.theme.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {
    /**
     * Gives month, day, hour and minute; for example, March 5 at 14:07 becomes "03月05日 14:07".
     */
    private static String DEFAULT_PATTERN = "MM月dd日 HH:mm";

    public static String formatTime(long time) {
        return formatTime(time, DEFAULT_PATTERN);
    }

    public static String formatTime(long time, String pattern){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(time));
    }

    public static boolean isToday(long time){
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date(System.currentTimeMillis()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        // Both year and day-of-year must match, so a time on the same date last year fails the
        // year check.
        if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            return !(calendar.get(Calendar.DAY_OF_YEAR) - nowCalendar.get(Calendar.DAY_OF_YEAR) != 0);
        }
        return false;
    }

    /**
     * 时间戳转化为时间
     * @param time 时间戳
     * @param dataFormat  输出的时间格式（如"yyyy-MM-dd HH:mm:ss"）
     *
     */
    public static String timeStamp2Date(String time, String dataFormat) {

        // The literal text "null" is treated like an empty value and yields "".
        if (time == null || time.isEmpty() || "null".equals(time)) {
            return "";
        }
        if (dataFormat == null || dataFormat.isEmpty()) {
            dataFormat = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        // The string must hold a millisecond count; non-numeric text makes Long.valueOf throw
        // NumberFormatException.
        return sdf.format(new Date(Long.valueOf(time)));
    }


    /**
     * 将字符串（"yyyy-MM-dd HH:mm:ss"）转为时间
     *
     * @param time 时间字符串
     * @return 解析失败时返回null
     */
    public static Date StringToDate(String time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            // Only ParseException is caught, so a null time throws. Parsing is lenient, so a month
            // of 13 rolls into January of the next year.
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

}
