/*
 * Expired-coupon tab that lists expired coupons through CouponListPresenter in a pull-to-refresh
 * view. On becoming visible it loads, unless the expiredSuccess preference marks an earlier load;
 * otherwise it reports the current list for statistics. The presenter is built in initData, so no
 * refresh may run before that.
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
import com.rental.coupon.presenter.CouponListPresenter;
import com.rental.coupon.view.data.CouponViewData;
import com.rental.coupon.view.impl.CouponListViewImpl;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.fragment.AbstractBaseFragment;

import java.util.List;

public class CouponExpired extends AbstractBaseFragment implements PullToRefreshLayout.OnRefreshListener,
        OnRecycleViewItemClickListener {
    private View view;
    private PullToRefreshLayout refreshLayout;
    private JRecycleView recycleView;
    private CouponListPresenter presenter;
    /**
     * Set only by setUserVisibleHint; without that call it stays false and onVisible never loads.
     */
    private boolean isVisible;

    private CouponListViewImpl couponListView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the view is kept so later steps can tell whether it exists
        // yet.
        view = inflater.inflate(R.layout.frag_coupon_list, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a page already visible when its view is built, since setUserVisibleHint may have
        // run while view was still null.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    protected void initView() {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refreshLayout);
        recycleView = (JRecycleView) view.findViewById(R.id.recycleView);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setShowRefreshResultEnable(true);
    }

    @Override
    protected void initData() {
        couponListView = new CouponListViewImpl(this, refreshLayout, recycleView, CouponListType.EXPIRED);
        presenter = new CouponListPresenter(getContext(), couponListView);
        couponListView.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout refreshLayout) {
        // Pull-down and pull-up both send the same EXPIRED request.
        presenter.request(CouponListType.EXPIRED);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout refreshLayout) {
        presenter.request(CouponListType.EXPIRED);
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
                // The view check skips the reset for calls that arrive before onCreateView.
                refreshLayout.resetinit();
            }
        }
    }

    private void onVisible() {
        // Loads only when visible, inflated and not yet marked loaded; every other case falls to
        // the statistics report, including a hidden tab whose list exists.
        if (isVisible && view != null && !loadFinish()) {
            refreshLayout.autoRefresh();
        } else {
            // 数据统计
            if (couponListView != null && couponListView.getList() != null) {
                List<CouponViewData> list = couponListView.getList();
                int couponNum = 0;
                // list is already non-null here, so an empty list gives 0 and three coupons give
                // "3".
                if (list != null && list.size() > 0) {
                    couponNum = list.size();
                }
                String arg = getArg(new String[]{"couponIdList", "couponNum"}, new Object[]{list, String.valueOf(couponNum)});
                DataGrabHandler.getInstance().showExpiredCouponListPageDataGrab(this, arg, "1003001000");
            }
        }
    }

    private boolean loadFinish() {
        // Reads a preference defaulting to false; the cast needs the stored value to be a Boolean.
        return (boolean) SharePreferencesUtil.get(getContext(), "expiredSuccess", false);
    }

    @Override
    public void click(Object o) {

    }

    public void setBrowseDataGrabEnable(boolean browseDataGrabEnable) {
        // Does nothing before initData has created the list view.
        if (couponListView != null) {
            couponListView.setBrowseDataGrabEnable(browseDataGrabEnable);
        }
    }
}
