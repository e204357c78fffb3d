/*
 * Shrinks, fades and pulls inward the pages of a ViewPager as they move away from the centre
 * position. Pages within one page of the centre scale down to 0.7 and fade to 0.5 alpha, while
 * pages farther out are hidden and reset to a fixed 0.9 scale.
 */
package com.rental.branch.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static float defaultScale;
    private static final float MIN_SCALE = 0.7f;
    private static final float MIN_ALPHA = 0.5f;
    static {
        defaultScale = 0.9f;
    }
    @Override
    public void transformPage( View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        // Pages wholly off screen are made transparent and reset to the fixed scale.
        if (position < -1) {
            view.setAlpha(0);
            view.setScaleX(defaultScale);
            view.setScaleY(defaultScale);
        } else if (position <= 1) {
            //缩放比例随页面偏离中心而减小，最小为MIN_SCALE
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Example: position 0.2 gives scale 0.8, while any position of 0.3 or more away from
            // the centre stays at 0.7.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            float translationX;
            //将缩小后的页面向中心方向平移
            if(position < 0){
                // Left pages move right and right pages move left; subtracting half the vertical
                // margin narrows the gap the shrinking leaves.
                translationX = horzMargin - vertMargin / 2;
            } else {
                translationX = -horzMargin + vertMargin / 2;
            }
            view.setTranslationX(translationX);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            //透明度随缩放比例在MIN_ALPHA~1之间变化
            view.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else {
            view.setAlpha(0);
            view.setScaleX(defaultScale);
            view.setScaleY(defaultScale);
        }

    }
}
