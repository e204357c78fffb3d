/*
 * Finds the list widget and its pull-to-refresh container once in an inflated view, so
 * InvoiceHistoryImpl can read them through the getters.
 */
package com.rental.invoice.view.holder;

import android.view.View;

import com.rental.invoice.R;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;

public class InvoiceHistoryViewHolder {
    private JRecycleView recycleView;
    private PullToRefreshLayout refreshLayout;


    /**
     * Both lookups need the passed view to contain children with the ids recycleView and
     * refreshLayout. If either is absent, findViewById returns null and that field stays null.
     */
    public InvoiceHistoryViewHolder(View maView) {
        recycleView = maView.findViewById(R.id.recycleView);
        refreshLayout = maView.findViewById(R.id.refreshLayout);
    }

    public JRecycleView getRecycleView() {
        return recycleView;
    }

    public void setRecycleView(JRecycleView recycleView) {
        this.recycleView = recycleView;
    }

    public PullToRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setRefreshLayout(PullToRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
