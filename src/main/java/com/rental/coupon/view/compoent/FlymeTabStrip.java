/*
 * Extends the theme TabStrip so that selecting another page closes the soft keyboard through the
 * IHideSoftInput set on the strip.
 */
package com.rental.coupon.view.compoent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.rental.coupon.view.IHideSoftInput;
import com.rental.theme.component.TabStrip;

/**
 * The coupon centre's tab strip: the theme's TabStrip, which also closes the soft keyboard through
 * the screen's IHideSoftInput whenever another tab is selected.
 */
public class FlymeTabStrip extends TabStrip {
    private IHideSoftInput hideSoftInput;

    public FlymeTabStrip(Context context) {
        super(context);
    }

    public FlymeTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlymeTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read at each page selection, so it may be set before or after setViewPager; a null handler
     * just skips hiding.
     */
    public void setHideSoftInput(IHideSoftInput hideSoftInput) {
        this.hideSoftInput = hideSoftInput;
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        // Each call adds one more listener to the pager it is given.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With no handler set, a tab change leaves the keyboard as it is.
                if (hideSoftInput != null) {
                    hideSoftInput.hideInput();
                }
            }
        });
    }
}
