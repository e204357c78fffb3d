/*
 * Looks up eight widgets once from a root view and exposes each through a getter: a back button, a
 * help centre button and its label, a title, a dashboard view, a promote score text view, a tab
 * strip and a view pager. There are no setters, and only the constructor assigns the fields, so
 * the references stay fixed for the holder's lifetime.
 */
package com.rental.userinfo.view.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarolix.dashboard.DashboardView;
import com.brarolix.userinfo.R;
import com.rental.theme.component.TabStrip;

public class CreditScoreViewHolder {
    private FrameLayout btBack;
    private FrameLayout btHelpCenter;
    private TextView tvHelpCenter;
    private TextView tvTitle;
    private DashboardView dashboardView;
    private TextView btPromoteScore;
    private TabStrip tabStrip;
    private ViewPager viewPager;

    /**
     * The view must already hold a layout with these ids; findViewById returns null for an id it
     * cannot find, and a cast throws ClassCastException if the widget has a different type. The
     * pager is found by the id viewpager.
     */
    public CreditScoreViewHolder(View view) {
        btBack = (FrameLayout) view.findViewById(R.id.btBack);
        btHelpCenter = (FrameLayout) view.findViewById(R.id.btHelpCenter);
        tvHelpCenter = (TextView) view.findViewById(R.id.tvHelpCenter);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        dashboardView = (DashboardView) view.findViewById(R.id.dashboardView);
        btPromoteScore = (TextView) view.findViewById(R.id.btPromoteScore);
        tabStrip = (TabStrip) view.findViewById(R.id.tabStrip);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
    }

    public FrameLayout getBtBack() {
        return btBack;
    }

    public FrameLayout getBtHelpCenter() {
        return btHelpCenter;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public DashboardView getDashboardView() {
        return dashboardView;
    }

    public TextView getBtPromoteScore() {
        return btPromoteScore;
    }

    public TabStrip getTabStrip() {
        return tabStrip;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public TextView getTvHelpCenter() {
        return tvHelpCenter;
    }
}
