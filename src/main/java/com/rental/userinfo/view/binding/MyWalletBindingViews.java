/*
 * Wires the wallet screen's five item rows (balance, coin, coupon, deposit, invoice) into
 * MyWalletViewHolder, then labels and trims them. Each row is found by its own id, but the widgets
 * inside repeat the same ids (value, status, icon, text, item_line), so those lookups go through
 * the row view rather than the root. binding stores the rows and their value widgets, initView
 * sets icons and labels, and initVisibility hides some parts.
 */
package com.rental.userinfo.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarolix.userinfo.R;
import com.rental.userinfo.view.holder.MyWalletViewHolder;

public class MyWalletBindingViews {
    private MyWalletViewHolder myWalletViewHolder;
    private View view;

    /**
     * Icon resources in row order balance, coin, coupon, deposit, invoice; initView reads them by
     * fixed index 0 to 4, so reordering this array moves icons between rows.
     */
    private int[] icons = {R.mipmap.icon_balance, R.mipmap.icon_hkr_coin, R.mipmap.icon_coupon, R.mipmap.icon_deposit, R.mipmap.icon_invoice};
    /**
     * Label resources in the same row order as icons; both arrays need five entries because
     * initView indexes up to 4.
     */
    private int[] texts = {R.string.user_info_balance, R.string.user_info_coin, R.string.user_info_coupon, R.string.return_deposi, R.string.wallet_invoice};


    public MyWalletBindingViews(MyWalletViewHolder myWalletViewHolder, View view) {
        this.myWalletViewHolder = myWalletViewHolder;
        this.view = view;
    }

    public void binding() {
        View balanceLayout = view.findViewById(R.id.item_balance);
        myWalletViewHolder.setBalanceButton((RelativeLayout) balanceLayout);

        View hkrCoinLayout = view.findViewById(R.id.item_hkr_coin);
        myWalletViewHolder.setHkrCoinButton((RelativeLayout) hkrCoinLayout);

        View couponLayout = view.findViewById(R.id.item_coupon);
        myWalletViewHolder.setCouponButton((RelativeLayout) couponLayout);

        View deposiLayout = view.findViewById(R.id.item_deposit);
        myWalletViewHolder.setDeposiButton((RelativeLayout) deposiLayout);

        View invoiceLayout = view.findViewById(R.id.item_invoice);
        myWalletViewHolder.setInvoiceButton((RelativeLayout) invoiceLayout);

        // Searched inside each row because every row repeats the id value; a search from the root
        // view would return only the first match.
        myWalletViewHolder.setBalanceValue((TextView) balanceLayout.findViewById(R.id.value));
        myWalletViewHolder.setHkrCoinValue((TextView) hkrCoinLayout.findViewById(R.id.value));
        myWalletViewHolder.setCouponValue((TextView) couponLayout.findViewById(R.id.value));
        myWalletViewHolder.setDepositValue((TextView) deposiLayout.findViewById(R.id.value));
        // Only the deposit row gets a status widget bound.
        myWalletViewHolder.setDepositStatus((TextView) deposiLayout.findViewById(R.id.status));

        myWalletViewHolder.setCouponPreviewList((RecyclerView) view.findViewById(R.id.coupon_preview_list));

        // Icons and labels are set only after all rows are found; initVisibility then hides the
        // invoice value and several divider lines.
        initView(balanceLayout, hkrCoinLayout, couponLayout, deposiLayout, invoiceLayout);
        initVisibility(balanceLayout, hkrCoinLayout, couponLayout, deposiLayout, invoiceLayout);
    }

    private void initView(View balanceLayout, View hkrCoinLayout, View couponLayout, View deposiLayout, View invoiceLayout) {
        ((ImageView) balanceLayout.findViewById(R.id.icon)).setImageResource(icons[0]);
        ((ImageView) hkrCoinLayout.findViewById(R.id.icon)).setImageResource(icons[1]);
        ((ImageView) couponLayout.findViewById(R.id.icon)).setImageResource(icons[2]);
        ((ImageView) deposiLayout.findViewById(R.id.icon)).setImageResource(icons[3]);
        ((ImageView) invoiceLayout.findViewById(R.id.icon)).setImageResource(icons[4]);

        ((TextView) balanceLayout.findViewById(R.id.text)).setText(texts[0]);
        ((TextView) hkrCoinLayout.findViewById(R.id.text)).setText(texts[1]);
        ((TextView) couponLayout.findViewById(R.id.text)).setText(texts[2]);
        ((TextView) deposiLayout.findViewById(R.id.text)).setText(texts[3]);
        ((TextView) invoiceLayout.findViewById(R.id.text)).setText(texts[4]);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden invoice value and the coupon, deposit and
     * invoice divider lines still take up layout space; the balance and coin rows keep their lines
     * visible.
     */
    private void initVisibility(View balanceLayout, View hkrCoinLayout, View couponLayout, View deposiLayout, View invoiceLayout) {

        View invoiceValue = invoiceLayout.findViewById(R.id.value);
        View invoiceLine = invoiceLayout.findViewById(R.id.item_line);
        View deposiLine = deposiLayout.findViewById(R.id.item_line);

        invoiceValue.setVisibility(View.INVISIBLE);
        invoiceLine.setVisibility(View.INVISIBLE);
        deposiLine.setVisibility(View.INVISIBLE);

        View couponLine = couponLayout.findViewById(R.id.item_line);
        couponLine.setVisibility(View.INVISIBLE);
    }

}
