/*
 * Tab bar for a ViewPager. setViewPager builds one equal-width text tab per page from the
 * adapter's titles and listens for page changes. Scroll callbacks store the current page and
 * scroll offset and redraw the indicator. Selection callbacks make the matching tab bold and
 * selected. The indicator is a bar a third of a tab wide and 3 dp high at the bottom edge, shifted
 * by the offset so it slides between tabs while swiping.
 */
package com.rental.theme.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的标签栏：每页一个等宽标签（页标题），选中的标签加粗并在下方画指示线，点标签切换页面
 */
public class FlymeTabStripCustom extends LinearLayout {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int position;
    private float offset;

    public FlymeTabStripCustom(Context context) {
        this(context, null);
    }

    public FlymeTabStripCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; this turns drawing on so the indicator is painted.
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.parseColor("#2BB5A5"));
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 splits the strip's width equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                position = pos;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int pos) {
                select(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sets the starting indicator position and selection from the pager's current page.
        position = pager.getCurrentItem();
        select(position);
    }

    private void select(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.getPaint().setFakeBoldText(i == selected);
            tab.setSelected(i == selected);
            tab.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        // Clamped so that a position past the last tab still draws under the last tab.
        View tab = getChildAt(Math.min(position, getChildCount() - 1));
        float width = tab.getWidth() / 3f;
        // Example: tabs 120 px wide, position 1 with left 120, offset 0.5. The bar is 40 wide, and
        // left = 120 + 40 + 60 = 220.
        float left = tab.getLeft() + (tab.getWidth() - width) / 2 + offset * tab.getWidth();
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, left + width, getHeight(), indicatorPaint);
    }
}
