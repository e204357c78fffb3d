/*
 * Drives the exchange-history screen's pull-to-refresh list from presenter results. showList
 * handles a refresh by dropping the adapter and building a new one in updateListData. showMoreList
 * appends a page to listData and redraws through loadMoreListData, and hasNoResult shows a
 * network-error notice and then routes to one of those two. The first item of each page carries
 * the canLoadMore flag that switches pull-up loading, and both redraw paths set the adapter's
 * no-more footer from that flag.
 */
package com.rental.coupon.view.impl;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rental.coupon.R;
import com.rental.coupon.activity.CouponExchangeHistoryActivity;
import com.rental.coupon.adapter.ExchangeHistoryListAdapter;
import com.rental.coupon.enu.CouponRefreshType;
import com.rental.coupon.view.ICouponExchangeHistoryView;
import com.rental.coupon.view.data.CouponExchangeHisViewData;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponExchangeHistoryViewImpl implements ICouponExchangeHistoryView {

    private CouponExchangeHistoryActivity activity;
    private PullToRefreshLayout refreshLayout;
    private JRecycleView recycleView;
    private ExchangeHistoryListAdapter adapter;
    /**
     * Starts as an empty list. After a refresh it refers to the list passed to showList, so later
     * pages are appended into that same list object.
     */
    private List<CouponExchangeHisViewData> listData = new ArrayList<>();

    public CouponExchangeHistoryViewImpl(CouponExchangeHistoryActivity activity, PullToRefreshLayout refreshLayout,
                                         JRecycleView recycleView) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
        this.recycleView = recycleView;

        this.recycleView.setLayoutManager(new LinearLayoutManager(activity));
        this.refreshLayout.setShowRefreshResultEnable(true);
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void showList(List<CouponExchangeHisViewData> data) {
        if (null != listData) {
            listData.clear();
        }

        refreshLayout.refreshFinish(true);  //刷新数据
        // A refresh always disables pull-up here, so the new adapter is built with its no-more
        // footer shown whatever the data says.
        recycleView.setPullUpEnable(false); //不可以加载更多
        adapter = null;
        updateListData(data);
    }

    @Override
    public void showMoreList(List<CouponExchangeHisViewData> data) {
        if (null != data) {
            setLoadMoreAble(data, recycleView);
            // The pull-up flag is updated before loadMoreListData reads it, so the footer reflects
            // this page.
            listData.addAll(data);

            loadMoreListData(listData);
        }
    }

    @Override
    public void hasNoResult(CouponRefreshType dataGrabType) {
        new JMessageNotice(activity, activity.getResources().getString(R.string.net_error)).show();
        if (dataGrabType == CouponRefreshType.REFRESH) {
            showList(null);
        } else {
            showMoreList(null);
            refreshLayout.loadMoreFinish(false); //加载数据结束
        }
    }

    private void updateListData(List<CouponExchangeHisViewData> data) {
        if (null == adapter) {
            adapter = new ExchangeHistoryListAdapter(activity);
            // listData was just cleared by showList, so this branch runs on every refresh. An
            // empty page hands the adapter null rather than an empty list.
            if (null == listData || listData.isEmpty()) {
                listData = data;
                if (isListEmpty(data)) {
                    adapter.setDataList(null);
                } else {
                    adapter.setDataList(listData);
                }

                adapter.setShowNoMore(!recycleView.isPullUpEnable());
                recycleView.setAdapter(adapter);
            }
        }
    }

    private void loadMoreListData(List<CouponExchangeHisViewData> data) {
        adapter.setShowNoMore(!recycleView.isPullUpEnable());
        adapter.setDataList(data);
        adapter.notifyDataSetChanged();

        refreshLayout.loadMoreFinish(true); //加载数据结束
    }

    /**
     * True only when JudgeNullUtil.isObjectNotNull accepts the list and the list has no elements,
     * so a null list does not count as empty here.
     */
    private static boolean isListEmpty(List<CouponExchangeHisViewData> list) {
        return JudgeNullUtil.isObjectNotNull(list) && list.isEmpty();
    }


    public static void setLoadMoreAble(List<CouponExchangeHisViewData> result, JRecycleView recycleView) {
        if (isListEmpty(result)) {
            recycleView.setPullUpEnable(false);
        } else {
            recycleView.setPullUpEnable(result.get(0).isCanLoadMore());
        }
    }

    @Override
    public void complete() {

    }
}
