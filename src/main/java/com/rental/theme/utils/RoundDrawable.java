/*
 * Builds a capsule-shaped background. It is a GradientDrawable filled with the layout's
 * android:background colour, and its corner radius is recomputed from the height each time its
 * bounds change.
 */
package com.rental.theme.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * 圆角背景：取布局的 android:background 颜色，圆角为高度的一半（胶囊形）
 */
public class RoundDrawable extends GradientDrawable {

    @Override
    protected void onBoundsChange(android.graphics.Rect r) {
        super.onBoundsChange(r);
        // Half the height turns both ends into full semicircles; a view 40px tall gets a radius of
        // 20.
        setCornerRadius(r.height() / 2f);
    }

    public static RoundDrawable fromAttributeSet(Context context, AttributeSet attrs, int defStyleAttr) {
        RoundDrawable drawable = new RoundDrawable();
        int color = Color.TRANSPARENT;
        // Without attributes the fill stays transparent.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
            color = a.getColor(0, Color.TRANSPARENT);
            a.recycle();
        }
        drawable.setColor(color);
        return drawable;
    }
}
