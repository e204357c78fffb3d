/*
 * Builds the fee rule text from up to three optional parts, joined with a Chinese comma.
 */
package com.rental.theme.utils;

import android.text.TextUtils;

/**
 * 安心出行服务费规则文字
 */
public class WarryFreeGoUtil {

    /**
     * 例如 "2元/1小时，最高20元"；没有单价或时长时只给出费用
     */
    public static String buildAerCost(String unitPrice, String hour, String cost) {
        StringBuilder builder = new StringBuilder();
        // Price and hour must both be present; ("2","1",null) gives "2元/1小时", and (null,"1","20")
        // gives only "最高20元".
        if (!TextUtils.isEmpty(unitPrice) && !TextUtils.isEmpty(hour)) {
            builder.append(unitPrice).append("元/").append(hour).append("小时");
        }
        if (!TextUtils.isEmpty(cost)) {
            // The separator goes in only when a price part already exists.
            if (builder.length() > 0) {
                builder.append("，");
            }
            builder.append("最高").append(cost).append("元");
        }
        return builder.toString();
    }
}
