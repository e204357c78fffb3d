/*
 * Lists payment records page by page: a PaymentRecordPresenter fetches pages of 12 into a view
 * built on the inherited refreshLayout and recycleView, with pull-to-refresh going back to page 0
 * and load-more advancing one page.
 */
package com.rental.userinfo.fragment;

import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.fragment.AbstractBaseListFragment;
import com.rental.userinfo.presenter.PaymentRecordPresenter;
import com.rental.userinfo.view.impl.PaymentRecordViewImpl;

/**
 * 支付记录
 */
public class PaymentRecordFragment extends AbstractBaseListFragment {
    //默认每页显示的条数

    private static final int DEFAULT_CURRENT = 0;

    private static final int DEFAULT_SIZE = 12;

    private PaymentRecordPresenter paymentRecordPresenter;

    @Override
    protected void initData() {
        pageSize = DEFAULT_SIZE;
        currentPage = DEFAULT_CURRENT;

        PaymentRecordViewImpl paymentRecordView = new PaymentRecordViewImpl(getContext(), refreshLayout, recycleView);
        paymentRecordPresenter = new PaymentRecordPresenter(view.getContext(), paymentRecordView);

        // The first load is started through the refresh layout instead of by calling the presenter
        // directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        currentPage = DEFAULT_CURRENT;
        paymentRecordPresenter.show(pageSize,currentPage);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Pages count from 0, so after two load-more gestures the request is show(12, 2).
        currentPage++;
        paymentRecordPresenter.show(pageSize,currentPage);
    }

}
