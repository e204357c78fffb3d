/*
 * Drives a notes screen built from two paged views: a strip of month tabs and a two-page content
 * area whose first page shows rental figures and whose second shows charge figures. Data reaches
 * it through the fill and setDefault methods, which load the month, rental and charge lists held
 * by the view controller. Both charge methods end in initTabPage, which sizes the indicator,
 * builds the month and content fragments, then selects the newest month and calls refresh.
 * initTabPage reads whatever the month and rental lists hold at that moment, so those lists need
 * filling before the charge call. refresh hands the chosen month's entries to subscribers as
 * sticky EventBus events after a one-second delay.
 */
package com.rental.userinfo.view.impl;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.netmodule.bean.hkrnotes.HkrNotesData;
import com.brarolix.userinfo.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.userinfo.activity.HkrNotesActivity;
import com.rental.userinfo.adapter.HkrNotesFragmentPageAdapter;
import com.rental.userinfo.event.ChargeNotesEvent;
import com.rental.userinfo.event.RentalNotesEvent;
import com.rental.userinfo.event.listener.MonthViewPagerChangeListener;
import com.rental.userinfo.fragment.HkrNotesChargeFragment;
import com.rental.userinfo.fragment.HkrNotesDetailFragment;
import com.rental.userinfo.fragment.HkrNotesMonthFragment;
import com.rental.userinfo.util.ContentViewPagerChangeListener;
import com.rental.userinfo.util.OnTouchInterceptScroll;
import com.rental.userinfo.util.ViewPagerScroller;
import com.rental.userinfo.view.IHkrNotesView;
import com.rental.userinfo.view.data.HkrNotesViewData;
import com.rental.userinfo.viewcontroller.HkrNotesViewController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HkrNotesViewImpl implements IHkrNotesView{

    /**
     * Milliseconds for the indicator slide that showRental and showCharge start.
     */
    private static final int CONTENT_TAB_ANIM_DURATION = 400;

    /**
     * Scroll duration in milliseconds given to the ViewPagerScroller of both pagers, the content
     * pager included.
     */
    private static final int MONTH_TAB_ANIM_DURATION = 800;

    /**
     * Number of month tabs and of placeholder entries; initTabMonth creates fragments only for
     * indexes 0 to 3.
     */
    private static final int TAB_MONTH_COUNT = 4;

    private static final int HALF = 2;

    /**
     * Added to a month number that would be zero or negative, so that it wraps into the previous
     * year.
     */
    private static final int MAX_MONTH = 12;

    /**
     * Delay in milliseconds before refresh removes the cover and posts its events.
     */
    private static final int ONE_SECOND = 1000;

    /**
     * Half the screen width, set by initIndicator; the indicator moves this far between the rental
     * and charge tabs.
     */
    private int offsetWidth;

    private HkrNotesActivity hkrNotesActivity;

    private List<Fragment> tabMonth = new ArrayList<>();

    private List<Fragment> tabContent = new ArrayList<>();

    /**
     * Lets showNetError show its notice only on the first call made on this instance.
     */
    private boolean onceNetError = true;

    private HkrNotesViewController hkrNotesViewController;

    /**
     * Kept so that the four month fragments can be handed to the month pager's listener.
     */
    private HkrNotesMonthFragment firstMonth, secondMonth, thirdMonth, lastMonth;

    /**
     * Unit strings read once in the constructor and appended to the numbers in labels and
     * placeholder entries.
     */
    private String monthUnit, count, kilometres, degree;

    public HkrNotesViewImpl(HkrNotesActivity hkrNotesActivity, HkrNotesViewController hkrNotesViewController) {
        this.hkrNotesActivity = hkrNotesActivity;
        this.hkrNotesViewController = hkrNotesViewController;
        this.tabMonth = new ArrayList<>();
        this.tabContent = new ArrayList<>();
        monthUnit = hkrNotesActivity.getResources().getString(R.string.unit_month);
        count = hkrNotesActivity.getResources().getString(R.string.unit_count);
        kilometres = hkrNotesActivity.getResources().getString(R.string.unit_kilometres);
        degree = hkrNotesActivity.getResources().getString(R.string.unit_degree);
    }

    @Override
    public void updateView(HkrNotesData.HkrInfoBean infoBean){
        this.hkrNotesViewController.getRentalButton().setText(infoBean.getRentalTitle());
        this.hkrNotesViewController.getChargeButton().setText(infoBean.getRechargeTitle());
    }

    @Override
    public void fillRentalList(List<HkrNotesViewData> list){
        this.hkrNotesViewController.getRentalNotesList().clear();
        initMonthList(list);
        this.hkrNotesViewController.setRentalNotesList(list);
    }

    @Override
    public void fillChargeList(HkrNotesData.HkrInfoBean infoBean, List<HkrNotesViewData> list) {
        this.hkrNotesViewController.getChargeNotesList().clear();
        this.hkrNotesViewController.setChargeNotesList(list);
        initTabPage (infoBean);
    }

    @Override
    public void setDefaultMonthList() {
        // Calendar.MONTH counts from zero, so June gives 5, and adding 1 makes it 6.
        int currentMonth = Calendar.getInstance ().get (Calendar.MONTH) + 1;
        this.hkrNotesViewController.getMonthList().clear();
        for (int i = 0; i < TAB_MONTH_COUNT; i++) {
            // With June (6) the loop adds 6, 5, 4, 3. With February (2) it adds 2, then 1, then
            // 2+12-2 = 12, then 2+12-3 = 11. After the reversal below, the strip reads 3 to 6 or
            // 11, 12, 1, 2, with the current month last.
            if (currentMonth > TAB_MONTH_COUNT) {
                hkrNotesViewController.getMonthList().add((currentMonth - i) + monthUnit);
            } else {
                int month;
                if ((month = currentMonth - i) > 0) this.hkrNotesViewController.getMonthList().add(month + monthUnit);
                else this.hkrNotesViewController.getMonthList().add((currentMonth + MAX_MONTH - i) + monthUnit);
            }
        }
        Collections.reverse(hkrNotesViewController.getMonthList()); //列表翻转
    }


    @Override
    public void setDefaultRentalList() {
        hkrNotesViewController.getRentalNotesList().clear();
        for(int i = 0 ;i < TAB_MONTH_COUNT; i++) {
            HkrNotesViewData viewData = new HkrNotesViewData();
            viewData.setTimeCount("0" + count);
            viewData.setRunningMileage("0" + kilometres);
            hkrNotesViewController.getRentalNotesList().add(viewData);
        }
    }

    @Override
    public void setDefaultChargeList() {
        hkrNotesViewController.getChargeNotesList().clear();
        for(int i = 0 ;i < TAB_MONTH_COUNT; i++) {
            HkrNotesViewData viewData = new HkrNotesViewData();
            viewData.setTimeCount("0" + count);
            viewData.setChargingCost("0" + degree);
            hkrNotesViewController.getChargeNotesList().add(viewData);
        }
        initTabPage(null);
    }

    @Override
    public void showNetError() {
        if(onceNetError) {
            onceNetError = false;
            JMessageNotice jMessageNotice = new JMessageNotice(hkrNotesActivity, hkrNotesActivity.getResources().getString(R.string.net_error));
            jMessageNotice.show();
        }
    }

    /**
     * Adds one label per item, in item order, taken from each item's months value.
     */
    private void initMonthList(List<HkrNotesViewData> data){
        hkrNotesViewController.getMonthList().clear();
        for (HkrNotesViewData item : data) {
            hkrNotesViewController.getMonthList().add(item.getMonths());
        }
    }

    /**
     * initIndicator must run first because it sets offsetWidth, which iniTabContent passes on.
     * initShow runs last because it selects pages the new adapters must already hold.
     */
    private void initTabPage( HkrNotesData.HkrInfoBean infoBean) {
        initIndicator();
        initTabMonth();
        iniTabContent(infoBean);
        initShow();
    }

    /**
     * 初始化指示器宽度
     */
    private void initIndicator() {
        View view = hkrNotesViewController.getIndicator();
        ViewGroup.LayoutParams lp;
        lp = view.getLayoutParams();
        int screenWidth =  ScreenUtils.getScreenWidth(hkrNotesActivity);
        view.setLayoutParams(lp);
        // The indicator covers one of the two content tabs; on a 1080-pixel-wide screen it gets
        // 540.
        offsetWidth = lp.width = screenWidth / HALF;
        view.setTag("0");
    }

    /**
     * 加载月份导航
     */
    private void initTabMonth() {
        tabMonth.clear();
        // Each month fragment receives its label under "month" and its tab index under
        // "month_tab".
        for(int i=0;i< hkrNotesViewController.getMonthList().size();i++) {
            Bundle bundle = new Bundle();
            bundle.putString("month", hkrNotesViewController.getMonthList().get(i));
            bundle.putInt("month_tab",i);
            switch (i){
                case 0:
                    firstMonth = new HkrNotesMonthFragment();
                    firstMonth.setArguments(bundle);
                    tabMonth.add(firstMonth);
                    break;
                case 1:
                    secondMonth = new HkrNotesMonthFragment();
                    secondMonth.setArguments(bundle);
                    tabMonth.add(secondMonth);
                    break;
                case 2:
                    thirdMonth = new HkrNotesMonthFragment();
                    thirdMonth.setArguments(bundle);
                    tabMonth.add(thirdMonth);
                    break;
                case 3:
                    lastMonth = new HkrNotesMonthFragment();
                    lastMonth.setArguments(bundle);
                    tabMonth.add(lastMonth);
                    break;
            }
        }
        HkrNotesFragmentPageAdapter hkrNotesFragmentPageAdapter = new HkrNotesFragmentPageAdapter(hkrNotesActivity.getSupportFragmentManager(), tabMonth);

        // A quarter of the screen width (1080 gives 270) for the previous and next buttons and for
        // the left and right top areas.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(hkrNotesActivity) / HALF / HALF, ViewGroup.LayoutParams.MATCH_PARENT);
        hkrNotesViewController.getPreviousButton().setLayoutParams(params);
        hkrNotesViewController.getNextButton().setLayoutParams(params);

        FrameLayout.LayoutParams leftParams = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(hkrNotesActivity) / HALF / HALF, ViewGroup.LayoutParams.MATCH_PARENT);
        hkrNotesViewController.getLeftTop().setLayoutParams(leftParams);
        FrameLayout.LayoutParams rightParams = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(hkrNotesActivity) / HALF / HALF, ViewGroup.LayoutParams.MATCH_PARENT);
        // Pins the right top area to the right edge of its frame.
        rightParams.gravity = Gravity.RIGHT;
        hkrNotesViewController.getRightTop().setLayoutParams(rightParams);

        // The pager starts on the newest month, so there is no later month to move to.
        hkrNotesViewController.getNextButton().setVisibility(View.GONE);

        hkrNotesViewController.getPageMonth().setAdapter(hkrNotesFragmentPageAdapter);
        hkrNotesViewController.getPageMonth().setCurrentItem(TAB_MONTH_COUNT - 1);
        // Fragment fields that this build did not assign still hold the values from an earlier
        // build, or null.
        hkrNotesViewController.getPageMonth().addOnPageChangeListener(new MonthViewPagerChangeListener(this,
                hkrNotesViewController, firstMonth, secondMonth, thirdMonth, lastMonth));
        // Slows the month pager's page scrolls to MONTH_TAB_ANIM_DURATION.
        ViewPagerScroller viewPagerScroller = new ViewPagerScroller(hkrNotesActivity);
        viewPagerScroller.setScrollDuration(MONTH_TAB_ANIM_DURATION);
        viewPagerScroller.initViewPagerScroll(hkrNotesViewController.getPageMonth());
    }

    private void iniTabContent(HkrNotesData.HkrInfoBean infoBean) {
        tabContent.clear();
        HkrNotesDetailFragment detailFragment;
        HkrNotesChargeFragment chargeFragment;
        // Server titles are used only when infoBean is present. The page order, detail first and
        // charge second, is the order that showRental and showCharge rely on.
        if(infoBean != null) {
            detailFragment = new HkrNotesDetailFragment().build(infoBean.getTravelTimesTitle(),
                    infoBean.getMileageTitle());
            chargeFragment = new HkrNotesChargeFragment().build(infoBean.getRechargeTimesTitle(),
                    infoBean.getRechargeDegreeTitle());
        } else {
            detailFragment = new HkrNotesDetailFragment();
            chargeFragment = new HkrNotesChargeFragment();
        }
        tabContent.add(detailFragment);
        tabContent.add(chargeFragment);
        HkrNotesFragmentPageAdapter notesFragmentPageAdapter = new HkrNotesFragmentPageAdapter(hkrNotesActivity.getSupportFragmentManager(), tabContent);
        hkrNotesViewController.getPageContent().setAdapter(notesFragmentPageAdapter);
        // The listener receives offsetWidth, which initIndicator has already set by this point.
        hkrNotesViewController.getPageContent().addOnPageChangeListener(new ContentViewPagerChangeListener(hkrNotesActivity,
                offsetWidth, hkrNotesViewController.getRentalButton(),
                hkrNotesViewController.getChargeButton(), hkrNotesViewController.getIndicator()));
        ViewPagerScroller viewPagerScroller = new ViewPagerScroller(hkrNotesActivity);
        viewPagerScroller.setScrollDuration(MONTH_TAB_ANIM_DURATION);
        viewPagerScroller.initViewPagerScroll(hkrNotesViewController.getPageContent());
    }

    private void initShow(){
        // The newest month is selected, so only the arrow to earlier months is shown.
        hkrNotesViewController.getNextArrow().setVisibility(View.INVISIBLE);
        hkrNotesViewController.getPreviousArrow().setVisibility(View.VISIBLE);

        hkrNotesViewController.getPreviousButton().setOnTouchListener(new OnTouchInterceptScroll(hkrNotesViewController.getNextArrow(),
                hkrNotesViewController.getPreviousArrow(), OnTouchInterceptScroll.ClickType.PREVIOUS));

        hkrNotesViewController.getNextButton().setOnTouchListener(new OnTouchInterceptScroll(hkrNotesViewController.getNextArrow(),
                hkrNotesViewController.getPreviousArrow(), OnTouchInterceptScroll.ClickType.NEXT));

        // Moves the indicator back under the rental tab and colours the rental title as the active
        // tab.
        hkrNotesViewController.getIndicator().setTranslationX(0);
        hkrNotesViewController.getRentalButton().setTextColor(ContextCompat.getColor(hkrNotesActivity, R.color.hkr_color_6));
        hkrNotesViewController.getChargeButton().setTextColor(ContextCompat.getColor(hkrNotesActivity, R.color.hkr_color_3));
        hkrNotesViewController.getPageMonth().setCurrentItem(hkrNotesViewController.getMonthList().size() - 1);
        hkrNotesViewController.getPageContent().setCurrentItem(0);
        refresh(hkrNotesViewController.getMonthList().size()-1);
    }

    /**
     * Shows the rental and charge entries at position. For example, with 4 months, 4 rental
     * entries and 3 charge entries, last is 2 and a request for position 3 shows index 2.
     * MonthViewPagerChangeListener receives this instance.
     */
    public void refresh(int position) {
        int last = Math.min(hkrNotesViewController.getMonthList().size(), Math.min(
                hkrNotesViewController.getRentalNotesList().size(), hkrNotesViewController.getChargeNotesList().size())) - 1;
        if (last < 0) {
            // Nothing to show: the page's loading cover is taken off and the content shown.
            hkrNotesActivity.removeCover();
            hkrNotesViewController.getParent().setVisibility(View.VISIBLE);
            return;
        }
        hkrNotesActivity.addCover();
        // The position is kept between 0 and the last index present in the month, rental and
        // charge lists.
        position = Math.max(0, Math.min(position, last));
        // The entries are picked now, before the delay, so each event carries the entries chosen
        // at this moment.
        final RentalNotesEvent rentalEvent = new RentalNotesEvent();
        rentalEvent.setRefreshRental(true);
        rentalEvent.setRentalNotes(this.hkrNotesViewController.getRentalNotesList().get(position));
        final ChargeNotesEvent chargeEvent = new ChargeNotesEvent();
        chargeEvent.setRefreshCharge(true);
        chargeEvent.setChargeNotes(this.hkrNotesViewController.getChargeNotesList().get(position));
        // The no-argument Handler uses the calling thread's Looper, so the delayed task runs on
        // that same thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hkrNotesActivity.removeCover();
                hkrNotesViewController.getParent().setVisibility(View.VISIBLE);
                // Sticky posting keeps the latest event, so subscribers that register later still
                // receive it.
                EventBus.getDefault().postSticky(rentalEvent);
                EventBus.getDefault().postSticky(chargeEvent);
            }
        }, ONE_SECOND);
    }

    @Override
    public void showRental() {
        // The slide runs only when the charge page is showing, moving the indicator from
        // offsetWidth back to 0.
        if(hkrNotesViewController.getPageContent().getCurrentItem() == 1) {
            hkrNotesViewController.getIndicator().clearAnimation();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(hkrNotesViewController.getIndicator(), "translationX", offsetWidth, 0);
            objectAnimator.setDuration(CONTENT_TAB_ANIM_DURATION).start();
        }
        hkrNotesViewController.getPageContent().setCurrentItem(0, true);
    }

    @Override
    public void showCharge() {
        // The slide runs only when the rental page is showing, moving the indicator from 0 to
        // offsetWidth.
        if(hkrNotesViewController.getPageContent().getCurrentItem() ==0) {
            hkrNotesViewController.getIndicator().clearAnimation();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(hkrNotesViewController.getIndicator(), "translationX", 0, offsetWidth);
            objectAnimator.setDuration(CONTENT_TAB_ANIM_DURATION).start();
        }
        hkrNotesViewController.getPageContent().setCurrentItem(1, true);
    }

    @Override
    public void goToNextMonth() {
        // Scrolls the month pager one page forward and animates the move.
        hkrNotesViewController.getPageMonth().setCurrentItem(hkrNotesViewController.getPageMonth().getCurrentItem()+1,true);
    }

    @Override
    public void goToPreviousMonth() {
        hkrNotesViewController.getPageMonth().setCurrentItem(hkrNotesViewController.getPageMonth().getCurrentItem()-1,true);
    }
}
