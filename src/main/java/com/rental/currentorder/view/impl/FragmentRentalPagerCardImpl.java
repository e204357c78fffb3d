/*
 * Hosts the rental order card as a bottom sheet over a view pager that holds a single
 * FragmentV4RentalOrderCard. initData must run first, because initBehavior creates the
 * bottom-sheet behavior before initViewPage hands it to the card fragment. When the fragment
 * reports its holder through initFinishCallBack, views owned by the outer layout are passed into
 * that holder, and the fragment then gets the fragment manager and loading control.
 * setBehaviorHeight later sets the collapsed height and raises the help and status layouts by the
 * same amount, while getBehaviorStatus and setBehaviorStatus expose the sheet state.
 */
package com.rental.currentorder.view.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rental.currentorder.R;
import com.rental.currentorder.fragment.FragmentV4RentalOrderCard;
import com.rental.currentorder.view.IFragmentRentalPagerCard;
import com.rental.currentorder.view.holder.FragmentRentalPagerCardHolder;
import com.rental.currentorder.view.holder.V4CardViewHolder;
import com.rental.theme.ILayerView;
import com.rental.theme.fragment.AppBaseFragment;
import com.rental.theme.view.bottomBehavior.BottomSheetUtils;
import com.rental.theme.view.bottomBehavior.ViewPagerBottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
*
*  用车订单卡片页
 */
public class FragmentRentalPagerCardImpl implements IFragmentRentalPagerCard {

    /**
     * This stays null until initData runs, and the state getter and setter check for that.
     */
    private ViewPagerBottomSheetBehavior mBottomSheetBehavior;

    /**
     * This is the only page in the pager, and it is also what getTabOneFragment returns.
     */
    private FragmentV4RentalOrderCard mTabRentalFragment;
    private ViewPagerAdapter mAdapter;
    private List<Fragment> mFragmentList;

    private FragmentRentalPagerCardHolder mHolder;
    /**
     * The pager adapter uses this fragment's child fragment manager, while the separate
     * fragmentManager field is only passed on to the card fragment.
     */
    private AppBaseFragment mContext;
    private FragmentManager fragmentManager;
    private ILayerView loadingControl;

    public FragmentRentalPagerCardImpl(AppBaseFragment mContext, FragmentRentalPagerCardHolder holder, FragmentManager fragmentManager, ILayerView loadingControl) {
        this.mContext = mContext;
        this.mHolder = holder;
        this.fragmentManager = fragmentManager;
        this.loadingControl = loadingControl;
    }

    public void initData() {
        // The order matters: initViewPage gives mBottomSheetBehavior to the fragment, so the
        // behavior must already exist.
        initBehavior();
        initViewPage();
    }

    private void initBehavior() {
        //要设置成0
        mBottomSheetBehavior = ViewPagerBottomSheetBehavior.from(mHolder.getLlBehavior());
        // setBehaviorHeight replaces this value once the card knows its real height.
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset sets the backdrop alpha to at most 0.35 when fully expanded (an
                // offset of 0.5 gives 0.175). It also turns the back icon in step, reaching -90
                // degrees at an offset of 1.
                mHolder.getBackgroundView().setAlpha((float)(slideOffset * 0.35));
                mHolder.getIvCardBack().animate().rotation(-90*slideOffset);
            }
        });
    }

    private void initViewPage() {
        BottomSheetUtils.setupViewPager(mHolder.getViewPager(),null);
        mFragmentList = new ArrayList<>();
        mTabRentalFragment = new FragmentV4RentalOrderCard();
        // The fragment gets the behavior here, so it can control or read the sheet itself.
        mTabRentalFragment.setIFragmentRentalPagerCard(this,mBottomSheetBehavior);
        mFragmentList.add(mTabRentalFragment);
        // A child fragment manager is used because the pager sits inside mContext's own fragment.
        mAdapter = new ViewPagerAdapter(mContext.getChildFragmentManager(),mFragmentList);
        mHolder.getViewPager().setAdapter(mAdapter);
    }

    @Override
    public void initFinishCallBack(V4CardViewHolder v4CardViewHolder) {
        // If the holder is null the method returns at once, so the fragment's parameters are not
        // set either.
        if(v4CardViewHolder == null){
            return;
        }
        // These views belong to the outer layout, and putting them into the fragment's holder lets
        // the card fragment update the header, warnings and buttons.
        v4CardViewHolder.setIvCardBack(mHolder.getIvCardBack());
        v4CardViewHolder.setTitleView(mHolder.getTvTitleView());
        v4CardViewHolder.setVehicleHelp(mHolder.getIvVehicleHelp());
        v4CardViewHolder.setIllustrate(mHolder.getIllustrate());
        v4CardViewHolder.setRedPoint(mHolder.getRedPoint());
        v4CardViewHolder.setStatusWarn1(mHolder.getStatusWarn1());
        v4CardViewHolder.setWaitTimeView(mHolder.getWaitTimeView());
        v4CardViewHolder.setWarnTimeView(mHolder.getWarnTimeView());
        v4CardViewHolder.setStatusWarn2(mHolder.getStatusWarn2());
        v4CardViewHolder.setStatusWarnOutTime(mHolder.getStatusWarnOutTime());
        v4CardViewHolder.setBtnLocation(mHolder.getBtnLocation());
        v4CardViewHolder.setBtnCustomService(mHolder.getBtnCustomService());
        v4CardViewHolder.setBtnToFragrance(mHolder.getBtnToFragrance());
        v4CardViewHolder.setWaitingTakeVehicleHelpOperationGuideLayout(mHolder.getHelpGuideLayout());
        // The fragment gets the fragment manager and loading control only at this point, after its
        // holder has been wired.
        mTabRentalFragment.setParameters(fragmentManager,loadingControl);
    }

    @SuppressLint("ResourceType")
    @Override
    public void setBehaviorHeight(int peekHeight) {
        mBottomSheetBehavior.setPeekHeight(peekHeight);

        RelativeLayout.LayoutParams layoutParamsCardHelp = (RelativeLayout.LayoutParams) mHolder.getLayoutCardHelp().getLayoutParams();
        // Both layouts get a bottom margin equal to the peek height, so they sit just above the
        // collapsed card. The casts expect these views to be inside a RelativeLayout.
        layoutParamsCardHelp.bottomMargin =  peekHeight;
        mHolder.getLayoutCardHelp().setLayoutParams(layoutParamsCardHelp);

        RelativeLayout.LayoutParams layoutParamsStatus = (RelativeLayout.LayoutParams) mHolder.getLlStatusView().getLayoutParams();
        layoutParamsStatus.bottomMargin = peekHeight;
        mHolder.getLlStatusView().setLayoutParams(layoutParamsStatus);
    }

    /**
     * 获取订单卡片状态
     */
    public int getBehaviorStatus() {
        // Before initData has run, the fallback value is returned.
        if(mBottomSheetBehavior!=null){
            return mBottomSheetBehavior.getState();
        }else {
            // 5: hidden state
            return 5;
        }
    }

    /**
     * 设置订单卡片状态
     */
    public void setBehaviorStatus(@ViewPagerBottomSheetBehavior.State int state) {
        // Calls made before initData do nothing.
        if(this.mBottomSheetBehavior!=null){
            this.mBottomSheetBehavior.setState(state);
        }
    }

    /**
     * A fixed-list adapter: the list it gets from initViewPage holds one fragment, and nothing
     * shown here adds more.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;

        ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }


        @Override
        public Fragment getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }

    /**
     * Builds a two-title tab strip. The selected title gets a highlight colour and background, the
     * others return to the normal colour with no background, and tapping a title moves the pager
     * to that index.
     */
    private void setMagicIndicator(){
        mHolder.getIndicator().setVisibility(View.VISIBLE);
        final List<String> titleList = new ArrayList<>();
        titleList.add("用车订单");
        titleList.add("共享租车");

        CommonNavigator commonNavigator = new CommonNavigator(mContext.getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_rental_titbar,null);
                final TextView titleText = itemView.findViewById(R.id.tvTitBarTitle);
                final ImageView titleIcon = itemView.findViewById(R.id.ivTitBarIcon);
                titleText.setText(titleList.get(index));
                // Only the second title shows its icon.
                if(index == 1 ){
                    titleIcon.setVisibility(View.VISIBLE);
                }else {
                    titleIcon.setVisibility(View.GONE);
                }
                commonPagerTitleView.setContentView(itemView);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(mContext.getResources().getColor(R.color.hkr_color_4));
                        titleText.setBackgroundResource(R.drawable.bar_rental_order_page);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(mContext.getResources().getColor(R.color.hkr_color_1));
                        titleText.setBackgroundResource(0);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHolder.getViewPager().setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No underline indicator is returned, so the selected tab is shown only by the
                // title's colour and background.
                return null;
            }
        });

        mHolder.getIndicator().setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider has no colour of its own; it only sets a 20dp gap through its intrinsic
        // width.
        titleContainer.setDividerDrawable(new ColorDrawable(){
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(mContext.getContext(), 20);
            }
        });

        // Binding keeps the selected title in step with the pager while it scrolls.
        ViewPagerHelper.bind(mHolder.getIndicator(), mHolder.getViewPager());
    }

    /**
     * Returns null until initData has created the fragment.
     */
    public FragmentV4RentalOrderCard getTabOneFragment() {
        return mTabRentalFragment;
    }
}
