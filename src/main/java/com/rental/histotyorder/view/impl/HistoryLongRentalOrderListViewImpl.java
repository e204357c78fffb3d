/*
 * Drives the pull-to-refresh list of long-rental history orders. A refresh replaces the rows
 * through showList, and paging appends rows through showMoreList. hasNoResult ends a refresh or
 * page that brought no rows, and it first shows a network-error notice when data is null. Both
 * paths share listData and one HistoryOrderListAdapter, which showList rebuilds on each refresh,
 * so showList must run before showMoreList or clearData touch the adapter. Whether more pages may
 * be pulled comes from the first row's isCanLoadMore; it is stored on the JRecycleView and also
 * sets the adapter's no-more flag.
 */
package com.rental.histotyorder.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.rental.histotyorder.R;
import com.rental.histotyorder.activity.MyLongRentalOrderActivity;
import com.rental.histotyorder.adapter.HistoryOrderListAdapter;
import com.rental.histotyorder.adapter.RentalOrderPaymentInfoAdapter;
import com.rental.histotyorder.enu.RefreshStatus;
import com.rental.histotyorder.model.bean.DetailParam;
import com.rental.histotyorder.view.IHistoryOrderListView;
import com.rental.histotyorder.view.data.HistoryOrderListViewData;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryLongRentalOrderListViewImpl implements IHistoryOrderListView,
        OnRecycleViewItemClickListener {

    private HistoryOrderListAdapter adapter;
    private JRecycleView recycleView;
    /**
     * Rows shown by the adapter. A refresh clears it and a page appends to it. updateListData may
     * point it at the caller's list, which can be null.
     */
    private List<HistoryOrderListViewData> listData = new ArrayList<>();
    private PullToRefreshLayout refreshLayout;
    private Activity context;
    private RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> paymentItemClickListener;

    public HistoryLongRentalOrderListViewImpl(Activity context, PullToRefreshLayout refreshLayout
            , JRecycleView recycleView, RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> paymentItemClickListener) {
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.recycleView = recycleView;
        // A LinearLayoutManager built from only a context lays the rows out as one vertical list.
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        this.paymentItemClickListener = paymentItemClickListener;
    }

    /**
     * Starts a fresh result set: it ends the refresh on refreshLayout and enables paging only when
     * data has rows and its first row allows more. Example: three rows whose first has
     * isCanLoadMore false turn paging off, and the new adapter is told there is no more. Null data
     * also ends the refresh, with paging off.
     */
    @Override
    public void showList(List<HistoryOrderListViewData> data) {
        // clearData sets the list to GONE, so a later refresh has to make it visible again.
        if (recycleView.getVisibility() == View.GONE) {
            recycleView.setVisibility(View.VISIBLE);
        }
        if (data != null) {
            if (listData != null) {
                listData.clear();
            }
            refreshLayout.refreshFinish(true);
            recycleView.setPullUpEnable(!isListEmpty(data)
                    && data.get(0).isCanLoadMore());
        } else {
            refreshLayout.refreshFinish(true);
            recycleView.setPullUpEnable(false);
        }
        // Dropping the adapter makes updateListData build and attach a new one, so each refresh
        // starts from a new adapter.
        adapter = null;
        updateListData(data);
    }

    /**
     * Appends one page. Paging stays on only if the page is non-empty and its first row allows
     * more. Null data is ignored, so hasNoResult ends the load itself.
     */
    @Override
    public void showMoreList(List<HistoryOrderListViewData> data) {
        if (data != null) {
            recycleView.setPullUpEnable(!isListEmpty(data)
                    && data.get(0).isCanLoadMore());
            listData.addAll(data);
            loadMoreListData(listData);
        }
    }

    /**
     * A REFRESH then shows an empty list with paging off. Any other status keeps the current rows
     * and ends the load-more with false.
     */
    @Override
    public void hasNoResult(List<HistoryOrderListViewData> data, RefreshStatus status) {
        if (data == null) {
            new JMessageNotice(context, context.getString(R.string.net_error)).show();
        }
        if (status == RefreshStatus.REFRESH) {
            showList(null);
        } else {
            showMoreList(null);
            refreshLayout.loadMoreFinish(false);
        }
    }

    /**
     * Always builds an adapter, but sets its data and attaches it only when the listData field is
     * null or empty. showList guarantees this for non-null data by clearing the field first. The
     * field then refers to the passed list itself, so later pages are appended to that list.
     */
    private void updateListData(List<HistoryOrderListViewData> listData) {
        // 第一次加载数据
        if (adapter == null) {
            adapter = new HistoryOrderListAdapter(context,
                    HistoryLongRentalOrderListViewImpl.this, paymentItemClickListener);
            adapter.setShowNoMore(!recycleView.isPullUpEnable());
            if (this.listData == null || this.listData.isEmpty()) {
                this.listData = listData;
                // A list that is empty or null reaches the adapter as null either way.
                if (isListEmpty(this.listData)) {
                    adapter.setDataList(null);
                } else {
                    adapter.setDataList(HistoryLongRentalOrderListViewImpl.this.listData);
                }
                recycleView.setAdapter(adapter);
            }
        }
    }

    /**
     * The no-more flag reads the pull-up state that showMoreList has just set. The whole list is
     * then rebound, and the load-more ends as successful.
     */
    private void loadMoreListData(List<HistoryOrderListViewData> listData) {
        adapter.setShowNoMore(!recycleView.isPullUpEnable());
        adapter.setDataList(listData);
        adapter.notifyDataSetChanged();
        refreshLayout.loadMoreFinish(true);
    }

    /**
     * Null gives false, so null is not treated as empty: null gives false, [] gives true, [x]
     * gives false.
     */
    private boolean isListEmpty(List<HistoryOrderListViewData> data) {
        return JudgeNullUtil.isObjectNotNull(data) && data.isEmpty();
    }

    /**
     * data must be a DetailParam or the cast throws. For the current order, FragmentRouterUtil
     * switches to the ORDER page and this activity finishes, so the built intent goes unused.
     * Otherwise MyLongRentalOrderActivity opens with the order id, the order type and the
     * evaluation flag.
     */
    @Override
    public void click(Object data) {
        DetailParam param = (DetailParam) data;
        Intent intent = new Intent(context, MyLongRentalOrderActivity.class);
        intent.putExtra("his_order_id", param.getOrderId());
        intent.putExtra("order_type", param.getOrderType());
        intent.putExtra("is_evaluate", param.isNeedEvaluate());
        if (param.isCurrentOrder()) {
            FragmentRouterUtil.create().toPage(FragmentType.ORDER);
            context.finish();
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Hides the list and empties the adapter, and the next showList shows the list again. This
     * needs the adapter that an earlier showList created.
     */
    @Override
    public void clearData() {
        recycleView.setVisibility(View.GONE);
        adapter.setDataList(null);
        adapter.notifyDataSetChanged();
    }
}
