/*
 * A ViewPager whose swiping can be switched off and whose height follows the current page. While
 * noScroll is true both touch callbacks return false and leave every touch to other views.
 */
package com.rental.personal.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class NoScrollWrapHightViewPager extends ViewPager {

    /**
     * Starts true, so swiping is off until setNoScroll(false).
     */
    private boolean noScroll = true;

    public NoScrollWrapHightViewPager(Context context) {
        super(context);
    }

    public NoScrollWrapHightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 在viewPager中,通过获取当前页对应Fragment的view,使其高度自适应该视图的高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Measures the current Fragment's view with unlimited height and fixes the pager at that
        // height, e.g. 800 px of content gives 800 px; with no adapter, a non-Fragment item or no
        // view yet, the height is 0.
        Object item = this.getAdapter() != null ? this.getAdapter().instantiateItem(this, getCurrentItem()) : null;
        View child = item instanceof Fragment ? ((Fragment) item).getView() : null;
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
