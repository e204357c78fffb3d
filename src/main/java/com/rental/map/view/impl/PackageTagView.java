/*
 * Lays out a row of outlined text tags and drops the ones that do not fit. onMeasure records the
 * available width and sets the row height to the first tag's height. onLayout then removes every
 * tag from the first one that overflows that width. addPackageTag rebuilds the row from a list of
 * strings.
 */
package com.rental.map.view.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rental.map.R;
import com.rental.map.utils.ScreenUtil;

import java.util.List;

/**
 * 价格带套餐标签view
 */
public class PackageTagView extends LinearLayout {
    private final Context context;
    /**
     * 5dp in pixels, used both as each tag's horizontal padding and as the left margin before
     * every tag after the first.
     */
    private final int gap;
    /**
     * Width from the latest measure pass; onLayout compares the running tag widths against it.
     */
    private int measuredWidth;
    private final Drawable startBg;
    private final Drawable middleBg;
    private final Drawable endBg;
    private final Drawable commonBg;

    public PackageTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.gap = ScreenUtil.dp2px(context, 5);

        startBg = context.getResources().getDrawable(R.mipmap.price_package_start);
        middleBg = context.getResources().getDrawable(R.mipmap.price_package_middle);
        endBg = context.getResources().getDrawable(R.mipmap.price_package_end);
        commonBg = context.getResources().getDrawable(R.mipmap.price_package_common);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 移除超出宽度的标签
        int sum = 0;
        // The running sum adds a gap after each tag that fits, matching the left margins. With a
        // width of 200, a gap of 10 and three 80px tags, the third tag reaches 80+10+80+10+80 =
        // 260 > 200, so it and every later tag are removed until the next addPackageTag.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            sum += child.getMeasuredWidth();
            if (sum > measuredWidth) {
                removeViews(i, getChildCount() - i);
                break;
            }
            sum += gap;
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        this.measuredWidth = getMeasuredWidth();
        int childHeight;
        if (getChildCount() > 0) {
            childHeight = getChildAt(0).getMeasuredHeight();
        } else {
            childHeight = measuredHeight;
        }
        // Keeps the measured width but sets the height to the first child's height, or to the
        // measured height when there are no children.
        setMeasuredDimension(getMeasuredWidth(), childHeight);
    }

    public void addPackageTag(List<String> list) {
        removeAllViews();
        // Old tags are cleared first, so a null or empty list leaves the row empty.
        if (list == null || list.size() == 0) return;
        // A lone tag gets commonBg; otherwise the first tag gets startBg, the last gets endBg and
        // any between get middleBg.
        if (list.size() == 1) {
            setElectricQuantityIcon(list.get(0), commonBg, true);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                setElectricQuantityIcon(list.get(i), startBg, true);
            } else if (i == list.size() - 1) {
                setElectricQuantityIcon(list.get(i), endBg, false);
            } else {
                setElectricQuantityIcon(list.get(i), middleBg, false);
            }
        }
    }

    private void setElectricQuantityIcon(String text, Drawable drawable, boolean first) {
        RectTextView tv = new RectTextView(context, "#ffb6b6b6");
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setTextSize(12);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // first only decides the margin: every tag except the first sits gap pixels after the
        // previous one.
        if (!first) {
            lp.leftMargin = gap;
        }
        tv.setPadding(gap, 0, gap, 0);
        addView(tv, lp);
    }

}
