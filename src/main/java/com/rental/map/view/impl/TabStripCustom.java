/*
 * Builds a horizontal row of text tabs from a list of titles and keeps the TextViews it creates in
 * tabs, in title order. A tap or clickRentalItem goes through selectTab, which records the index
 * and restyles every tab through updateTabs. Only when the index really changes does it ask
 * FragmentRouterUtil to open the COMMON page. setTabTitle must run first, since selectTab ignores
 * any index outside the current tabs.
 */
package com.rental.map.view.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务tab栏：one tab per business line (0 分时租赁, 1 长租). Choosing a tab shows that line's map;
 * the map screen reads the choice through getSelectedPosition.
 */
public class TabStripCustom extends LinearLayout {
    private static final int COLOR_SELECTED = Color.parseColor("#005C9C");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Index into tabs. It starts at 0, and setTabTitle resets it to 0 when a rebuild leaves it out
     * of range.
     */
    private int selectedPosition;

    public TabStripCustom(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabStripCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebuilds the tabs; the chosen one stays chosen while it still exists.
     */
    public void setTabTitle(List<String> titles) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each tab's click lambda keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // 12 dp is turned into pixels for this screen and truncated by the cast; at density
            // 2.0 it gives 24 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> selectTab(position));
            tabs.add(tab);
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Example: tab 2 is selected, then the strip is rebuilt with two titles, so 2 >= 2 and the
        // selection falls back to 0. This reset does not route, and an empty title list also lands
        // here.
        if (selectedPosition >= tabs.size()) {
            selectedPosition = 0;
        }
        updateTabs();
    }

    /**
     * 选中分时租赁
     */
    public void clickRentalItem() {
        selectTab(0);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        boolean changed = position != selectedPosition;
        selectedPosition = position;
        updateTabs();
        if (changed) {
            FragmentRouterUtil.create().toPage(FragmentType.COMMON);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean selected = i == selectedPosition;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }
    }
}
