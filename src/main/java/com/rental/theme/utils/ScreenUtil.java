/*
 * Converts dp and sp sizes to whole pixels using the given context's display metrics.
 */
package com.rental.theme.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtil {

    //dp 转 px，四舍五入
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; 10dp at density 2.75 is 27.5 +
        // 0.5, which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    //sp 转 px，四舍五入
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
