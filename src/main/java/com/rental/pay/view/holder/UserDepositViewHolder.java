/*
 * Holds the views of a deposit screen: the deposit text, the refund text, a pull-to-refresh layout
 * and a detail list. Callers bind them once through the setters and read them later through the
 * getters. No constructor sets them, so each getter returns null until its setter has run.
 */
package com.rental.pay.view.holder;

import android.widget.TextView;

import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;

public class UserDepositViewHolder {
    private TextView userDeposit;
    private PullToRefreshLayout refreshLayout;
    private JRecycleView depositDetail;
    private TextView refundDeposit;

    public TextView getUserDeposit() {
        return userDeposit;
    }

    public void setUserDeposit(TextView userDeposit) {
        this.userDeposit = userDeposit;
    }

    public TextView getRefundDeposit() {
        return refundDeposit;
    }

    public void setRefundDeposit(TextView refundDeposit) {
        this.refundDeposit = refundDeposit;
    }

    public PullToRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setRefreshLayout(PullToRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public JRecycleView getDepositDetail() {
        return depositDetail;
    }

    public void setDepositDetail(JRecycleView depositDetail) {
        this.depositDetail = depositDetail;
    }
}
