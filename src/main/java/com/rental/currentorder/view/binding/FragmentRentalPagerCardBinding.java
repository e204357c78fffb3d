/*
 * Looks up the views of the order-card pager page under a given root view and hands each one to a
 * FragmentRentalPagerCardHolder through its setter. Later code can then read views from the holder
 * instead of searching the layout again. The root view and holder come in through the constructor,
 * and nothing is looked up until building is called.
 */
package com.rental.currentorder.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rental.currentorder.R;
import com.rental.currentorder.view.holder.FragmentRentalPagerCardHolder;
import com.rental.theme.component.FocusedTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fills the order card pager's holder with the views of its inflated page.
 */
public class FragmentRentalPagerCardBinding {

    /**
     * Both are set once in the constructor; building reads them on every call.
     */
    private View mRootView;
    private FragmentRentalPagerCardHolder mHolder;

    public FragmentRentalPagerCardBinding(View rootView, FragmentRentalPagerCardHolder holder) {
        this.mRootView = rootView;
        this.mHolder = holder;
    }

    /**
     * Every id is searched only under mRootView, so that view must already hold the inflated card
     * layout. An id absent there gives null, which the setter stores as is, and a widget whose
     * type differs from its cast throws ClassCastException here. Calling building again repeats
     * every lookup and replaces what the holder had.
     */
    public void building() {
        mHolder.setIvCardBack((ImageView) mRootView.findViewById(R.id.orders_pager_iv_card_back));
        // Kept as a plain View, so no cast ties it to a widget type in the layout.
        mHolder.setBackgroundView(mRootView.findViewById(R.id.orders_pager_background_view));
        mHolder.setIndicator((MagicIndicator) mRootView.findViewById(R.id.orders_pager_indicator));
        mHolder.setViewPager((ViewPager) mRootView.findViewById(R.id.orders_pager_view_pager));
        mHolder.setLlBehavior((LinearLayout) mRootView.findViewById(R.id.orders_pager_ll_behavior));
        mHolder.setLayoutCardHelp((FrameLayout) mRootView.findViewById(R.id.orders_pager_layout_card_help));
        mHolder.setBtnLocation((ImageView) mRootView.findViewById(R.id.orders_pager_btn_location));
        mHolder.setBtnCustomService((ImageView) mRootView.findViewById(R.id.orders_pager_btn_custom_service));
        mHolder.setBtnToFragrance((ImageView) mRootView.findViewById(R.id.orders_pager_btn_to_fragrance));
        mHolder.setStatusWarn1((TextView) mRootView.findViewById(R.id.orders_pager_status_warn1));
        mHolder.setLlStatusView((LinearLayout) mRootView.findViewById(R.id.orders_pager_ll_status_view));
        mHolder.setWaitTimeView((TextView) mRootView.findViewById(R.id.orders_pager_wait_time_view));
        mHolder.setStatusWarn2((TextView) mRootView.findViewById(R.id.orders_pager_status_warn2));
        mHolder.setStatusWarnOutTime((TextView) mRootView.findViewById(R.id.orders_pager_status_warn_out_time));
        mHolder.setTvTitleView((TextView) mRootView.findViewById(R.id.orders_pager_tv_title_view));
        mHolder.setIvVehicleHelp((ImageView) mRootView.findViewById(R.id.orders_pager_iv_vehicle_help));
        mHolder.setHelpGuideLayout((FrameLayout) mRootView.findViewById(R.id.orders_pager_help_guide_layout));
        mHolder.setFtvReturnVehicleRemind((FocusedTextView) mRootView.findViewById(R.id.orders_pager_ftv_return_vehicle_remind));
        mHolder.setWarnTimeView((TextView) mRootView.findViewById(R.id.orders_pager_warn_time_view));
        mHolder.setIllustrate((TextView) mRootView.findViewById(R.id.orders_pager_illustrate));
        mHolder.setRedPoint((ImageView) mRootView.findViewById(R.id.orders_pager_red_point));
    }
}
