/*
 * Turns a double or numeric text into display text rounded half up to two decimals with trailing
 * zeros dropped. Both public overloads build a BigDecimal and pass it to one shared formatter.
 */
package com.rental.theme.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 金额数字格式化：去掉多余的0，最多两位小数，例如 12.50 显示为 12.5，3.00 显示为 3
 */
public class NumberUtil {

    public static String formatNumb(double number) {
        return format(new BigDecimal(String.valueOf(number)));
    }

    //不是数字的文字原样返回
    public static String formatNumb(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        try {
            return format(new BigDecimal(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    private static String format(BigDecimal value) {
        BigDecimal scaled = value.setScale(2, BigDecimal.ROUND_HALF_UP);
        // For example, 0.004 rounds to 0.00 and gives "0", and 12.345 rounds to 12.35.
        if (scaled.signum() == 0) {
            return "0";
        }
        return scaled.stripTrailingZeros().toPlainString();
    }
}
