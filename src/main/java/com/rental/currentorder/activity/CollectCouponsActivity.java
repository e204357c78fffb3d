/*
 * Shows a coupon-collection panel over a transparent full-screen window and hands loading and
 * collecting to a presenter. init inflates the layout into the base container, wires the views,
 * builds the presenter and then asks it to load. The content panel starts invisible.
 * showContentLayout slides it up from below, and outside callers can ask for a collect or a reload
 * through the two public methods. A tap on the background or the close button records a behaviour
 * event and finishes with a slide-down transition.
 */
package com.rental.currentorder.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rental.currentorder.R;
import com.rental.currentorder.presenter.CollectCouponsPresenter;
import com.rental.currentorder.view.impl.CollectCouponsViewImpl;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JRecycleView;

/**
 * 优惠券领取
 */
public class CollectCouponsActivity extends JStructsBase implements View.OnClickListener {

    private CollectCouponsPresenter presenter;
    private LinearLayout rootLayout;
    private LinearLayout contentLayout;
    private ImageView btClose;
    /**
     * Kept as a field so that a later show can cancel an animation that is still running.
     */
    private TranslateAnimation mShowAnimation;
    private JRecycleView recycleView;

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void init() {
        // Stretches the window to full size so the transparent background covers the whole screen
        // and catches outside taps.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflates into the base activity's container, so root_layout and the other ids are found
        // only after this call.
        View.inflate(this, R.layout.activity_collect_coupons_layout, (FrameLayout) findViewById(R.id.container));
        // initView must run before initData, because initView creates the presenter that initData
        // calls.
        initView();
        initData();
    }

    private void initData() {
        presenter.request();
    }

    private void initView() {
        rootLayout = findViewById(R.id.root_layout);
        contentLayout = findViewById(R.id.content_layout);
        btClose = findViewById(R.id.bt_close);
        recycleView = findViewById(R.id.recycleView);
        CollectCouponsViewImpl collectCouponsView = new CollectCouponsViewImpl(this, recycleView);
        // The presenter gets the coupon configuration id from the launching intent; if the extra
        // is absent it receives null.
        presenter = new CollectCouponsPresenter(this, collectCouponsView, getIntent().getStringExtra("couponConfId"));
        // Clears the base background and hides the base title bar so only this panel's layout
        // shows.
        room.setBackgroundColor(0);
        titleBar.setVisibility(View.GONE);
        // Hidden until showContentLayout runs, so the panel appears only through the slide-in.
        contentLayout.setVisibility(View.INVISIBLE);
        rootLayout.setOnClickListener(this);
        // onClick ignores contentLayout, but giving it a listener makes it consume taps, so a tap
        // inside the panel does not reach rootLayout and close the page.
        contentLayout.setOnClickListener(this);
        btClose.setOnClickListener(this);
    }


    @Override
    public void finish() {
        super.finish();
        // Uses the same slide-out resource for both slots, so leaving always plays the push-down
        // animation.
        overridePendingTransition(R.anim.push_bottom_out, R.anim.push_bottom_out);
    }

    @Override
    public void onClick(View v) {
        // A tap on the dimmed area outside the panel closes the page, with its own event code.
        if (v == rootLayout) {
            uploadNativeBehavior("1022002000", "1022002003", 8, "", "");
            finish();
        }
        if (v == btClose) {
            uploadNativeBehavior("1022002000", "1022002002", 8, "", "");
            finish();
        }
    }


    public void showContentLayout() {
        // Already shown, so the slide is not replayed on repeated calls.
        if (contentLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        contentLayout.clearAnimation();
        if (mShowAnimation != null) {
            mShowAnimation.cancel();
        }
        // Moves the panel from one full own height below its place (Y = 1 relative to self) to its
        // resting place (Y = 0), with no horizontal movement.
        mShowAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,//fromXType，fromXValue
                Animation.RELATIVE_TO_SELF, 0,//toXType，toXValue
                Animation.RELATIVE_TO_SELF, 1,//fromYType，fromYValue
                Animation.RELATIVE_TO_SELF, 0);//toYType，toYValue
        mShowAnimation.setDuration(250);
        mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility flips only when the slide begins, so the panel never flashes at its
                // final place first.
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentLayout.startAnimation(mShowAnimation);
    }

    public void collectCoupon(int adapterPosition, String couponId) {
        // The presenter takes the coupon id first and the adapter position second, the reverse of
        // this method's order.
        presenter.collectCoupon(couponId, adapterPosition);
    }

    public void reloadData() {
        // Reloading reissues the same request that initData makes.
        presenter.request();
    }
}
