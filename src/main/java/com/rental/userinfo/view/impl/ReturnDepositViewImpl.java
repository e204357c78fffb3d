/*
 * Renders the deposit refund screen, meaning the deposit amount and the refund button in one of
 * three states, each set by its own call. Loading is the activity's cover, and notices report
 * network errors or a successful refund request.
 */
package com.rental.userinfo.view.impl;

import com.brarolix.userinfo.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.FormatUtil;
import com.rental.userinfo.activity.ReturnDepositActivity;
import com.rental.userinfo.view.IReturnDepositView;
import com.rental.userinfo.view.holder.ReturnDepositViewHolder;

public class ReturnDepositViewImpl implements IReturnDepositView {

    private ReturnDepositActivity activity;
    private ReturnDepositViewHolder returnDepositViewHolder;

    public ReturnDepositViewImpl(ReturnDepositActivity activity, ReturnDepositViewHolder returnDepositViewHolder) {
        this.activity = activity;
        this.returnDepositViewHolder = returnDepositViewHolder;
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void setDeposi(String deposi) {
        returnDepositViewHolder.getDeposi().setText("\uffe5" + FormatUtil.formate(deposi, "0.00"));
    }

    @Override
    public void setButtonInAccept() {
        returnDepositViewHolder.getRenturnDeposiButton().setText(activity.getResources().getString(R.string.deposi_in_accept));
        // In the in-accept state the button is grey and does not respond to clicks.
        returnDepositViewHolder.getRenturnDeposiButton().setClickable(false);
        returnDepositViewHolder.getRenturnDeposiButton().setBackground(activity.getResources().getDrawable(R.drawable.button_grey));
    }

    @Override
    public void setButtonCanReturn() {
        returnDepositViewHolder.getRenturnDeposiButton().setText(activity.getResources().getString(R.string.deposi_can_return));
        returnDepositViewHolder.getRenturnDeposiButton().setClickable(true);
        // This is the only state that makes the button clickable, and it pairs that with the green
        // background.
        returnDepositViewHolder.getRenturnDeposiButton().setBackground(activity.getResources().getDrawable(R.drawable.button_green));
    }

    @Override
    public void setButtonCanReturnGrey() {
        // Besides greying the button, this state resets the shown amount to zero.
        returnDepositViewHolder.getDeposi().setText("\uffe50.00");
        returnDepositViewHolder.getRenturnDeposiButton().setText(activity.getResources().getString(R.string.deposi_can_return));
        returnDepositViewHolder.getRenturnDeposiButton().setClickable(false);
        returnDepositViewHolder.getRenturnDeposiButton().setBackground(activity.getResources().getDrawable(R.drawable.button_grey));
    }

    @Override
    public void showNetError() {
        new JMessageNotice(activity, activity.getString(R.string.net_error)).show();
    }

    @Override
    public void submitSuccess() {
        new JMessageNotice(activity, activity.getString(R.string.return_deposi_success)).show();
    }

}
