/*
 * Keeps a two-tab header in step with the notes pager. While the user drags, onPageScrolled moves
 * the indicator smoothly by the fractional page position times offsetWidth. When a page settles,
 * onPageSelected snaps the indicator to that page, stores the page index as its tag and colours
 * the matching tab.
 */
package com.rental.userinfo.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.brarolix.userinfo.R;

/**
 * Follows the notes content pager (page 0 rental, page 1 charge): the indicator slides under the
 * selected tab by offsetWidth per page and the selected tab's text is highlighted.
 */
public class ContentViewPagerChangeListener implements ViewPager.OnPageChangeListener {

    private Context context;
    /**
     * Pixels the indicator moves for each page.
     */
    private int offsetWidth;
    private TextView rentalButton;
    private TextView chargeButton;
    private View indicator;

    public ContentViewPagerChangeListener(Context context, int offsetWidth, TextView rentalButton,
                                          TextView chargeButton, View indicator) {
        this.context = context;
        this.offsetWidth = offsetWidth;
        this.rentalButton = rentalButton;
        this.chargeButton = chargeButton;
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position plus the fraction gives a continuous value; halfway from page 0 to page 1 with
        // offsetWidth 200 puts the indicator at 100px.
        indicator.setTranslationX((position + positionOffset) * offsetWidth);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.setTranslationX(position * offsetWidth);
        // The tag holds the index as a String, not an Integer.
        indicator.setTag(String.valueOf(position));
        int selected = ContextCompat.getColor(context, R.color.hkr_color_6);
        int normal = ContextCompat.getColor(context, R.color.hkr_color_3);
        // Any index other than 0 or 1 leaves both tabs in the normal colour.
        rentalButton.setTextColor(position == 0 ? selected : normal);
        chargeButton.setTextColor(position == 1 ? selected : normal);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
