/*
 * A FrameLayout that gives itself a default elevation so the platform draws its shadow.
 */
package com.rental.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带阴影的容器：用系统的 elevation 画阴影
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An elevation set in XML is kept; only zero is replaced, with 4dp converted to pixels
        // (12px at density 3).
        if (getElevation() == 0) {
            setElevation(4 * context.getResources().getDisplayMetrics().density);
        }
    }
}
