/*
 * Holds references to the views of a passenger ride-sharing screen so that other code can reach
 * them through one object. It has no logic of its own: each field starts as null, changes only
 * through its setter, and is read back unchanged by its getter. The fields fall into five groups:
 * the order panel, the order status and fare panel, the in-trip notice row, the driver panel with
 * its back button, and the matching panel. Whoever fills the holder must call each setter before
 * anything reads that view. A getter called earlier returns null.
 */
package com.rental.deta.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShareCarPassengerViewHolder {
    /**
     * The order panel: the outer LinearLayout, its ConstraintLayout body, two TextViews, an
     * ImageView, and three LinearLayouts whose names pair them with calling the police, the driver
     * and the order.
     */
    private LinearLayout mShareCarMapOrderAll;
    private ConstraintLayout mShareCarMapOrder;
    private TextView mShareCarMapOrderVno;
    private TextView mShareCarMapOrderDetail;
    private ImageView mShareCarMapOrderIcon;
    private LinearLayout mShareCarMapOrderFinishCallPolice;
    private LinearLayout mShareCarMapOrderFinishCallDriver;
    private LinearLayout mShareCarMapOrderFinishCallOrder;

    /**
     * The status and fare panel. The field ending in CancelLayout is declared as a TextView, not a
     * layout, so its getter and setter take and return a TextView. The other five TextViews share
     * the MoneyTv, Money, MoneyTime, MoneyStart and MoneyEnd names.
     */
    private ConstraintLayout mShareCarMapOrderStatus;
    private TextView mShareCarMapOrderStatusCancelLayout;
    private TextView mShareCarMapOrderStatusMoneyTv;
    private TextView mShareCarMapOrderStatusMoney;
    private TextView mShareCarMapOrderStatusMoneyTime;
    private TextView mShareCarMapOrderStatusMoneyStart;
    private TextView mShareCarMapOrderStatusMoneyEnd;

    /**
     * The in-trip row as a LinearLayout, together with the TextView named as its toast text.
     */
    private LinearLayout mShareCarMapRunNoInCar;
    private TextView mShareCarMapRunToast;

    /**
     * Unlike its neighbours, this field has no m prefix. Its accessors are therefore
     * getShareCarMapDriver and setShareCarMapDriver, while every other field keeps the getm/setm
     * form.
     */
    private ConstraintLayout shareCarMapDriver;
    private TextView mShareCarMapDriverVno;
    private TextView mShareCarMapDriverDetail;
    private ImageView mShareCarMapDriverIcon;
    private LinearLayout mShareCarMapDriverCallPolice;
    private LinearLayout mShareCarMapDriverCallDriver;
    private TextView mShareCarMapDriverCancel;
    /**
     * Declared among the driver fields, but its accessors are named only after the map back
     * control, not the driver panel.
     */
    private ImageView mShareCarMapBack;

    /**
     * The matching panel, with one TextView for elapsed time and one for cancelling.
     */
    private ConstraintLayout mShareCarMapMatching;
    private TextView mShareCarMatchingTime;
    private TextView mShareCarMatchingCancel;

    /**
     * Each accessor pair below stores or returns its field's reference and nothing more. The
     * holder makes no check for null, validation or sharing between fields, so a setter can
     * replace a view at any time and any later getter sees the new one.
     */
    public LinearLayout getmShareCarMapOrderAll() {
        return mShareCarMapOrderAll;
    }

    /**
     * A setter stores the reference it is given, so the holder points at the same view instance
     * the caller passed and does not copy it.
     */
    public void setmShareCarMapOrderAll(LinearLayout mShareCarMapOrderAll) {
        this.mShareCarMapOrderAll = mShareCarMapOrderAll;
    }

    public ConstraintLayout getmShareCarMapOrder() {
        return mShareCarMapOrder;
    }

    public void setmShareCarMapOrder(ConstraintLayout mShareCarMapOrder) {
        this.mShareCarMapOrder = mShareCarMapOrder;
    }

    public TextView getmShareCarMapOrderVno() {
        return mShareCarMapOrderVno;
    }

    public void setmShareCarMapOrderVno(TextView mShareCarMapOrderVno) {
        this.mShareCarMapOrderVno = mShareCarMapOrderVno;
    }

    public TextView getmShareCarMapOrderDetail() {
        return mShareCarMapOrderDetail;
    }

    public void setmShareCarMapOrderDetail(TextView mShareCarMapOrderDetail) {
        this.mShareCarMapOrderDetail = mShareCarMapOrderDetail;
    }

    public ImageView getmShareCarMapOrderIcon() {
        return mShareCarMapOrderIcon;
    }

    public void setmShareCarMapOrderIcon(ImageView mShareCarMapOrderIcon) {
        this.mShareCarMapOrderIcon = mShareCarMapOrderIcon;
    }

    public LinearLayout getmShareCarMapOrderFinishCallPolice() {
        return mShareCarMapOrderFinishCallPolice;
    }

    public void setmShareCarMapOrderFinishCallPolice(LinearLayout mShareCarMapOrderFinishCallPolice) {
        this.mShareCarMapOrderFinishCallPolice = mShareCarMapOrderFinishCallPolice;
    }

    public LinearLayout getmShareCarMapOrderFinishCallDriver() {
        return mShareCarMapOrderFinishCallDriver;
    }

    public void setmShareCarMapOrderFinishCallDriver(LinearLayout mShareCarMapOrderFinishCallDriver) {
        this.mShareCarMapOrderFinishCallDriver = mShareCarMapOrderFinishCallDriver;
    }

    public LinearLayout getmShareCarMapOrderFinishCallOrder() {
        return mShareCarMapOrderFinishCallOrder;
    }

    public void setmShareCarMapOrderFinishCallOrder(LinearLayout mShareCarMapOrderFinishCallOrder) {
        this.mShareCarMapOrderFinishCallOrder = mShareCarMapOrderFinishCallOrder;
    }

    public ConstraintLayout getmShareCarMapOrderStatus() {
        return mShareCarMapOrderStatus;
    }

    public void setmShareCarMapOrderStatus(ConstraintLayout mShareCarMapOrderStatus) {
        this.mShareCarMapOrderStatus = mShareCarMapOrderStatus;
    }

    public TextView getmShareCarMapOrderStatusCancelLayout() {
        return mShareCarMapOrderStatusCancelLayout;
    }

    public void setmShareCarMapOrderStatusCancelLayout(TextView mShareCarMapOrderStatusCancelLayout) {
        this.mShareCarMapOrderStatusCancelLayout = mShareCarMapOrderStatusCancelLayout;
    }

    public TextView getmShareCarMapOrderStatusMoneyTv() {
        return mShareCarMapOrderStatusMoneyTv;
    }

    public void setmShareCarMapOrderStatusMoneyTv(TextView mShareCarMapOrderStatusMoneyTv) {
        this.mShareCarMapOrderStatusMoneyTv = mShareCarMapOrderStatusMoneyTv;
    }

    public TextView getmShareCarMapOrderStatusMoney() {
        return mShareCarMapOrderStatusMoney;
    }

    public void setmShareCarMapOrderStatusMoney(TextView mShareCarMapOrderStatusMoney) {
        this.mShareCarMapOrderStatusMoney = mShareCarMapOrderStatusMoney;
    }

    public TextView getmShareCarMapOrderStatusMoneyTime() {
        return mShareCarMapOrderStatusMoneyTime;
    }

    public void setmShareCarMapOrderStatusMoneyTime(TextView mShareCarMapOrderStatusMoneyTime) {
        this.mShareCarMapOrderStatusMoneyTime = mShareCarMapOrderStatusMoneyTime;
    }

    public TextView getmShareCarMapOrderStatusMoneyStart() {
        return mShareCarMapOrderStatusMoneyStart;
    }

    public void setmShareCarMapOrderStatusMoneyStart(TextView mShareCarMapOrderStatusMoneyStart) {
        this.mShareCarMapOrderStatusMoneyStart = mShareCarMapOrderStatusMoneyStart;
    }

    public TextView getmShareCarMapOrderStatusMoneyEnd() {
        return mShareCarMapOrderStatusMoneyEnd;
    }

    public void setmShareCarMapOrderStatusMoneyEnd(TextView mShareCarMapOrderStatusMoneyEnd) {
        this.mShareCarMapOrderStatusMoneyEnd = mShareCarMapOrderStatusMoneyEnd;
    }

    public LinearLayout getmShareCarMapRunNoInCar() {
        return mShareCarMapRunNoInCar;
    }

    public void setmShareCarMapRunNoInCar(LinearLayout mShareCarMapRunNoInCar) {
        this.mShareCarMapRunNoInCar = mShareCarMapRunNoInCar;
    }

    public TextView getmShareCarMapRunToast() {
        return mShareCarMapRunToast;
    }

    public void setmShareCarMapRunToast(TextView mShareCarMapRunToast) {
        this.mShareCarMapRunToast = mShareCarMapRunToast;
    }

    /**
     * The only accessor pair without the m after get/set, because its field is named
     * shareCarMapDriver.
     */
    public ConstraintLayout getShareCarMapDriver() {
        return shareCarMapDriver;
    }

    public void setShareCarMapDriver(ConstraintLayout shareCarMapDriver) {
        this.shareCarMapDriver = shareCarMapDriver;
    }

    public TextView getmShareCarMapDriverVno() {
        return mShareCarMapDriverVno;
    }

    public void setmShareCarMapDriverVno(TextView mShareCarMapDriverVno) {
        this.mShareCarMapDriverVno = mShareCarMapDriverVno;
    }

    public TextView getmShareCarMapDriverDetail() {
        return mShareCarMapDriverDetail;
    }

    public void setmShareCarMapDriverDetail(TextView mShareCarMapDriverDetail) {
        this.mShareCarMapDriverDetail = mShareCarMapDriverDetail;
    }

    public ImageView getmShareCarMapDriverIcon() {
        return mShareCarMapDriverIcon;
    }

    public void setmShareCarMapDriverIcon(ImageView mShareCarMapDriverIcon) {
        this.mShareCarMapDriverIcon = mShareCarMapDriverIcon;
    }

    public LinearLayout getmShareCarMapDriverCallPolice() {
        return mShareCarMapDriverCallPolice;
    }

    public void setmShareCarMapDriverCallPolice(LinearLayout mShareCarMapDriverCallPolice) {
        this.mShareCarMapDriverCallPolice = mShareCarMapDriverCallPolice;
    }

    public LinearLayout getmShareCarMapDriverCallDriver() {
        return mShareCarMapDriverCallDriver;
    }

    public void setmShareCarMapDriverCallDriver(LinearLayout mShareCarMapDriverCallDriver) {
        this.mShareCarMapDriverCallDriver = mShareCarMapDriverCallDriver;
    }

    public TextView getmShareCarMapDriverCancel() {
        return mShareCarMapDriverCancel;
    }

    public void setmShareCarMapDriverCancel(TextView mShareCarMapDriverCancel) {
        this.mShareCarMapDriverCancel = mShareCarMapDriverCancel;
    }

    /**
     * Returns the ImageView stored by setmShareCarMapBack, or null if that setter has not been
     * called.
     */
    public ImageView getmShareCarMapBack() {
        return mShareCarMapBack;
    }

    public void setmShareCarMapBack(ImageView mShareCarMapBack) {
        this.mShareCarMapBack = mShareCarMapBack;
    }

    public ConstraintLayout getmShareCarMapMatching() {
        return mShareCarMapMatching;
    }

    public void setmShareCarMapMatching(ConstraintLayout mShareCarMapMatching) {
        this.mShareCarMapMatching = mShareCarMapMatching;
    }

    public TextView getmShareCarMatchingTime() {
        return mShareCarMatchingTime;
    }

    public void setmShareCarMatchingTime(TextView mShareCarMatchingTime) {
        this.mShareCarMatchingTime = mShareCarMatchingTime;
    }

    public TextView getmShareCarMatchingCancel() {
        return mShareCarMatchingCancel;
    }

    public void setmShareCarMatchingCancel(TextView mShareCarMatchingCancel) {
        this.mShareCarMatchingCancel = mShareCarMatchingCancel;
    }
}
