package com.rental.currentorder.view.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rental.theme.component.FocusedTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds references to the views of the rental pager card so callers can look each one up once and
 * then reach it by getter. The class finds no views itself. Every field stays null until its
 * setter runs, and each getter returns the reference last set, null included.
 */
public class FragmentRentalPagerCardHolder {
    private View backgroundView;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private ImageView ivCardBack;
    private LinearLayout llBehavior;
    private LinearLayout llStatusView;
    private FrameLayout layoutCardHelp;

    /**
     * Returns the card-back image last passed to setIvCardBack, or null if it was never set.
     */
    public ImageView getIvCardBack() {
        return ivCardBack;
    }

    /**
     * Only swaps the stored reference. The view that was held before is not detached, hidden or
     * otherwise touched.
     */
    public void setIvCardBack(ImageView ivCardBack) {
        this.ivCardBack = ivCardBack;
    }

    /**
     * None of the views below is required by this class, so any code that reads them through the
     * getters must allow for null.
     */
    private ImageView btnLocation;
    private ImageView btnCustomService;
    private ImageView btnToFragrance;
    /**
     * statusWarn1 and statusWarn2 are separate references for the two lines of the notice. Setting
     * one does not set the other.
     */
    private TextView statusWarn1;
    private TextView waitTimeView;
    private TextView statusWarn2;
    private TextView statusWarnOutTime;
    private TextView tvTitleView;
    private ImageView ivVehicleHelp;
    private FrameLayout helpGuideLayout;
    /**
     * Typed as the theme's FocusedTextView rather than a plain TextView, so the setter only
     * accepts that subclass.
     */
    private FocusedTextView ftvReturnVehicleRemind;
    private TextView warnTimeView;
    private TextView illustrate;
    /**
     * The red point is kept as its own ImageView reference. Showing or hiding it is left to the
     * caller, not tied to any other field here.
     */
    private ImageView redPoint;
    /**
     * 获取 背景图片盖板
     *
     * @return
     */
    public View getBackgroundView() {
        return backgroundView;
    }

    /**
     * 设置 背景图片盖板
     *
     * @param backgroundView
     */
    public void setBackgroundView(View backgroundView) {
        this.backgroundView = backgroundView;
    }

    /**
     * 获取 指示点
     *
     * @return
     */
    public MagicIndicator getIndicator() {
        return indicator;
    }

    /**
     * 设置 指示点
     *
     * @param indicator
     */
    public void setIndicator(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * 获取 ViewPager
     *
     * @return
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 设置 ViewPager
     *
     * @param viewPager
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * 获取 按钮部分
     *
     * @return
     */
    public LinearLayout getLlBehavior() {
        return llBehavior;
    }

    /**
     * 设置 按钮部分
     *
     * @param llBehavior
     */
    public void setLlBehavior(LinearLayout llBehavior) {
        this.llBehavior = llBehavior;
    }

    /**
     * 获取 功能按钮父容器 规则底图、还车加油部分
     *
     * @return
     */
    public FrameLayout getLayoutCardHelp() {
        return layoutCardHelp;
    }

    /**
     * 设置 功能按钮父容器 规则底图、还车加油部分
     *
     * @param layoutCardHelp
     */
    public void setLayoutCardHelp(FrameLayout layoutCardHelp) {
        this.layoutCardHelp = layoutCardHelp;
    }

    /**
     * 获取 回到车或车所在位置
     *
     * @return
     */
    public ImageView getBtnLocation() {
        return btnLocation;
    }

    /**
     * 设置 回到车或车所在位置
     *
     * @param btnLocation
     */
    public void setBtnLocation(ImageView btnLocation) {
        this.btnLocation = btnLocation;
    }

    /**
     * 获取 找人工客服
     *
     * @return
     */
    public ImageView getBtnCustomService() {
        return btnCustomService;
    }

    /**
     * 设置 找人工客服
     *
     * @param btnCustomService
     */
    public void setBtnCustomService(ImageView btnCustomService) {
        this.btnCustomService = btnCustomService;
    }

    /**
     * 获取 某地按钮
     *
     * @return
     */
    public ImageView getBtnToFragrance() {
        return btnToFragrance;
    }

    /**
     * 设置 某地按钮
     *
     * @param btnToFragrance
     */
    public void setBtnToFragrance(ImageView btnToFragrance) {
        this.btnToFragrance = btnToFragrance;
    }

    /**
     * 获取 两行提示文字1标题
     *
     * @return
     */
    public TextView getStatusWarn1() {
        return statusWarn1;
    }

    /**
     * 设置 两行提示文字1标题
     *
     * @param statusWarn1
     */
    public void setStatusWarn1(TextView statusWarn1) {
        this.statusWarn1 = statusWarn1;
    }

    /**
     * 获取 等待时长
     *
     * @return
     */
    public TextView getWaitTimeView() {
        return waitTimeView;
    }

    /**
     * Returns the status container last passed to setLlStatusView, or null if it was never set.
     */
    public LinearLayout getLlStatusView() {
        return llStatusView;
    }

    /**
     * Only swaps the stored reference. The previous container is left as it was.
     */
    public void setLlStatusView(LinearLayout llStatusView) {
        this.llStatusView = llStatusView;
    }

    /**
     * 设置 等待时长
     *
     * @param waitTimeView
     */
    public void setWaitTimeView(TextView waitTimeView) {
        this.waitTimeView = waitTimeView;
    }

    /**
     * 获取 两行提示文字2标题
     *
     * @return
     */
    public TextView getStatusWarn2() {
        return statusWarn2;
    }

    /**
     * 设置 两行提示文字2标题
     *
     * @param statusWarn2
     */
    public void setStatusWarn2(TextView statusWarn2) {
        this.statusWarn2 = statusWarn2;
    }

    /**
     * 获取 未完成文字
     *
     * @return
     */
    public TextView getStatusWarnOutTime() {
        return statusWarnOutTime;
    }

    /**
     * 设置 未完成文字
     *
     * @param statusWarnOutTime
     */
    public void setStatusWarnOutTime(TextView statusWarnOutTime) {
        this.statusWarnOutTime = statusWarnOutTime;
    }

    /**
     * 获取 标题
     *
     * @return
     */
    public TextView getTvTitleView() {
        return tvTitleView;
    }

    /**
     * 设置 标题栏内容
     *
     * @param tvTitleView
     */
    public void setTvTitleView(TextView tvTitleView) {
        this.tvTitleView = tvTitleView;
    }

    /**
     * 获取 交车帮助
     *
     * @return
     */
    public ImageView getIvVehicleHelp() {
        return ivVehicleHelp;
    }

    /**
     * 设置 交车帮助
     *
     * @param ivVehicleHelp
     */
    public void setIvVehicleHelp(ImageView ivVehicleHelp) {
        this.ivVehicleHelp = ivVehicleHelp;
    }

    /**
     * 获取 交车引导
     *
     * @return
     */
    public FrameLayout getHelpGuideLayout() {
        return helpGuideLayout;
    }

    /**
     * 设置 交车引导
     *
     * @param helpGuideLayout
     */
    public void setHelpGuideLayout(FrameLayout helpGuideLayout) {
        this.helpGuideLayout = helpGuideLayout;
    }

    /**
     * 获取 距离还车提醒
     *
     * @return
     */
    public FocusedTextView getFtvReturnVehicleRemind() {
        return ftvReturnVehicleRemind;
    }

    /**
     * 设置 距离还车提醒
     *
     * @param ftvReturnVehicleRemind
     */
    public void setFtvReturnVehicleRemind(FocusedTextView ftvReturnVehicleRemind) {
        this.ftvReturnVehicleRemind = ftvReturnVehicleRemind;
    }

    /**
     * 获取 剩余多长时间文字
     *
     * @return
     */
    public TextView getWarnTimeView() {
        return warnTimeView;
    }

    /**
     * 设置 剩余多长时间文字
     *
     * @param warnTimeView
     */
    public void setWarnTimeView(TextView warnTimeView) {
        this.warnTimeView = warnTimeView;
    }

    /**
     * 获取 配送不保，必看说明
     *
     * @return
     */
    public TextView getIllustrate() {
        return illustrate;
    }

    /**
     * 设置 配送不保，必看说明
     *
     * @param illustrate
     */
    public void setIllustrate(TextView illustrate) {
        this.illustrate = illustrate;
    }

    /**
     * 获取 下一站小红点控件
     *
     * @return
     */
    public ImageView getRedPoint() {
        return redPoint;
    }

    /**
     * 设置 下一站小红点控件
     *
     * @param redPoint
     */
    public void setRedPoint(ImageView redPoint) {
        this.redPoint = redPoint;
    }
}
