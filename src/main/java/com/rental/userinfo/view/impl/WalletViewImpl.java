/*
 * Renders the wallet screen of an activity from view data and turns its actions into navigation.
 * The constructor wires a coupon preview adapter into the holder's list, and the update methods
 * write formatted text into the holder's views. The updates chain requests on the activity: a
 * balance update that carries a user id calls requestDeposi, and every deposit update calls
 * requestCouponAccount before writing its own values. The deposit text and status kept by
 * updateDeposit are what toReturnDeposit passes to UserDepositActivity, with defaults if no
 * deposit update has arrived yet.
 */
package com.rental.userinfo.view.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.brarolix.userinfo.R;
import com.rental.pay.activity.UserDepositActivity;
import com.rental.pay.view.data.UserDepositViewData;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.FormatUtil;
import com.rental.userinfo.activity.MyWalletActivity;
import com.rental.userinfo.adapter.PreviewCouponListAdapter;
import com.rental.userinfo.util.CommonUtils;
import com.rental.userinfo.view.IWalletView;
import com.rental.userinfo.view.data.CouponCountViewData;
import com.rental.userinfo.view.data.UserViewData;
import com.rental.userinfo.view.holder.MyWalletViewHolder;

public class WalletViewImpl implements IWalletView {

    private MyWalletActivity myWalletActivity;
    private MyWalletViewHolder myWalletViewHolder;

    private PreviewCouponListAdapter previewCouponListAdapter;
    /**
     * Deposit text as last received, reused by toReturnDeposit; null until updateDeposit runs.
     */
    private String deposiValue;
    /**
     * Deposit status from the last deposit update; 0 until set, and 8 when that update had no
     * deposit.
     */
    private int refundStatus;

    public WalletViewImpl(MyWalletActivity myWalletActivity, MyWalletViewHolder myWalletViewHolder, Context mContext) {
        this.myWalletActivity = myWalletActivity;
        this.myWalletViewHolder = myWalletViewHolder;
        // The field is always null inside the constructor, so each view instance creates its own
        // adapter.
        if (previewCouponListAdapter == null) {
            previewCouponListAdapter = new PreviewCouponListAdapter(mContext);
        }
        myWalletViewHolder.getCouponPreviewList().setLayoutManager(new LinearLayoutManager(mContext));
        myWalletViewHolder.getCouponPreviewList().setAdapter(previewCouponListAdapter );
    }


    @Override
    public void showLoading() {
        myWalletActivity.addCover();
    }

    @Override
    public void hideLoading() {
        myWalletActivity.removeCover();
    }



    @Override
    public void updateBalanceAndHkrCoin(UserViewData userViewData) {

        // Only a known user id triggers the deposit request on the activity; the balance and coin
        // text below are written either way.
        if(userViewData.getUserId() != null){
            myWalletActivity.requestDeposi(userViewData.getUserId());
        }

        if (userViewData.getAccountBalance() != null) {
            // The balance is turned into a string, formatted with the pattern 0.00 and prefixed
            // with the yuan sign; a null balance shows as ￥0.00.
            myWalletViewHolder.getBalanceValue().setText("￥" + FormatUtil.formate("" + userViewData.getAccountBalance(), "0.00"));
        } else {
            myWalletViewHolder.getBalanceValue().setText("￥0.00");
        }

        if (userViewData.getHkcoin() != null) {
            // The coin value is followed by the localized unit string; a null value shows as 0.00
            // with the same unit.
            myWalletViewHolder.getHkrCoinValue().setText(FormatUtil.formate(userViewData.getHkcoin(), "0.00") + myWalletActivity.getResources().getString(R.string.unit_per_conunt));
        } else {
            myWalletViewHolder.getHkrCoinValue().setText("0.00" + myWalletActivity.getResources().getString(R.string.unit_per_conunt));
        }
    }

    @Override
    public void updateCouponCount(CouponCountViewData couponCountViewData) {

        if (couponCountViewData.getCouponCount() != null) {
            // Count text is the number plus the sheet-count unit string; a null count shows as 0.
            myWalletViewHolder.getCouponValue().setText(couponCountViewData.getCouponCount() + myWalletActivity.getResources().getString(R.string.user_info_sheet_count));
        } else {
            myWalletViewHolder.getCouponValue().setText("0" + myWalletActivity.getResources().getString(R.string.user_info_sheet_count));
        }
        // When the preview list is reported empty, the list is only hidden and the adapter keeps
        // its previous rows loaded but unseen.
        if(CommonUtils.isEmpty(couponCountViewData.getCouponViewDatas())) {
            myWalletViewHolder.getCouponPreviewList().setVisibility(View.GONE);
        } else {
            previewCouponListAdapter.setDataList(couponCountViewData.getCouponViewDatas());
            myWalletViewHolder.getCouponPreviewList().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateDeposit(UserDepositViewData userDepositViewData) {
        // The coupon request is made before, and regardless of, the deposit data, even when that
        // data is null.
        myWalletActivity.requestCouponAccount();

        if (userDepositViewData != null && userDepositViewData.getDeposit() != null) {

            deposiValue = userDepositViewData.getDeposit();
            refundStatus = userDepositViewData.getDepositStatus();

            myWalletViewHolder.getDepositValue().setText("￥" + FormatUtil.formate(deposiValue, "0.00"));
        } else {
            // Without deposit data the stored values fall back to 0.00 and status 8, the same
            // defaults toReturnDeposit applies.
            deposiValue = "0.00";
            refundStatus = 8;
            myWalletViewHolder.getDepositValue().setText("￥0.00");
        }
    }

    @Override
    public void showNetError() {
        new JMessageNotice(myWalletActivity, myWalletActivity.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void toReturnDeposit() {
        // 当前用户id
        String userId = (String) SharePreferencesUtil.get(myWalletActivity, "user_id", "");

        // These defaults cover a tap before any deposit update; a status of 0 is sent as 8 whether
        // it was never set or received as 0.
        if (deposiValue == null) {
            deposiValue = "0.00";
        }

        if (refundStatus == 0) {
            refundStatus = 8;
        }

        Bundle bundle = new Bundle();
        // The receiving screen gets the user id (an empty string when none is stored), the deposit
        // text and the status under these keys.
        bundle.putString("user_Id", userId);
        bundle.putString("deposit_value", deposiValue);
        bundle.putInt("deposit_status", refundStatus);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(myWalletActivity, UserDepositActivity.class);
        myWalletActivity.startActivity(intent);
    }

    @Override
    public void toInvoice() {
        // Navigates by the route name invoice, using the application context rather than the
        // activity.
        Router.build("invoice").go(myWalletActivity.getApplicationContext());
    }

    @Override
    public String getValue(int type) {
        // Returns the text currently shown, currency sign and unit included: 0 is balance, 1 coin,
        // 2 deposit, and any other value the coupon count.
        switch (type) {
            case 0:
                return (String) myWalletViewHolder.getBalanceValue().getText();
            case 1:
                return (String) myWalletViewHolder.getHkrCoinValue().getText();
            case 2:
                return (String) myWalletViewHolder.getDepositValue().getText();
            default:
                return (String) myWalletViewHolder.getCouponValue().getText();
        }
    }


}
