/*
 * Shows a credit-score screen with a score dashboard, a help-center button, a promote-score button
 * and a two-tab pager of privilege and history lists, and it tracks clicks and tab changes. init
 * runs in a fixed order: initView must come first, because mViewHolder and mView are only assigned
 * through the updateViewHolder and updateView callbacks during its binding, and every later step
 * reads them. initData then builds a presenter whose callback fills the header, the dashboard,
 * both tab fragments and the promote dialog from one CreditRecordInfo payload. Only then are the
 * help and promote buttons bound. The four tracking methods each upload one fixed event code
 * through the activity they are given.
 */
package com.rental.userinfo.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.soltevio.netmodule.bean.route.TargetBean;
import com.soltevio.netmodule.bean.user.CreditRecordInfo;
import com.brarolix.userinfo.R;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.router.HkrTargetRouter;
import com.rental.userinfo.adapter.CreditPagerAdapter;
import com.rental.userinfo.fragment.CreditHistoryFragment;
import com.rental.userinfo.fragment.CreditPrivilegeFragment;
import com.rental.userinfo.presenter.CreditPresenter;
import com.rental.userinfo.view.ICreditScoreView;
import com.rental.userinfo.view.ICreditViewUpdater;
import com.rental.userinfo.view.IDashBoardUpdater;
import com.rental.userinfo.view.IViewHolderUpdater;
import com.rental.userinfo.view.binding.CreditScoreDataBinding;
import com.rental.userinfo.view.binding.CreditScoreViewBinding;
import com.rental.userinfo.view.holder.CreditScoreViewHolder;
import com.rental.userinfo.view.impl.CreditViewImpl;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CreditScoreActivity extends JStructsBase implements IDashBoardUpdater, IViewHolderUpdater, ICreditViewUpdater {

    /**
     * Null until initView's binding calls updateViewHolder; nothing else assigns it.
     */
    private CreditScoreViewHolder mViewHolder;
    /**
     * Null until initView's binding calls updateView; used to fill and show the promote dialog.
     */
    private ICreditScoreView mView;


    /**
     * Created in initTabContent and filled in the data callback, so initTabContent must run before
     * initData starts the request.
     */
    private CreditHistoryFragment historyFragment;
    private CreditPrivilegeFragment privilegeFragment;


    @Override
    protected void init() {
        hideBaseTitle();
        initView();
        initTabContent();
        initData();
        initClickEvent();
    }

    private void initData() {
        // uploadList starts the request, and the callback receives the response. The callback
        // reads getPayload() and its nested beans with no null checks, so each part must be
        // present.
        new CreditPresenter(this, new CreditViewImpl(this, new CreditViewImpl.OnUpdateViewCallBack() {
            @Override
            public void onUpdateView(final CreditRecordInfo info) {
                updateView(info.getPayload().getCreditInfoData(), info.getPayload().getHelpInfoData());
                historyFragment.showList(info.getPayload().getCreditFootprintData());
                privilegeFragment.showList(info.getPayload().getCreditPrivilegeData());
                updatePromoteDialog(info.getPayload().getCreditInfoData().getCreditIncreaseTitle(), info.getPayload().getCreditIncreaseData(), info.getPayload().getCreditInfoData().getCreditIncreaseButtonText());
                // The help and promote buttons are bound here rather than in init because the help
                // target comes from the response, so they have no click handler until data has
                // arrived.
                initClickEvent(info.getPayload().getHelpInfoData().getTarget());
            }
        })).uploadList();
    }

    private void updatePromoteDialog(String tipsTitle, List<CreditRecordInfo.CreditIncreaseDataBean> list, String btnTitle) {
        mView.updatePromoteDialog(tipsTitle, list, btnTitle);
    }

    private void updateView(CreditRecordInfo.CreditInfoDataBean info, CreditRecordInfo.HelpInfoDataBean helpInfo) {
        mViewHolder.getTvTitle().setText(info.getTitle());
        // The score goes through CreditScoreDataBinding, which is built from the score and then
        // calls updateDashBoard on this activity to animate the dashboard.
        initDashboard(info.getScore());
        mViewHolder.getBtPromoteScore().setText(info.getCreditIncreaseTitle());
        // The promote button is made visible only here, once response data has been shown.
        mViewHolder.getBtPromoteScore().setVisibility(View.VISIBLE);
        mViewHolder.getTvHelpCenter().setText(helpInfo.getTitle());
    }

    private void initView() {
        // Because a root is passed, View.inflate attaches the layout to the base container and
        // returns that container, not the inflated child.
        View view = View.inflate(this, R.layout.view_credit_tab, (FrameLayout) findViewById(R.id.container));
        // mViewHolder is read on the very next line and is only assigned in updateViewHolder, so
        // this chain must deliver the holder through that callback before anything else touches
        // it.
        new CreditScoreViewBinding().build(this, view).updateViewHolder(this).updateCreditView(this);
        mViewHolder.getTvTitle().setText(getResources().getString(R.string.credit_title));
    }

    private void hideBaseTitle() {
        titleBar.setVisibility(View.GONE);
    }

    private void initDashboard(int score) {
        new CreditScoreDataBinding().build(score).updateDashBoard(this);
    }

    private void initTabContent() {
        List<Fragment> fragments = new ArrayList<>();
        privilegeFragment = new CreditPrivilegeFragment();
        historyFragment = new CreditHistoryFragment();
        // The order of adds sets the tab positions, privilege at 0 and history at 1, and
        // onPageSelected relies on that mapping for tracking.
        fragments.add(privilegeFragment);
        fragments.add(historyFragment);
        CreditPagerAdapter pagerAdapter = new CreditPagerAdapter(this, getSupportFragmentManager(), fragments);
        mViewHolder.getViewPager().setAdapter(pagerAdapter);
        mViewHolder.getTabStrip().setViewPager(mViewHolder.getViewPager());
        mViewHolder.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the privilege tab and position 1 is the history tab, matching the
                // list order in initTabContent. Any other position logs nothing.
                if (position == 0) {
                    clickTab1ActionForCreditScorePageDataGrab(CreditScoreActivity.this);
                } else if (position == 1) {
                    clickTab2ActionForCreditScorePageDataGrab(CreditScoreActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initClickEvent() {
        binding.clicks(mViewHolder.getBtBack(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The back click is logged before finish() so the event is sent while the activity
                // is still live.
                clickBackActionForCreditScorePageDataGrab(CreditScoreActivity.this);
                finish();
            }
        });
    }

    private void initClickEvent(final TargetBean helpTarget) {
        binding.clicks(mViewHolder.getBtHelpCenter(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                clickHelpActionForCreditScorePageDataGrab(CreditScoreActivity.this);
                new HkrTargetRouter().build(CreditScoreActivity.this).go(helpTarget);
            }
        });

        binding.clicks(mViewHolder.getBtPromoteScore(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.showPromoteDialog();
            }
        });
    }

    @Override
    public void updateDashBoard(int score) {
        // Reached from initDashboard through CreditScoreDataBinding, not called directly by this
        // class.
        mViewHolder.getDashboardView().setCreditValueWithAnim(score);
    }

    @Override
    public void updateViewHolder(CreditScoreViewHolder holder) {
        mViewHolder = holder;
    }

    @Override
    public void updateView(ICreditScoreView view) {
        mView = view;
    }

    /**
     * 点击返回
     */
    public void clickBackActionForCreditScorePageDataGrab(AppBaseActivity mPageAccessiable) {
        // Each tracking method sends its own fixed event code with the same remaining three
        // arguments.
        mPageAccessiable.uploadNativeBehavior("1004004002",8,"","");
    }

    /**
     * 点击使用特权
     */
    public void clickTab1ActionForCreditScorePageDataGrab(AppBaseActivity mPageAccessiable) {
        mPageAccessiable.uploadNativeBehavior("1004004003",8,"","");
    }

    /**
     * 点击分值记录
     */
    public void clickTab2ActionForCreditScorePageDataGrab(AppBaseActivity mPageAccessiable) {
        mPageAccessiable.uploadNativeBehavior("1004004004",8,"","");
    }

    /**
     * 点击帮助
     */
    public void clickHelpActionForCreditScorePageDataGrab(AppBaseActivity mPageAccessiable) {
        mPageAccessiable.uploadNativeBehavior("1004004005",8,"","");
    }
}
