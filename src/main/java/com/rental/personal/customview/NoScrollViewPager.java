package com.rental.personal.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that does not swipe: pages change only from code.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A step shows at once, without the slide: the slide only moves while the pager is drawn
     * frame by frame, and a step whose page has not slid in yet has its buttons off screen.
     */
    @Override
    public void setCurrentItem(int item) {
        // Any caller asking for a smooth move still gets the instant one.
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here and in onInterceptTouchEvent lets touches reach the page's own
        // views, while no drag is ever taken as a swipe.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
