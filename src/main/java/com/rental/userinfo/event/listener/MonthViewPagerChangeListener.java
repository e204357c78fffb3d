/*
 * Keeps a four-page month ViewPager and its surrounding controls in step with the selected page.
 * The constructor takes the arrows, buttons, edge panels and month list from the controller once,
 * along with the four month fragments. Each selection first updates the arrow visibility and
 * refreshes the notes view. It then runs a per-page handler that uses currentPosition to decide
 * which month fragment shows or hides its left or right side module. Several of these changes are
 * posted on a Handler to run half a second or one second later.
 */
package com.rental.userinfo.event.listener;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.rental.theme.component.FontIcon;
import com.rental.userinfo.fragment.HkrNotesMonthFragment;
import com.rental.userinfo.view.impl.HkrNotesViewImpl;
import com.rental.userinfo.viewcontroller.HkrNotesViewController;

import java.util.List;

public class MonthViewPagerChangeListener implements ViewPager.OnPageChangeListener {

    private HkrNotesViewImpl hkrNotesView;
    private FrameLayout left;
    private FrameLayout right;
    private HkrNotesMonthFragment firstMonth;
    private HkrNotesMonthFragment secondMonth;
    private HkrNotesMonthFragment thirdMonth;
    private HkrNotesMonthFragment lastMonth;
    /**
     * Starts at 3, which matches page four, and the page handlers compare it to choose a
     * transition; the shown code only ever assigns 0, 2 or 3.
     */
    private int currentPosition = DEFAULT_POSITION;
    private static final int DEFAULT_POSITION = 3;
    private List<String> monthList;
    private LinearLayout previous;
    private LinearLayout next;
    private FontIcon previousArrow;
    private FontIcon nextArrow;

    /**
     * Delays in milliseconds for Handler.postDelayed: 1000 here and 500 for the half value.
     */
    private static final int ONE_SECOND = 1000;
    private static final int HALF_ONE_SECOND = ONE_SECOND / 2;

    /**
     * The controller's views and month list are read once here, so later changes to the
     * controller's references are not seen by this listener.
     */
    public MonthViewPagerChangeListener(HkrNotesViewImpl hkrNotesView, HkrNotesViewController hkrNotesViewController, HkrNotesMonthFragment firstMonth, HkrNotesMonthFragment secondMonth, HkrNotesMonthFragment thirdMonth, HkrNotesMonthFragment lastMonth) {
        this.hkrNotesView = hkrNotesView;
        monthList = hkrNotesViewController.getMonthList();
        previous = hkrNotesViewController.getPreviousButton();
        next = hkrNotesViewController.getNextButton();
        previousArrow = hkrNotesViewController.getPreviousArrow();
        nextArrow = hkrNotesViewController.getNextArrow();
        this.firstMonth = firstMonth;
        this.secondMonth = secondMonth;
        this.thirdMonth = thirdMonth;
        this.lastMonth = lastMonth;
        left = hkrNotesViewController.getLeftTop();
        right = hkrNotesViewController.getRightTop();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Hides the next arrow on the last index of monthList; with four months, position 3 hides
        // it.
        nextArrow.setVisibility(position == monthList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        hkrNotesView.refresh(position);
        // Only positions 0 to 3 have handlers, and any other position gets only the arrow updates
        // and the refresh.
        switch (position) {
            case 0:
                selectPageOne();
                break;
            case 1:
                selectPageTwo();
                break;
            case 2:
                selectPageThree();
                break;
            case 3:
                selectPageFour();
                break;
        }
        // Runs after the switch, so for position 0 it matches the INVISIBLE that selectPageOne
        // already set.
        previousArrow.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void selectPageOne() {
        previousArrow.setVisibility(View.INVISIBLE);
        // Acts only when the last handled transition left currentPosition at 0, and otherwise
        // leaves the controls as they are.
        if (currentPosition == 0) {
            //从左边拖到第一个月，不进行任何数据更新的处理
            currentPosition = 0;
            // A no-argument Handler posts to the calling thread's Looper, and ViewPager calls this
            // on the UI thread, so the Runnable may touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //第一个页面，不展示第一个月的外侧模块
                    previous.setVisibility(View.GONE);
                    firstMonth.showLeftSide();
                }
            }, ONE_SECOND);
        }
    }

    private void selectPageTwo() {
        // Posted on every arrival at page two, so half a second later the previous arrow is shown
        // and the left panel hidden, whichever branch below runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                previousArrow.setVisibility(View.VISIBLE);
                left.setVisibility(View.GONE);
            }
        }, HALF_ONE_SECOND);
        if (currentPosition == 1) {
            if (firstMonth != null) {
                firstMonth.hideLeftSide();
            }
            previous.setVisibility(View.VISIBLE);
        }

        // 第一页拖动到第二页
        if (currentPosition == 0) {
            currentPosition = 0;
            left.setVisibility(View.VISIBLE);
            if (secondMonth != null) {
                secondMonth.showLeftSide();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //第二个页面，显示第一个月的外侧模块和第二个月的内侧模块
                    previous.setVisibility(View.VISIBLE);
                    if (secondMonth != null) {
                        secondMonth.hideLeftSide();
                    }
                }
            }, ONE_SECOND);
        }

        // 第三页拖动到第二页
        currentPosition = 0;
        if (firstMonth != null) {
            firstMonth.hideLeftSide();
        }
    }

    private void selectPageThree() {
        // 第四页拖动到第三页
        if (currentPosition == 3) {
            right.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    right.setVisibility(View.GONE);
                }
            }, HALF_ONE_SECOND);
            if (lastMonth != null) {
                lastMonth.hideRightSide();

                if (thirdMonth != null) {
                    thirdMonth.showRightSide();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //第三个页面，同时显示第四个月的内侧模块和第三个月的内侧模块
                        next.setVisibility(View.VISIBLE);
                        if (thirdMonth != null) {
                            thirdMonth.hideRightSide();
                        }
                    }
                }, ONE_SECOND);
            }
        }

        // 第二页拖动到第三页
        currentPosition = 2;
        if (lastMonth != null) {
            lastMonth.hideRightSide();
        }
    }

    private void selectPageFour() {
        nextArrow.setVisibility(View.INVISIBLE);
        // Only a move from page three counts: the last month's right side is hidden now, then
        // shown one second later as the next button is removed.
        if (currentPosition == 2) {
            currentPosition = 3;
            lastMonth.hideRightSide();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    next.setVisibility(View.GONE);
                    lastMonth.showRightSide();
                }
            }, ONE_SECOND);
        }
    }
}
