/*
 * FrameLayout whose background is a RoundDrawable built from its XML attributes and default style;
 * each constructor funnels into init, passing null attributes and style 0 when none are given.
 */
package com.rental.theme.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    public RoundFrameLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        Drawable d = RoundDrawable.fromAttributeSet(context, attrs, defStyleAttr);
        setBackgroundKeepingPadding(this, d);
    }

    /** Same as {@link View#setBackground(Drawable)} but keeps the padding. */
    public static void setBackgroundKeepingPadding(View v, Drawable d) {
        // Padding is captured before setBackground because a background drawable with its own
        // padding can replace the view's padding; restoring it afterwards keeps the layout
        // unchanged.
        int left = v.getPaddingLeft();
        int top =  v.getPaddingTop();
        int right = v.getPaddingRight();
        int bottom = v.getPaddingBottom();
        v.setBackground(d);
        v.setPadding(left, top, right, bottom);
    }
}
