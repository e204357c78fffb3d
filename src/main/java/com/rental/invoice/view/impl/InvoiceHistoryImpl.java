/*
 * Shows the invoice history as a single-column list and opens an invoice's detail page when a row
 * is tapped. Each showList call ends the pull-to-refresh, builds a fresh adapter over the given
 * list and sets it on the widget, so the screen holds only the list passed in last. A row click
 * reads that row's id and routes to a weex page, passing the id as orderId.
 */
package com.rental.invoice.view.impl;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chenenyu.router.Router;
import com.rental.invoice.R;
import com.rental.invoice.adapter.InvoiceHistoryAdapter;
import com.rental.invoice.view.InvoiceHistoryView;
import com.rental.invoice.view.data.InvoiceHistoryViewData;
import com.rental.invoice.view.holder.InvoiceHistoryViewHolder;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceHistoryImpl implements InvoiceHistoryView, OnRecycleViewItemClickListener {
    private JRecycleView recycleView;
    private PullToRefreshLayout refreshLayout;
    private List<InvoiceHistoryViewData> mListData;
    private FragmentActivity mContext;
    private InvoiceHistoryAdapter adapter;


    public InvoiceHistoryImpl(FragmentActivity context, InvoiceHistoryViewHolder holder) {
        mContext = context;
        mListData = new ArrayList<>();
        this.recycleView = holder.getRecycleView();
        refreshLayout = holder.getRefreshLayout();
        // Pull-up loading is switched off, so the list changes only through showList.
        recycleView.setPullUpEnable(false);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
    }


    @Override
    public void showList(List<InvoiceHistoryViewData> list) {
        mListData = new ArrayList<>();
        refreshLayout.refreshFinish(true);
        adapter = null;
        updateListData(list);
    }


    private void updateListData(List<InvoiceHistoryViewData> list) {
        adapter = new InvoiceHistoryAdapter(mContext, this);
        // mListData keeps the caller's list object itself, not a copy of it.
        mListData = list;
        adapter.setDataList(mListData);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void click(Object object) {
        // The cast assumes the adapter passes back the tapped row's InvoiceHistoryViewData. Any
        // other object throws ClassCastException.
        InvoiceHistoryViewData data = (InvoiceHistoryViewData) object;
        String orderId = data.getId();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        Bundle bundle = new Bundle();
        bundle.putString("page", "invoice-detail.js");
        bundle.putString("title", mContext.getString(R.string.invoice_detail));
        // HashMap implements Serializable, so this cast succeeds. The target page reads orderId
        // from the map stored under params.
        bundle.putSerializable("params", (Serializable) map);
        Router.build("weexPage").with(bundle).go(mContext);
    }

    @Override
    public void showNetError() {
        new JMessageNotice(mContext, mContext.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void complete() {

    }
}
