/*
 * Gathers the text, icon and layout views of a shared-ride card into one object, one private field
 * per view with a getter and a setter. Each field starts as null and changes only through its
 * setter, which stores the given reference as is. Each getter returns whatever was stored last.
 * The holder keeps no ride data, attaches no listeners and checks nothing, so text, visibility and
 * click behaviour are applied to the returned views directly, and no setter order is required.
 */
package com.rental.currentorder.view.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Only the implicit no-argument constructor exists, so a new holder has every view unset and any
 * getter called before its setter returns null.
 */
public class FragmentShareCarCardHolder {
    private TextView tvTopLabel;
    private TextView tvStatusLabel;
    private ImageView ivStatusIcon;
    /**
     * Stored as a LinearLayout, so only that view type, or a subclass of it, can be set here.
     */
    private LinearLayout llShareCarSetting;
    private TextView tvWayNum;
    /**
     * clRadarLayout and clWayLayout are ConstraintLayout groups kept apart from their number texts
     * tvRadarNum and tvWayNum, so changing a group's visibility and changing its count text touch
     * two different views.
     */
    private ConstraintLayout clRadarLayout;
    private ConstraintLayout clWayLayout;
    private TextView tvRadarNum;
    /**
     * Held as a whole ConstraintLayout, so the getter returns the container and any inner image or
     * text is reached through it.
     */
    private ConstraintLayout clPassengersInfo;
    private TextView tvPhone;
    private TextView tvCallPhone;
    private TextView tvNavigation;
    /**
     * The match-success group is kept separately from tvCancel, tvOnBoard and tvReach, which each
     * have their own field and accessor pair.
     */
    private LinearLayout llMatchSuccessLayout;
    private TextView tvCancel;
    private TextView tvOnBoard;
    private TextView tvReach;
    private TextView tvStartAddress;
    /**
     * The middle stop is a LinearLayout that can hold several child views, while the start and end
     * addresses are single TextViews.
     */
    private LinearLayout llCenterAddress;
    private TextView tvEndAddress;
    private TextView tvAddAddress;

    /**
     * 获取 大页面标题
     *
     * @return
     */
    public TextView getTvTopLabel() {
        // Returns the stored reference with no null check, so callers must handle null when
        // setTvTopLabel has not run.
        return tvTopLabel;
    }

    /**
     * 设置 大页面标题
     *
     * @param tvTopLabel
     */
    public void setTvTopLabel(TextView tvTopLabel) {
        this.tvTopLabel = tvTopLabel;
    }

    /**
     * 获取 小页面标题
     *
     * @return
     */
    public TextView getTvStatusLabel() {
        return tvStatusLabel;
    }

    /**
     * 设置小页面大标题
     *
     * @param tvStatusLabel
     */
    public void setTvStatusLabel(TextView tvStatusLabel) {
        // Replaces any earlier reference; the previous view is neither detached nor changed.
        this.tvStatusLabel = tvStatusLabel;
    }

    /**
     * 获取首行图标
     *
     * @return
     */
    public ImageView getIvStatusIcon() {
        return ivStatusIcon;
    }

    /**
     * 设置首行图标
     *
     * @param ivStatusIcon
     */
    public void setIvStatusIcon(ImageView ivStatusIcon) {
        this.ivStatusIcon = ivStatusIcon;
    }

    /**
     * 获取分享路线设置按钮
     *
     * @return
     */
    public LinearLayout getLlShareCarSetting() {
        return llShareCarSetting;
    }

    /**
     * 设置分享路线设置按钮
     *
     * @param llShareCarSetting
     */
    public void setLlShareCarSetting(LinearLayout llShareCarSetting) {
        this.llShareCarSetting = llShareCarSetting;
    }

    /**
     * 获取途经点数量
     *
     * @return
     */
    public TextView getTvWayNum() {
        return tvWayNum;
    }

    /**
     * 设置途经点数量
     *
     * @param tvWayNum
     */
    public void setTvWayNum(TextView tvWayNum) {
        this.tvWayNum = tvWayNum;
    }

    /**
     * 获取雷达数量布局
     *
     * @return
     */
    public ConstraintLayout getClRadarLayout() {
        return clRadarLayout;
    }

    /**
     * 设置雷达数量布局
     *
     * @param clRadarLayout
     */
    public void setClRadarLayout(ConstraintLayout clRadarLayout) {
        this.clRadarLayout = clRadarLayout;
    }

    /**
     * 获取途经点布局
     *
     * @return
     */
    public ConstraintLayout getClWayLayout() {
        return clWayLayout;
    }

    /**
     * 设置途经点布局
     *
     * @param clWayLayout
     */
    public void setClWayLayout(ConstraintLayout clWayLayout) {
        this.clWayLayout = clWayLayout;
    }

    /**
     * 获取雷达数量
     *
     * @return
     */
    public TextView getTvRadarNum() {
        return tvRadarNum;
    }

    /**
     * 设置雷达数量
     *
     * @param tvRadarNum
     */
    public void setTvRadarNum(TextView tvRadarNum) {
        this.tvRadarNum = tvRadarNum;
    }

    /**
     * 获取分享者头像
     *
     * @return
     */
    public ConstraintLayout getClPassengersInfo() {
        // Returns the container itself; views inside it are not tracked by this holder and are
        // found through it.
        return clPassengersInfo;
    }

    /**
     * 设置分享者头像
     *
     * @param clPassengersInfo
     */
    public void setClPassengersInfo(ConstraintLayout clPassengersInfo) {
        this.clPassengersInfo = clPassengersInfo;
    }

    /**
     * 获取分享者手机号
     *
     * @return
     */
    public TextView getTvPhone() {
        return tvPhone;
    }

    /**
     * 设置分享者手机号
     *
     * @param tvPhone
     */
    public void setTvPhone(TextView tvPhone) {
        this.tvPhone = tvPhone;
    }

    /**
     * 获取拨打电话
     *
     * @return
     */
    public TextView getTvCallPhone() {
        // Like the other accessors here, it gives back the same object that setTvCallPhone stored,
        // not a copy, so changes made through it apply to that view itself.
        return tvCallPhone;
    }

    /**
     * 设置拨打电话
     *
     * @param tvCallPhone
     */
    public void setTvCallPhone(TextView tvCallPhone) {
        this.tvCallPhone = tvCallPhone;
    }

    /**
     * 获取到网约车
     *
     * @return
     */
    public TextView getTvNavigation() {
        return tvNavigation;
    }

    /**
     * 设置到网约车
     *
     * @param tvNavigation
     */
    public void setTvNavigation(TextView tvNavigation) {
        this.tvNavigation = tvNavigation;
    }

    /**
     * 获取匹配成功布局
     *
     * @return
     */
    public LinearLayout getLlMatchSuccessLayout() {
        return llMatchSuccessLayout;
    }

    /**
     * 设置匹配成功布局
     *
     * @param llMatchSuccessLayout
     */
    public void setLlMatchSuccessLayout(LinearLayout llMatchSuccessLayout) {
        this.llMatchSuccessLayout = llMatchSuccessLayout;
    }

    /**
     * 获取取消订单
     *
     * @return
     */
    public TextView getTvCancel() {
        return tvCancel;
    }

    /**
     * 设置取消订单
     *
     * @param tvCancel
     */
    public void setTvCancel(TextView tvCancel) {
        this.tvCancel = tvCancel;
    }

    /**
     * 获取拼车码
     *
     * @return
     */
    public TextView getTvOnBoard() {
        return tvOnBoard;
    }

    /**
     * 设置拼车码
     *
     * @param tvOnBoard
     */
    public void setTvOnBoard(TextView tvOnBoard) {
        this.tvOnBoard = tvOnBoard;
    }

    /**
     * 获取送达目的地
     *
     * @return
     */
    public TextView getTvReach() {
        return tvReach;
    }

    /**
     * 设置送达目的地
     *
     * @param tvReach
     */
    public void setTvReach(TextView tvReach) {
        this.tvReach = tvReach;
    }

    /**
     * 获取上车地点
     *
     * @return
     */
    public TextView getTvStartAddress() {
        return tvStartAddress;
    }

    /**
     * 设置上车地点
     *
     * @param tvStartAddress
     */
    public void setTvStartAddress(TextView tvStartAddress) {
        this.tvStartAddress = tvStartAddress;
    }

    /**
     * 获取中间地点
     *
     * @return
     */
    public LinearLayout getLlCenterAddress() {
        // Returns the container, so adding, clearing or reading the middle-stop entries is done on
        // this LinearLayout.
        return llCenterAddress;
    }

    /**
     * 设置中间地点
     *
     * @param llCenterAddress
     */
    public void setLlCenterAddress(LinearLayout llCenterAddress) {
        this.llCenterAddress = llCenterAddress;
    }

    /**
     * 获取下车地点
     *
     * @return
     */
    public TextView getTvEndAddress() {
        return tvEndAddress;
    }

    /**
     * 设置下车地点
     *
     * @param tvEndAddress
     */
    public void setTvEndAddress(TextView tvEndAddress) {
        this.tvEndAddress = tvEndAddress;
    }

    /**
     * 获取到车主布局
     *
     * @return
     */
    public TextView getTvAddAddress() {
        return tvAddAddress;
    }

    /**
     * 设置到车主布局
     *
     * @param tvAddAddress
     */
    public void setTvAddAddress(TextView tvAddAddress) {
        // Passing null clears the reference, after which getTvAddAddress returns null again.
        this.tvAddAddress = tvAddAddress;
    }
}
