/*
 * Keeps the root view of an order card and references to its child views. The constructor stores
 * only the root view. The build() method is the one step that looks up a child itself: it finds
 * the RecyclerView by R.id.recyclerView. Every other view field is filled by callers through its
 * setter and stays null until then. The expected order is construct, then build(), then read the
 * views back through the getters.
 */
package com.rental.currentorder.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rental.currentorder.R;

/**
 * 卡片整体ViewHolder
 */

public class V4CardViewHolder {


    /**
     * This is the root view that build() searches. It is fixed at construction and cannot be
     * replaced afterwards.
     */
    private View view;

    /**
     * 营销活动
     */
    private LinearLayout eventPromotionLayout;
    /**
     * 卡片背面图
     */
    private ImageView ivCardBack;

    /**
     * This field and clShowOutlets are set only through their setters. Nothing here looks them up
     * from the root view.
     */
    private ImageView ivShowOutletsImg;

    private ConstraintLayout clShowOutlets;

    private ImageView vehicleHelp;//帮助

    private ImageView btnLocation;//定位

    private ImageView btnCustomService;//客服

    private ImageView btnToFragrance;

    /**
     * These text views start as null, and each is assigned only through its setter.
     */
    private TextView titleView;
    private TextView statusWarn1;
    private TextView statusWarn2;
    private TextView statusWarnOutTime;

    /**
     * 时间轴列表，build() 时绑定
     */
    private RecyclerView recyclerView;

    /**
     * 说明文字
     */
    private TextView illustrate;

    /**
     * 红点控制
     */
    private ImageView redPoint;


    /**
     * This field is independent of waitTimeView. Each one has its own setter and getter.
     */
    private TextView warnTimeView;

    /**
     * 等待取车计时器
     */
    private TextView waitTimeView;

    /**
     * 等待取车-取车引导帮助
     */
    private FrameLayout waitingTakeVehicleHelpOperationGuideLayout;


    /**
     * The Context parameter is ignored. The view is not checked for null, so a null view only
     * fails later, when build() calls findViewById on it.
     */
    public V4CardViewHolder(View view, Context mContext) {
        this.view = view;
    }


    /**
     * Returns this so construction and lookup can be chained. If the layout has no view with that
     * id, findViewById returns null and so does getRecyclerView. Calling build() again simply
     * repeats the lookup.
     */
    public V4CardViewHolder build() {
        recyclerView = view.findViewById(R.id.recyclerView);
        return this;
    }


    public ImageView getIvShowOutletsImg() {
        return ivShowOutletsImg;
    }

    public ConstraintLayout getClShowOutlets() {
        return clShowOutlets;
    }

    /**
     * Returns null until build() has run, because this field has no setter.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getStatusWarn1() {
        return statusWarn1;
    }

    public TextView getStatusWarn2() {
        return statusWarn2;
    }

    /**
     * Returns null unless setWaitTimeView has been called. Unlike the RecyclerView, this view is
     * never looked up from the root view.
     */
    public TextView getWaitTimeView() {
        return waitTimeView;
    }


    public TextView getWarnTimeView() {
        return warnTimeView;
    }

    /**
     * Like the other setters in this class, this stores the reference without checking it and
     * replaces any earlier value.
     */
    public void setWarnTimeView(TextView warnTimeView) {
        this.warnTimeView = warnTimeView;
    }

    public LinearLayout getEventPromotionLayout() {
        return eventPromotionLayout;
    }

    public void setEventPromotionLayout(LinearLayout eventPromotionLayout) {
        this.eventPromotionLayout = eventPromotionLayout;
    }

    public void setClShowOutlets(ConstraintLayout clShowOutlets) {
        this.clShowOutlets = clShowOutlets;
    }

    public void setIvShowOutletsImg(ImageView ivShowOutletsImg) {
        this.ivShowOutletsImg = ivShowOutletsImg;
    }

    public FrameLayout getWaitingTakeVehicleHelpOperationGuideLayout() {
        return waitingTakeVehicleHelpOperationGuideLayout;
    }

    public void setWaitingTakeVehicleHelpOperationGuideLayout(FrameLayout waitingTakeVehicleHelpOperationGuideLayout) {
        this.waitingTakeVehicleHelpOperationGuideLayout = waitingTakeVehicleHelpOperationGuideLayout;
    }

    public void setStatusWarn1(TextView statusWarn1) {
        this.statusWarn1 = statusWarn1;
    }

    public void setStatusWarn2(TextView statusWarn2) {
        this.statusWarn2 = statusWarn2;
    }

    public TextView getStatusWarnOutTime() {
        return statusWarnOutTime;
    }

    public void setStatusWarnOutTime(TextView statusWarnOutTime) {
        this.statusWarnOutTime = statusWarnOutTime;
    }

    public void setWaitTimeView(TextView waitTimeView) {
        this.waitTimeView = waitTimeView;
    }

    public ImageView getIvCardBack() {
        return ivCardBack;
    }

    public void setIvCardBack(ImageView ivCardBack) {
        this.ivCardBack = ivCardBack;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public ImageView getVehicleHelp() {
        return vehicleHelp;
    }

    public void setVehicleHelp(ImageView vehicleHelp) {
        this.vehicleHelp = vehicleHelp;
    }

    public ImageView getBtnLocation() {
        return btnLocation;
    }

    public void setBtnLocation(ImageView btnLocation) {
        this.btnLocation = btnLocation;
    }

    public ImageView getBtnCustomService() {
        return btnCustomService;
    }

    public void setBtnCustomService(ImageView btnCustomService) {
        this.btnCustomService = btnCustomService;
    }

    public ImageView getBtnToFragrance() {
        return btnToFragrance;
    }

    public void setBtnToFragrance(ImageView btnToFragrance) {
        this.btnToFragrance = btnToFragrance;
    }

    public TextView getIllustrate() {
        return illustrate;
    }

    public void setIllustrate(TextView illustrate) {
        this.illustrate = illustrate;
    }

    /**
     * Returns null until setRedPoint has been called.
     */
    public ImageView getRedPoint() {
        return redPoint;
    }

    public void setRedPoint(ImageView redPoint) {
        this.redPoint = redPoint;
    }
}
