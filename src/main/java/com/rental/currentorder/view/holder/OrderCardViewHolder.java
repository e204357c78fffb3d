/*
 * Bundles the component views of a rental order card, such as car info, consumption, price rule,
 * branch info, action list, seek bar and cover, behind plain getters and setters. It holds a plain
 * and a V4 variant of both the car info view and the price rule view side by side and never
 * chooses between them. Whichever variant has been set is returned, and an unset one stays null.
 * No method here reads or changes the views.
 */
package com.rental.currentorder.view.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rental.currentorder.view.component.JSeekBar;
import com.rental.currentorder.view.component.OrderActionListView;
import com.rental.currentorder.view.component.OrderBranchInfoView;
import com.rental.currentorder.view.component.OrderCarConsumeView;
import com.rental.currentorder.view.component.OrderCarInfoView;
import com.rental.currentorder.view.component.OrderPriceRuleView;
import com.rental.currentorder.view.component.V4OrderCarInfoView;
import com.rental.currentorder.view.component.V4OrderPriceRuleView;

public class OrderCardViewHolder {
    private OrderCarInfoView carInfoView;
    private OrderCarConsumeView consumeView;

    /**
     * priceRuleView and v4PriceRuleView are independent fields; setting one leaves the other
     * untouched.
     */
    private OrderPriceRuleView priceRuleView;
    private V4OrderPriceRuleView v4PriceRuleView;
    //租车卡片的通用底部按钮
    private OrderActionListView actionListView;

    private OrderBranchInfoView branchInfoView;

    //租车卡片最底部的提示
    private TextView warryFreeGoMoney;
    /**
     * A plain View paired with the warryFreeGoMoney text above it, so the section and its amount
     * text are separate references.
     */
    private View warryFreeGoPart;

    //短租开关担车
    private JSeekBar seekBar;

    private View controlBar;

    private View cover;

    /**
     * A ViewGroup rather than a plain View, so callers can add or remove child views through it.
     */
    private ViewGroup container;

    //开始使用租车按钮
    private View progressBar;

    //取消订单按钮
    private View cancelOrderBtn;
    //新版租车卡片
    private V4OrderCarInfoView v4carInfoView;


    /**
     * Typed as a plain View, so progress-specific methods need a cast by the caller.
     */
    public View getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(View progressBar) {
        this.progressBar = progressBar;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public OrderCarInfoView getCarInfoView() {
        return carInfoView;
    }

    public void setCarInfoView(OrderCarInfoView carInfoView) {
        this.carInfoView = carInfoView;
    }

    public OrderCarConsumeView getConsumeView() {
        return consumeView;
    }

    public void setConsumeView(OrderCarConsumeView consumeView) {
        this.consumeView = consumeView;
    }

    public OrderPriceRuleView getPriceRuleView() {
        return priceRuleView;
    }

    public void setPriceRuleView(OrderPriceRuleView priceRuleView) {
        this.priceRuleView = priceRuleView;
    }

    public V4OrderPriceRuleView getV4PriceRuleView() {
        return v4PriceRuleView;
    }

    public void setV4PriceRuleView(V4OrderPriceRuleView v4PriceRuleView) {
        this.v4PriceRuleView = v4PriceRuleView;
    }

    public V4OrderCarInfoView getV4carInfoView() {
        return v4carInfoView;
    }

    public void setV4carInfoView(V4OrderCarInfoView v4carInfoView) {
        this.v4carInfoView = v4carInfoView;
    }

    public OrderBranchInfoView getBranchInfoView() {
        return branchInfoView;
    }

    public void setBranchInfoView(OrderBranchInfoView branchInfoView) {
        this.branchInfoView = branchInfoView;
    }

    public OrderActionListView getActionListView() {
        return actionListView;
    }

    public void setActionListView(OrderActionListView actionListView) {
        this.actionListView = actionListView;
    }

    public View getCancelOrderBtn() {
        return cancelOrderBtn;
    }

    public void setCancelOrderBtn(View cancelOrderBtn) {
        this.cancelOrderBtn = cancelOrderBtn;
    }

    /**
     * The seek bar's getter and setter are split around the controlBar accessors, but they read
     * and write the same seekBar field.
     */
    public JSeekBar getSeekBar() {
        return seekBar;
    }


    public View getControlBar() {
        return controlBar;
    }

    public void setControlBar(View controlBar) {
        this.controlBar = controlBar;
    }

    /**
     * Stores the JSeekBar as given; no listener is registered on it here.
     */
    public void setSeekBar(JSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public View getCover() {
        return cover;
    }

    public void setCover(View cover) {
        this.cover = cover;
    }

    public View getWarryFreeGoPart() {
        return warryFreeGoPart;
    }

    public void setWarryFreeGoPart(View warryFreeGoPart) {
        this.warryFreeGoPart = warryFreeGoPart;
    }

    public TextView getWarryFreeGoMoney() {
        return warryFreeGoMoney;
    }

    public void setWarryFreeGoMoney(TextView warryFreeGoMoney) {
        // Last setter; like the rest it replaces the stored reference without touching the old or
        // new view.
        this.warryFreeGoMoney = warryFreeGoMoney;
    }
}
