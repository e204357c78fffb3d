/*
 * Keeps references to the widgets of an order screen: a DampingScrollview, text views for car,
 * stations, times, package and pay amount, and the layouts for the record, station, time, package,
 * pay and fee sections. Nothing here creates or finds views, so another class must pass each
 * widget to its setter before its getter is used, since every field starts null. Each getter
 * returns the stored widget itself, so callers that change it change the on-screen view directly.
 */
package com.rental.histotyorder.view.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rental.theme.component.DampingScrollview;

/**
 * Holding these view references keeps the views, and the Context they were created with, reachable
 * for as long as this holder is reachable.
 */
public class MyOrderBookViewNewHolder {
    /**
     * Typed as the theme's DampingScrollview rather than a plain scroll view, so callers get that
     * class's own methods without a cast.
     */
    private DampingScrollview scrollview;
    private TextView tvCarName;//车辆车牌
    private TextView tvCarDesc;//车型
    private ImageView ivCarImage;//车辆车牌图片
    private TextView tvPositionStart;//租赁站点
    private TextView tvPositionEnd;//归还站点
    private TextView tvTakeTime;//取车时间
    private TextView tvAlsoTime;//还车时间
    private TextView tvSwitchTimeExpected;//延时提醒
    private TextView tvSwitchTimeActual;//延时信息
    private TextView tvPackageTitle;//套餐
    private TextView tvPackageDescription;//套餐
    private TextView tvPackageDeserted;//套餐
    private TextView tvPackageTitle2;//套餐
    /**
     * Held separately from the package text views, so the section container and each text can be
     * addressed on their own.
     */
    private LinearLayout llPackageLayout;
    private LinearLayout llPayLayout;
    private TextView tvPayMoney;
    private LinearLayout llRecordLayout;//进出图
    private LinearLayout llPosition;//站点
    private ConstraintLayout clTimeLayout;//时间
    /**
     * The outer layout and llPushFeeLayout are kept as two references, so the outer container and
     * the inner fee layout can be changed independently.
     */
    private LinearLayout llPushFeeOutLayout;//外层
    private LinearLayout llPushFeeLayout;//接送费
    /**
     * Returns null until setScrollview has been called; the same holds for every getter in this
     * holder.
     */
    public DampingScrollview getScrollview() {
        return scrollview;
    }

    /**
     * Setters replace the stored reference only; they do not detach, hide or update the view held
     * before.
     */
    public void setScrollview(DampingScrollview scrollview) {
        this.scrollview = scrollview;
    }

    /**
     * Returns the stored TextView itself, so setting text on it changes that on-screen widget
     * rather than a copy.
     */
    public TextView getTvCarName() {
        return tvCarName;
    }

    public void setTvCarName(TextView tvCarName) {
        this.tvCarName = tvCarName;
    }

    public TextView getTvCarDesc() {
        return tvCarDesc;
    }

    public void setTvCarDesc(TextView tvCarDesc) {
        this.tvCarDesc = tvCarDesc;
    }

    public ImageView getIvCarImage() {
        return ivCarImage;
    }

    public void setIvCarImage(ImageView ivCarImage) {
        this.ivCarImage = ivCarImage;
    }

    public TextView getTvPositionStart() {
        return tvPositionStart;
    }

    public void setTvPositionStart(TextView tvPositionStart) {
        this.tvPositionStart = tvPositionStart;
    }

    public TextView getTvPositionEnd() {
        return tvPositionEnd;
    }

    public void setTvPositionEnd(TextView tvPositionEnd) {
        this.tvPositionEnd = tvPositionEnd;
    }

    public TextView getTvTakeTime() {
        return tvTakeTime;
    }

    public void setTvTakeTime(TextView tvTakeTime) {
        this.tvTakeTime = tvTakeTime;
    }

    public TextView getTvAlsoTime() {
        return tvAlsoTime;
    }

    public void setTvAlsoTime(TextView tvAlsoTime) {
        this.tvAlsoTime = tvAlsoTime;
    }

    public TextView getTvSwitchTimeExpected() {
        return tvSwitchTimeExpected;
    }

    public void setTvSwitchTimeExpected(TextView tvSwitchTimeExpected) {
        this.tvSwitchTimeExpected = tvSwitchTimeExpected;
    }

    public TextView getTvSwitchTimeActual() {
        return tvSwitchTimeActual;
    }

    public void setTvSwitchTimeActual(TextView tvSwitchTimeActual) {
        this.tvSwitchTimeActual = tvSwitchTimeActual;
    }

    public TextView getTvPackageTitle() {
        return tvPackageTitle;
    }

    public void setTvPackageTitle(TextView tvPackageTitle) {
        this.tvPackageTitle = tvPackageTitle;
    }

    public TextView getTvPackageDescription() {
        return tvPackageDescription;
    }

    public void setTvPackageDescription(TextView tvPackageDescription) {
        this.tvPackageDescription = tvPackageDescription;
    }

    public TextView getTvPackageDeserted() {
        return tvPackageDeserted;
    }

    public void setTvPackageDeserted(TextView tvPackageDeserted) {
        this.tvPackageDeserted = tvPackageDeserted;
    }

    public TextView getTvPackageTitle2() {
        return tvPackageTitle2;
    }

    public void setTvPackageTitle2(TextView tvPackageTitle2) {
        this.tvPackageTitle2 = tvPackageTitle2;
    }

    public LinearLayout getLlPackageLayout() {
        return llPackageLayout;
    }

    public void setLlPackageLayout(LinearLayout llPackageLayout) {
        this.llPackageLayout = llPackageLayout;
    }

    public LinearLayout getLlPayLayout() {
        return llPayLayout;
    }

    public void setLlPayLayout(LinearLayout llPayLayout) {
        this.llPayLayout = llPayLayout;
    }

    public TextView getTvPayMoney() {
        return tvPayMoney;
    }

    public void setTvPayMoney(TextView tvPayMoney) {
        this.tvPayMoney = tvPayMoney;
    }

    public LinearLayout getLlRecordLayout() {
        return llRecordLayout;
    }

    public void setLlRecordLayout(LinearLayout llRecordLayout) {
        this.llRecordLayout = llRecordLayout;
    }

    public LinearLayout getLlPosition() {
        return llPosition;
    }

    public void setLlPosition(LinearLayout llPosition) {
        this.llPosition = llPosition;
    }

    /**
     * Typed as the androidx ConstraintLayout, unlike the LinearLayout sections, so any view passed
     * to setClTimeLayout must be of that type.
     */
    public ConstraintLayout getClTimeLayout() {
        return clTimeLayout;
    }

    public void setClTimeLayout(ConstraintLayout clTimeLayout) {
        this.clTimeLayout = clTimeLayout;
    }

    public LinearLayout getLlPushFeeOutLayout() {
        return llPushFeeOutLayout;
    }

    public void setLlPushFeeOutLayout(LinearLayout llPushFeeOutLayout) {
        this.llPushFeeOutLayout = llPushFeeOutLayout;
    }

    public LinearLayout getLlPushFeeLayout() {
        return llPushFeeLayout;
    }

    public void setLlPushFeeLayout(LinearLayout llPushFeeLayout) {
        this.llPushFeeLayout = llPushFeeLayout;
    }
}
