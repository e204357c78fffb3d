/*
 * Common activity shell. onCreate inflates base_layout, sets the status bar color, binds the title
 * bar, buttons and content frames into fields, makes the left and close buttons finish the
 * activity and finally calls the abstract init, so subclasses set up with every field ready. It
 * also offers a click-absorbing cover over the room frame, a lazily created subscription group
 * that onDestroy unsubscribes, and analytics calls on resume and pause.
 */
package com.rental.theme.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.soltevio.framework.view.ViewBinding;
import com.rental.theme.R;
import com.rental.theme.enu.LandingJumpActionUtils;
import com.rental.theme.setting.LogContext;
import com.rental.theme.utils.HKRStatusBarUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class JStructsBase extends AppBaseActivity {
    public TextView title;
    protected TextView currentItem;
    protected View backBtn;
    protected View closeBtn;
    public FrameLayout rightBtn;
    public TextView rightBtnText;
    protected ImageView rightBtnImg;
    protected FrameLayout room;
    protected View leftBtn;
    protected ImageView ivBackArrow;
    protected FrameLayout container;
    public FrameLayout titleBar;
    protected RxPermissions permission;
    protected ViewBinding binding;
    private View cover;
    private CompositeSubscription compositeSubscription;

    /**
     * Created in the constructor so getBinding works even before onCreate.
     */
    protected JStructsBase() {
        binding = new ViewBinding();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permission = new RxPermissions(this);
        // Must come before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.base_layout);
        setStatusBar();

        title = (TextView) findViewById(R.id.title);
        currentItem = (TextView) findViewById(R.id.current_item);
        backBtn = findViewById(R.id.backBtn);

        closeBtn = findViewById(R.id.closeButton);
        rightBtn = findViewById(R.id.rightBtn);
        rightBtnText = findViewById(R.id.rightBtnText);
        rightBtnImg = findViewById(R.id.iv_right_btn);
        room = findViewById(R.id.room);
        titleBar = findViewById(R.id.titleBar);
        leftBtn = findViewById(R.id.leftButton);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        container = findViewById(R.id.container);

        binding.clicks(leftBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });

        binding.clicks(closeBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
        // Runs last, after every view field is assigned and the close actions are wired.
        init();
    }

    protected abstract void init();


    /**
     * Removes any earlier cover first, so at most one cover is attached; when room is null, no
     * cover is created and cover stays null.
     */
    public void addCover() {
        removeCover();
        if (room != null) {
            LayoutInflater inflater = getLayoutInflater();

            cover = inflater.inflate(R.layout.comp_coverlayer, null);

            // 拦截遮罩层上的点击
            binding.clicks(cover, new Action1<Object>() {
                @Override
                public void call(Object o) {

                }
            });
            room.addView(cover);
        }

    }

    public void removeCover() {
        if (null != cover && room != null) {
            room.removeView(cover);
            cover = null;
        }
    }


    public ViewBinding getBinding() {
        return binding;
    }

    public void toLogin(String action) {
        LandingJumpActionUtils.jumpToLoginAction(this, action);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume makes this the activity that LogContext exposes, replacing the previous one.
        LogContext.availableActivity = this;
        MobclickAgent.onEvent(this, "HK_Android_Open");
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Created on first use; onDestroy unsubscribes it, which also ends every subscription added to
     * it.
     */
    public CompositeSubscription getCompositeSubscription() {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        return compositeSubscription;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }

    /**
     * Does not call super, so no view or fragment state is written into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    public View getCover() {
        return cover;
    }

    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.hkr_color_4), 0);
        HKRStatusBarUtil.StatusBarLightMode(this);
    }
}
