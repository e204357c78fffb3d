/*
 * Hosts the coupon centre screen: three coupon list fragments in a swipeable pager with a tab
 * strip, plus a panel that can be opened to type in a code and redeem it. init runs initView,
 * initData and initEvent in that order. The views are looked up and stored in a CouponViewHolder
 * first, and the view implementation and presenter built in initEvent then share that holder. Page
 * changes toggle the button that opens the redeem panel and switch on browse tracking in the
 * selected fragment. Opening and closing the panel swaps the title, the right-hand header button
 * and the soft keyboard.
 */
package com.rental.coupon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.coupon.R;
import com.rental.coupon.event.InputWatcher;
import com.rental.coupon.fragment.CouponExpired;
import com.rental.coupon.fragment.CouponUnUsed;
import com.rental.coupon.fragment.CouponUsed;
import com.rental.coupon.presenter.CouponControlCenterPresenter;
import com.rental.coupon.util.FixedSpeedScroller;
import com.rental.coupon.view.IHideSoftInput;
import com.rental.coupon.view.compoent.FlymeTabStrip;
import com.rental.coupon.view.holder.CouponViewHolder;
import com.rental.coupon.view.impl.CouponCenterViewImpl;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.activity.JStructsBase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CouponCenterActivity extends JStructsBase implements IHideSoftInput {
    /**
     * Duration handed to the replacement pager scroller, in whatever unit
     * FixedSpeedScroller.setmDuration expects.
     */
    private final static int SCROLL_TIME = 250;
    /**
     * Alpha given to the redeem button while it starts out unclickable.
     */
    private final static float CLICK_ALPA = 0.4f;
    private final static int DEFAULT_ITEM = 0;
    /**
     * An offscreen limit of 2 keeps both neighbours of the current page alive, so with three pages
     * every fragment stays created.
     */
    private final static int LIMIT_PAGE = 2;

    private CouponViewHolder viewHolder;
    private InputMethodManager inManager;

    /**
     * Pager order is index 0 unused, 1 expired, 2 used, and the index checks in onPageSelected
     * rely on this order.
     */
    List<Fragment> fragmentList = null;

    @Override
    protected void init() {
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        inManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Resets the stored couponType to 0 each time the screen is built.
        SharePreferencesUtil.put(this, "couponType", 0);
        // Inflates the coupon layout into the base container, and every findViewById below depends
        // on this step running first.
        View.inflate(this, R.layout.view_coupon_center, (FrameLayout) findViewById(R.id.container));
        viewHolder = new CouponViewHolder();
        // backBtn, room, title, rightBtn and rightBtnText are fields inherited from JStructsBase.
        backBtn = findViewById(R.id.backBtn);
        room = (FrameLayout) findViewById(R.id.room);
        title = (TextView) findViewById(R.id.title);
        rightBtn = (FrameLayout) findViewById(R.id.rightBtn);
        rightBtnText = (TextView) findViewById(R.id.rightBtnText);
        viewHolder.setInputCode((EditText) findViewById(R.id.inputCode));
        viewHolder.getInputCode().setFocusable(true);
        viewHolder.getInputCode().setFocusableInTouchMode(true);
        viewHolder.setExchange((Button) findViewById(R.id.exchange));
        viewHolder.setIndicatorView((FlymeTabStrip) findViewById(R.id.indicatorView));
        viewHolder.setViewPager((ViewPager) findViewById(R.id.viewpager));
        viewHolder.getIndicatorView().setHideSoftInput(this);
        viewHolder.setExchangeWindow((LinearLayout) findViewById(R.id.exchangeWindow));
        viewHolder.setIcon_delete((ImageView) findViewById(R.id.icon_delete));
        viewHolder.setExchangeCloseArea((FrameLayout) findViewById(R.id.exchangeCloseArea));
        viewHolder.setShowExchangeWindow((Button) findViewById(R.id.showExchangeWindow));

        fragmentList = new ArrayList<>();
        CouponUnUsed couponUnUsed = new CouponUnUsed();
        CouponUsed couponUsed = new CouponUsed();
        CouponExpired couponExpired = new CouponExpired();
        fragmentList.add(couponUnUsed);
        fragmentList.add(couponExpired);
        fragmentList.add(couponUsed);
        CouponPagerAdapter couponPagerAdapter = new CouponPagerAdapter(this, getSupportFragmentManager(), fragmentList);
        viewHolder.getViewPager().setAdapter(couponPagerAdapter);
        viewHolder.getViewPager().setOffscreenPageLimit(LIMIT_PAGE); // 预加载页数
        viewHolder.getIndicatorView().setViewPager(viewHolder.getViewPager());
        viewHolder.getViewPager().setCurrentItem(DEFAULT_ITEM);
        viewHolder.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires repeatedly during a swipe, and position is the leftmost visible page. For
                // example, dragging from page 0 towards 1 keeps the open-panel button visible
                // until page 1 fully settles, while dragging back from 1 shows it as soon as page
                // 0 appears.
                if (position != 0) {
                    viewHolder.getShowExchangeWindow().setVisibility(View.GONE);
                } else {
                    viewHolder.getShowExchangeWindow().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // 数据获取埋点
                if (position == 0) {
                    // Each branch checks the fragment type before casting, so a reordered list
                    // skips tracking for that page instead of throwing ClassCastException.
                    if (fragmentList != null && fragmentList.get(position) instanceof CouponUnUsed) {
                        CouponUnUsed couponUnUsed = (CouponUnUsed) fragmentList.get(position);
                        couponUnUsed.setBrowseDataGrabEnable(true);
                    }
                } else if (position == 1) {
                    if (fragmentList != null && fragmentList.get(position) instanceof CouponExpired) {
                        CouponExpired couponExpired = (CouponExpired) fragmentList.get(position);
                        couponExpired.setBrowseDataGrabEnable(true);
                    }
                } else if (position == 2) {
                    if (fragmentList != null && fragmentList.get(position) instanceof CouponUsed) {
                        CouponUsed couponUsed = (CouponUsed) fragmentList.get(position);
                        couponUsed.setBrowseDataGrabEnable(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager切换速度
        try {
            // Swaps ViewPager's private scroller by reflection, so page changes animate over
            // SCROLL_TIME with an accelerating curve. If the field lookup or assignment throws,
            // the empty catch leaves the default scroller in place.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewHolder.getViewPager().getContext(), new AccelerateInterpolator());
            field.set(viewHolder.getViewPager(), scroller);
            scroller.setmDuration(SCROLL_TIME);
        } catch (Exception e) {

        }
    }

    private void initEvent() {
        // The view implementation and the presenter share viewHolder, and the presenter is asked
        // to redeem when the exchange button is clicked.
        CouponCenterViewImpl view = new CouponCenterViewImpl(this, viewHolder);
        CouponControlCenterPresenter presenter = new CouponControlCenterPresenter(this, view);
        EditText editText = viewHolder.getInputCode();
        Button exchangeBtn = viewHolder.getExchange();

        // binding.clicks comes from the base class and routes each click to an rx Action1.
        binding.clicks(exchangeBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                presenter.exchangeCoupon();
            }
        });

        binding.clicks(rightBtnText, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // 埋点相关
                DataGrabHandler.getInstance().clickRedeemCouponsHistoryDataGrab(CouponCenterActivity.this);
                Intent intent = new Intent(CouponCenterActivity.this, CouponExchangeHistoryActivity.class);
                CouponCenterActivity.this.startActivity(intent);
            }
        });

        // The redeem button starts unclickable and dimmed. InputWatcher is handed the field, this
        // button and the clear icon, and is attached below to react to text edits.
        exchangeBtn.setClickable(false);
        exchangeBtn.setAlpha(CLICK_ALPA);

        editText.addTextChangedListener(new InputWatcher(editText, exchangeBtn, viewHolder.getIcon_delete()));
        // 文本框清除按钮的点击事件
        viewHolder.getIcon_delete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires the text watcher attached above.
                viewHolder.getInputCode().setText("");
            }
        });

        // 显示兑换区域
        viewHolder.getShowExchangeWindow().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 埋点相关
                DataGrabHandler.getInstance().clickToRedeemCouponsDataGrab(CouponCenterActivity.this);
                // Shows the panel and hides the history button while a code is typed.
                viewHolder.getExchangeWindow().setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.INVISIBLE);
                /** 请求焦点 **/
                viewHolder.getInputCode().requestFocus();
                // Hides any open keyboard first. The posted runnable runs after this click has
                // been handled, requests focus again on the now-visible field and toggles the
                // keyboard, which after the hide brings it up.
                hideInput();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.getInputCode().requestFocus();
                        if (CouponCenterActivity.this != null) {
                            inManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                });
                title.setText("兑换优惠券");
            }
        });

        // 触摸关闭兑换区域
        viewHolder.getExchangeCloseArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the open step: hides the panel, restores the right button, drops the
                // keyboard and resets the title.
                viewHolder.getExchangeWindow().setVisibility(View.GONE);
                rightBtn.setVisibility(View.VISIBLE);
                inManager.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                title.setText("优惠券");
            }
        });

        // 后退事件
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first closes the panel if it is on screen. Only a press made while the
                // panel is hidden logs the event and finishes the activity.
                if (viewHolder.getExchangeWindow().isShown()) {
                    viewHolder.getExchangeWindow().setVisibility(View.GONE);
                    inManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {
                    // 埋点相关
                    DataGrabHandler.getInstance().clickCouponBackDataGrab(CouponCenterActivity.this);
                    CouponCenterActivity.this.finish();
                }
            }
        });
    }

    private void initTitle() {
        // Here the title comes from string resources, while the panel handlers set literal text.
        title.setText(getResources().getString(R.string.coupon));
        rightBtnText.setVisibility(View.VISIBLE);
        rightBtnText.setText(getResources().getString(R.string.exchange_history));
        title.setText(getResources().getString(R.string.coupon));
    }

    private void initData() {
        // Resets the three per-tab flags to false each time the screen is created.
        SharePreferencesUtil.put(this, "unUsedSuccess", false);
        SharePreferencesUtil.put(this, "expiredSuccess", false);
        SharePreferencesUtil.put(this, "usedSuccess", false);
        initTitle();
    }

    @Override
    public void hideInput() {
        // Uses the title's window token, so the keyboard is hidden whichever view in this window
        // holds focus. It is called from the tab strip through setHideSoftInput and from the
        // open-panel click.
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(title.getWindowToken(), 0);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
