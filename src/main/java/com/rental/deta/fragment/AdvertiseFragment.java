/*
 * Sets up an advertisement list on a base list fragment: initData wraps the inherited refresh
 * layout and recycler, gives that wrapper to a presenter and starts a refresh, whose callback
 * calls the presenter's show.
 */
package com.rental.deta.fragment;

import com.rental.deta.presenter.AdvertisePresenter;
import com.rental.deta.view.impl.AdvertiseViewImpl;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.fragment.AbstractBaseListFragment;

public class AdvertiseFragment extends AbstractBaseListFragment {

    private AdvertisePresenter presenter;

    @Override
    protected void initData() {
        AdvertiseViewImpl mAdvertiseView = new AdvertiseViewImpl(this, refreshLayout, recycleView);
        presenter = new AdvertisePresenter(view.getContext(),mAdvertiseView);

        // Comes after the presenter is assigned because onRefresh uses it.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        presenter.show();
    }
}
