/*
 * Unused-coupon tab that lists unused and not-yet-started coupons through CouponListPresenter in a
 * pull-to-refresh view. It loads on becoming visible unless the unUsedSuccess preference marks an
 * earlier load, and reloads whenever an ExchangeSuccessEvent reports success, so newly exchanged
 * coupons appear. Browse statistics are on from the start.
 */
package com.rental.coupon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.coupon.R;
import com.rental.coupon.enu.CouponListType;
import com.rental.coupon.event.ExchangeSuccessEvent;
import com.rental.coupon.presenter.CouponListPresenter;
import com.rental.coupon.view.ICouponListView;
import com.rental.coupon.view.impl.CouponListViewImpl;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.fragment.AbstractBaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponUnUsed extends AbstractBaseFragment implements PullToRefreshLayout.OnRefreshListener,
        OnRecycleViewItemClickListener {
    private View view;
    private PullToRefreshLayout refreshLayout;
    private JRecycleView recycleView;
    private CouponListPresenter presenter;
    /**
     * Set only by setUserVisibleHint, so onVisible cannot load until that call has passed true.
     */
    private boolean isVisible;

    private ICouponListView couponListView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_coupon_list, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handles a page already visible when its view is built, since setUserVisibleHint may have
        // come earlier with a null view.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    protected void initView() {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refreshLayout);
        recycleView = (JRecycleView) view.findViewById(R.id.recycleView);
        // Paired with unregister in onDestroy; EventBus refuses a second register of the same
        // object, so this must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setShowRefreshResultEnable(true);
    }

    /**
     * The default thread mode delivers on the posting thread, and autoRefresh touches views, so
     * the event should be posted from the main thread.
     */
    @Subscribe()
    public void exchangeSuccessEvent(ExchangeSuccessEvent event) {
        if (event.isSuccess()) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initData() {
        couponListView = new CouponListViewImpl(this, refreshLayout, recycleView, CouponListType.UNUSED_AND_NOTSTART);
        presenter = new CouponListPresenter(getActivity(), couponListView);
        couponListView.setOnItemClickListener(this);
        // Browse statistics start enabled here; setBrowseDataGrabEnable can switch them later.
        couponListView.setBrowseDataGrabEnable(true);
    }

    @Override
    public void onRefresh(PullToRefreshLayout refreshLayout) {
        // Pull-down and pull-up both send the same UNUSED_AND_NOTSTART request.
        presenter.request(CouponListType.UNUSED_AND_NOTSTART);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout refreshLayout) {
        presenter.request(CouponListType.UNUSED_AND_NOTSTART);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            if (view != null) {
                // Skips the reset for calls that arrive before onCreateView.
                refreshLayout.resetinit();
            }
        }
    }

    private void onVisible() {
        // No statistics branch here, unlike the used and expired tabs: an already loaded or hidden
        // tab does nothing.
        if (isVisible && view != null && !loadFinish()) {
            refreshLayout.autoRefresh();
        }
    }

    private boolean loadFinish() {
        // The cast needs the stored unUsedSuccess value to be a Boolean; an absent value means
        // false.
        return (boolean) SharePreferencesUtil.get(getContext(), "unUsedSuccess", false);
    }

    @Override
    public void click(Object o) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setBrowseDataGrabEnable(boolean browseDataGrabEnable) {
        if (couponListView != null) {
            couponListView.setBrowseDataGrabEnable(browseDataGrabEnable);
        }
    }
}
