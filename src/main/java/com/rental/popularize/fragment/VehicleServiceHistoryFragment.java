/*
 * Shows a paged, pull-to-refresh list of work orders: a refresh restarts at page 0, a load-more
 * moves on one page, and each one asks VehicleServicePresenter.getWorkOrderList to fill
 * VehicleServiceHistoryListViewImpl, which wraps the base fragment's refreshLayout and
 * recycleView. initData sets the page size to 12 and starts the first refresh.
 */
package com.rental.popularize.fragment;

import android.content.Context;

import com.rental.popularize.presenter.VehicleServicePresenter;
import com.rental.popularize.view.impl.VehicleServiceHistoryListViewImpl;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.fragment.AbstractBaseListFragment;

public class VehicleServiceHistoryFragment extends AbstractBaseListFragment implements PullToRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_SIZE = 12;
    private static final int DEFAULT_CURRENT = 0;
    private VehicleServicePresenter presenter;
    private VehicleServiceHistoryListViewImpl historyListView;
    private Context context;

    @Override
    protected void initData() {
        context = getContext();
        pageSize = DEFAULT_SIZE;
        currentPage = DEFAULT_CURRENT;
        historyListView = new VehicleServiceHistoryListViewImpl(getActivity(), refreshLayout, recycleView);
        presenter = new VehicleServicePresenter(context);
        refreshLayout.autoRefresh();
    }

    /**
     * Lets other code reload the list from the first page through the layout's auto-refresh.
     */
    public void refreshLayout(){
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        currentPage = DEFAULT_CURRENT;
        presenter.getWorkOrderList(pageSize, currentPage, historyListView);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is raised before the request, so after a refresh at page 0 the first load-more
        // requests page 1 with 12 items.
        currentPage++;
        presenter.getWorkOrderList(pageSize, currentPage, historyListView);
    }
}
