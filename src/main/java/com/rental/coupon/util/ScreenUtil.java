/*
 * Converts density-independent pixels to physical pixels for the current screen.
 */
package com.rental.coupon.util;

import android.content.Context;

public final class ScreenUtil {
    private static final Double SCALE_COEFFICIENT = 0.5;

    private ScreenUtil() {
        throw new IllegalAccessError("Utility class");
    }


    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5, so 5
        // rather than 4.
        return (int) ((double) dpValue * scale + SCALE_COEFFICIENT);
    }
}
