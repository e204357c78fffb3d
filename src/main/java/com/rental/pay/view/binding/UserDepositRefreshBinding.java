/*
 * Connects pull-to-refresh on the deposit page to the presenter. build registers this object as
 * the refresh listener and turns off pull-down on the detail list. presenter must be set before
 * any refresh arrives, since onRefresh calls it directly.
 */
package com.rental.pay.view.binding;

import com.rental.pay.presenter.UserDepositPresenter;
import com.rental.pay.view.holder.UserDepositViewHolder;
import com.rental.theme.component.PullToRefreshLayout;

public class UserDepositRefreshBinding implements PullToRefreshLayout.OnRefreshListener {

    private UserDepositViewHolder viewHolder;
    private UserDepositPresenter mPresenter;

    public UserDepositRefreshBinding build(UserDepositViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        viewHolder.getRefreshLayout().setOnRefreshListener(this);
        viewHolder.getDepositDetail().setPullDownEnable(false);
        return this;
    }

    public UserDepositRefreshBinding presenter(UserDepositPresenter mPresenter) {
        this.mPresenter = mPresenter;
        return this;
    }

    /**
     * Reads viewHolder, so it must follow build.
     */
    public UserDepositRefreshBinding autoRefresh() {
        viewHolder.getRefreshLayout().autoRefresh();
        return this;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Each refresh triggers a new deposit data request from the presenter.
        mPresenter.requestDepositData();
    }

    /**
     * Load-more takes no action here, which matches the detail list having pull-up disabled.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
