/*
 * Formatting helpers for numbers, epoch timestamps, minute counts and HTML text. Each call builds
 * its own formatter, so no state is shared between calls. Every decimal formatter sets '.' as the
 * separator so output does not depend on the device locale.
 */
package com.rental.theme.utils;

import android.text.Html;
import android.text.Spanned;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FormatUtil {
    private FormatUtil(){throw new IllegalAccessError("Utility class");
    }

    /**
     * 根据指定的pattern将字符串格式化
     *
     * @param string
     * @param patern
     * @return
     */
    public static String formate(String string, String patern) {
        // Input that JudgeNullUtil rejects is returned unchanged; anything else must parse as a
        // double, e.g. "3.14159" with pattern "0.00" gives "3.14".
        if (JudgeNullUtil.isObjectNotNull(string)) {
            DecimalFormat decimalFormat = new DecimalFormat(patern);
            DecimalFormatSymbols decimalFormSymbols = new DecimalFormatSymbols();
            decimalFormSymbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(decimalFormSymbols);
            string = decimalFormat.format(Double.parseDouble(string));
        }
        return string;
    }

    /**
     * Double型转成小数点后2位的String
     *
     * @param number
     * @return
     */
    public static String formatDouble(Double number) {
        // Always gives two decimals and at least one integer digit: 3.1 becomes "3.10" and 0.5
        // becomes "0.50". A null number makes format throw IllegalArgumentException.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        DecimalFormatSymbols decimalFormSymbols = new DecimalFormatSymbols();
        decimalFormSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormSymbols);
       return decimalFormat.format(number);
    }

    /**
     * 格式化时间
     *
     * @param stringDate
     * @return
     */
    public static String formateDate(String stringDate) {
        String patern = "yyyy-MM-dd HH:mm:ss";
        String simpleDate = "";
        try {
            // Input is epoch milliseconds, formatted in the device's default time zone. Null or
            // non-numeric text throws NumberFormatException, which yields "".
            Long dateNumber=Long.parseLong(stringDate);
            Date date = new Date(dateNumber);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patern);
            simpleDate = simpleDateFormat.format(date);
        } catch (NumberFormatException e) {
            simpleDate = "";
        }
        return simpleDate;
    }

    /**
     * 格式化一个输入的字符串 去点.0 和.00
     * @param string
     * @return
     */
    public static String formatInt(String string) {
        // Null, "" and "0" are returned as given.
        if (null != string && !"".equals(string) && !"0".equals(string)){
        // "12.00" becomes "12" and "12.0" becomes "12".
        if (string.endsWith(".00")) {
            string = string.substring(0,string.length() - 3);
        } else if (string.endsWith(".0")) {
            string = string.substring(0,string.length() - 2);
        } else if (string.contains(".")) {
            if(string.endsWith("0")){
                string = string.substring(0,string.length() - 1);
            }

        }
        }
        return string;
    }

    /**
     * 格式化一个输入的字符串 去点.0 和.00
     * @param f
     * @return
     */
    public static String formatInt(float f) {
        // String.valueOf(3.0f) is "3.0", which becomes "3"; 2.5f stays "2.5".
        String string = String.valueOf(f);
        string = formatInt(string);
        return string;
    }

    /**
     * @param minutes
     * @return
     */
    public static String minuteToFormat(Integer minutes) {
        // A day is 1440 minutes, so 1500 gives 1 day and 60 leftover minutes, which is 1 hour and
        // 0 minutes, producing "1天1小时". Zero parts are left out, 0 gives "", and a null argument
        // throws on unboxing.
        int day = minutes / 1440;
        int hour = (minutes % 1440) / 60;
        int minute = (minutes % 1440) % 60;
        String formatString = "";
        if (day != 0) {
            formatString = day + "天";
        }
        if (hour != 0) {
            formatString += hour + "小时";
        }
        if (minute != 0) {
            formatString += minute + "分钟";
        }
        return formatString;
    }

    /**
     * 对HTML字符串中指定的字符串进行替换
     *
     * @param htmlString 原始字符串
     * @param emphasize  强调字符
     * @param result     强调结果
     * @return
     */
    public static Spanned formatHtmlStr(String htmlString, String emphasize, String result) {
        String htmlFormat;
        // An empty emphasize is contained in every string, so result is then inserted at index 0.
        if (htmlString.contains(emphasize)) {
            // Only the first occurrence of emphasize is wrapped. The rest of htmlString is kept
            // as it is.
            htmlFormat=htmlString.substring(0,
                    htmlString.indexOf(emphasize)) + "<font color='#FF5150'>" + result + "</font>" +
                    htmlString.substring(htmlString.indexOf(emphasize) + emphasize.length());
            return Html.fromHtml(htmlFormat);
        } else {
            // Without the marker the text is still parsed as HTML.
            return Html.fromHtml(htmlString);
        }
    }
}
