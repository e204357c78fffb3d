package com.rental.theme.utils;

import java.math.BigDecimal;

/**
 * 金额数字格式化
 */
public class NumberUtil {

    //去掉多余的0，最多两位小数，例如 12.50 显示为 12.5，3.00 显示为 3
    public static String formatNumb(double number) {
        BigDecimal value = new BigDecimal(String.valueOf(number)).setScale(2, BigDecimal.ROUND_HALF_UP);
        String text = value.stripTrailingZeros().toPlainString();
        return text;
    }
}
