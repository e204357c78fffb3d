/*
 * Shows invoice history in a pull-to-refresh list. The view holder wraps the inflated layout, an
 * InvoiceHistoryImpl view drives it, and InvoiceHistoryPresenter fetches the data on each refresh.
 * The layout starts a refresh automatically when it is built, and pulling up to load more does
 * nothing here.
 */
package com.rental.invoice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rental.invoice.R;
import com.rental.invoice.presenter.InvoiceHistoryPresenter;
import com.rental.invoice.view.holder.InvoiceHistoryViewHolder;
import com.rental.invoice.view.impl.InvoiceHistoryImpl;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.fragment.AbstractBaseFragment;

public class InvoiceHistoryFragment extends AbstractBaseFragment implements PullToRefreshLayout.OnRefreshListener{
    private View content;
    private InvoiceHistoryViewHolder viewHolder;
    private InvoiceHistoryPresenter presenter;

    @Override
    protected void initEvent() {

        // viewHolder must already exist here, so initView has to run before initEvent.
        viewHolder.getRefreshLayout().setOnRefreshListener(this);
        viewHolder.getRefreshLayout().setShowRefreshResultEnable(true);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // 网络查询数据
        presenter.request();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.fragment_invoice_history, null);
        return content;
    }

    @Override
    protected void initView() {
        viewHolder = new InvoiceHistoryViewHolder(content);
        //进入界面时自动刷新
        viewHolder.getRefreshLayout().autoRefresh();
    }

    @Override
    protected void initData() {
        InvoiceHistoryImpl invoiceHistoryView = new InvoiceHistoryImpl(getActivity(), viewHolder);
        presenter = new InvoiceHistoryPresenter(content.getContext(), invoiceHistoryView);
    }

}
