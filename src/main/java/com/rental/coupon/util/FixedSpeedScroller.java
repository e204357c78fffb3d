package com.rental.coupon.util;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller that a ViewPager gets in place of its own, so every page change takes the same time
 * (mDuration ms) whatever duration the pager asks for.
 */
public class FixedSpeedScroller extends Scroller {
    /**
     * Milliseconds used for every scroll. A change affects only scrolls started afterwards.
     */
    private int mDuration = 250;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration the caller asked for is ignored.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    public void setmDuration(int time) {
        mDuration = time;
    }

    public int getmDuration() {
        return mDuration;
    }
}
