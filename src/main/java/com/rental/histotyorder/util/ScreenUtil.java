/*
 * Converts dp sizes to whole pixels using the device's display density, rounding to the nearest
 * pixel.
 */
package com.rental.histotyorder.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * @desc 屏幕适配工具类
 */
public final class ScreenUtil {
    private ScreenUtil() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Adding 0.5 before the cast truncates turns truncation into rounding.
     */
    private static final Double SCALE_COEFFICIENT = 0.5;

    /**
     * 根据屏幕分辨率将dip自适应，转换为px；用于尺寸的装换
     *
     * @param context 上下文对象
     * @param dpValue dp值
     * @return 转换为屏幕分辨率适应后之后的px
     */
    public static int dip2px(Context context, float dpValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28 px.
        return (int) ((double) dpValue * dm.density + SCALE_COEFFICIENT);
    }
}
