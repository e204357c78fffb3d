/*
 * Shows coupon exchange history in the inherited pull-to-refresh list: initData wires a view and
 * presenter to the host activity and starts a refresh, and each refresh asks the presenter for the
 * history again.
 */
package com.rental.coupon.fragment;

import com.rental.coupon.activity.CouponExchangeHistoryActivity;
import com.rental.coupon.presenter.CouponExchangeHistoryPresenter;
import com.rental.coupon.view.impl.CouponExchangeHistoryViewImpl;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.fragment.AbstractBaseListFragment;

/**
 * 优惠券兑换记录
 */
public class CouponExchangeHistoryFragment extends AbstractBaseListFragment {

    private CouponExchangeHistoryPresenter presenter;

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The host must be a CouponExchangeHistoryActivity, or this cast throws.
        CouponExchangeHistoryActivity activity = (CouponExchangeHistoryActivity) getActivity();
        CouponExchangeHistoryViewImpl historyView = new CouponExchangeHistoryViewImpl(activity, refreshLayout, recycleView);
        presenter = new CouponExchangeHistoryPresenter(activity, historyView);
        // Runs after the presenter is assigned, because onRefresh uses it.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        presenter.requestExchangeHistory();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
