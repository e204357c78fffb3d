/*
 * Lists violation records ten per page through a PeccancyPresenter, starting at page 0 and
 * advancing one page per load-more. Before every request the host PeccancyActivity's addCover is
 * called, and page 0 is requested again each time the fragment resumes.
 */
package com.rental.userinfo.fragment;

import android.content.Context;

import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.fragment.AbstractBaseListFragment;
import com.rental.userinfo.activity.PeccancyActivity;
import com.rental.userinfo.presenter.PeccancyPresenter;
import com.rental.userinfo.view.impl.PeccancyViewImpl;

/**
 * 违章记录
 */
public class PeccancyFragment extends AbstractBaseListFragment {
    private PeccancyActivity peccancyActivity;

    private PeccancyPresenter peccancyPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting the activity here makes it available by the time initData and the refresh
        // callbacks use it; the host must be a PeccancyActivity.
        peccancyActivity = (PeccancyActivity) getActivity();
    }

    @Override
    protected void initData() {
        pageSize = 10;
        currentPage = 0;
        peccancyActivity.addCover();
        PeccancyViewImpl peccancyView = new PeccancyViewImpl(peccancyActivity, refreshLayout, recycleView);
        peccancyPresenter = new PeccancyPresenter(peccancyActivity, peccancyView);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        peccancyActivity.addCover();
        currentPage = 0;
        peccancyPresenter.show(pageSize,currentPage);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        peccancyActivity.addCover();
        // Pages count from 0, so the third page loaded is requested as show(10, 2).
        currentPage ++;
        peccancyPresenter.show(pageSize,currentPage);
    }

    //每次回到页面都重新请求第一页
    @Override
    public void onResume() {
        super.onResume();
        peccancyActivity.addCover();
        currentPage = 0;
        peccancyPresenter.show(pageSize,currentPage);
    }
}
