/*
 * Holds the widgets of a wallet screen: a coupon preview list, five row layouts for balance,
 * coins, coupons, deposit and invoices, and five text views for deposit amount, deposit status,
 * balance, coin amount and coupon value. Each reference arrives through its setter and is returned
 * as set, so a getter gives null if its setter was never called. The holder does no lookups or
 * formatting of its own.
 */
package com.rental.userinfo.view.holder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class MyWalletViewHolder {

    /**
     * A RecyclerView, so the coupon previews shown depend on whatever adapter and layout manager
     * the caller attaches to it.
     */
    private RecyclerView couponPreviewList;
    private RelativeLayout balanceButton;
    private RelativeLayout hkrCoinButton;
    private RelativeLayout couponButton;
    /**
     * Accessors follow each field's own spelling: getDeposiButton for this row, but
     * getDepositValue and getDepositStatus for its texts.
     */
    private RelativeLayout deposiButton;
    /**
     * The invoice row has no matching value text view among the fields, unlike the balance, coin,
     * coupon and deposit rows.
     */
    private RelativeLayout invoiceButton;
    private TextView depositValue;
    /**
     * The deposit is the only item with two text views: an amount and a separate status.
     */
    private TextView depositStatus;
    private TextView balanceValue;
    private TextView hkrCoinValue;
    private TextView couponValue;

    public RecyclerView getCouponPreviewList() {
        return couponPreviewList;
    }

    public void setCouponPreviewList(RecyclerView couponPreviewList) {
        this.couponPreviewList = couponPreviewList;
    }

    public RelativeLayout getBalanceButton() {
        return balanceButton;
    }

    public void setBalanceButton(RelativeLayout balanceButton) {
        this.balanceButton = balanceButton;
    }

    public RelativeLayout getHkrCoinButton() {
        return hkrCoinButton;
    }

    public void setHkrCoinButton(RelativeLayout hkrCoinButton) {
        this.hkrCoinButton = hkrCoinButton;
    }

    public RelativeLayout getCouponButton() {
        return couponButton;
    }

    public void setCouponButton(RelativeLayout couponButton) {
        this.couponButton = couponButton;
    }

    public RelativeLayout getDeposiButton() {
        return deposiButton;
    }

    public void setDeposiButton(RelativeLayout deposiButton) {
        this.deposiButton = deposiButton;
    }


    public RelativeLayout getInvoiceButton() {
        return invoiceButton;
    }

    public void setInvoiceButton(RelativeLayout invoiceButton) {
        this.invoiceButton = invoiceButton;
    }

    public TextView getDepositValue() {
        return depositValue;
    }

    public void setDepositValue(TextView depositValue) {
        this.depositValue = depositValue;
    }

    public TextView getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(TextView depositStatus) {
        this.depositStatus = depositStatus;
    }

    public TextView getBalanceValue() {
        return balanceValue;
    }

    public void setBalanceValue(TextView balanceValue) {
        this.balanceValue = balanceValue;
    }

    public TextView getHkrCoinValue() {
        return hkrCoinValue;
    }

    public void setHkrCoinValue(TextView hkrCoinValue) {
        this.hkrCoinValue = hkrCoinValue;
    }

    public TextView getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(TextView couponValue) {
        this.couponValue = couponValue;
    }
}
