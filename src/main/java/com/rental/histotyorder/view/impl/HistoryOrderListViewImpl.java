/*
 * Runs the pull-to-refresh list of history orders. showList replaces the rows on a refresh,
 * showMoreList appends one page, and hasNoResult closes out a refresh or page that returned
 * nothing, with a network-error notice when data is null. listData and a single
 * HistoryOrderListAdapter are shared by these paths. showList recreates the adapter, so it must be
 * called before paging or clearData. The first row's isCanLoadMore turns pull-up paging on or off
 * on the JRecycleView, and that setting becomes the adapter's no-more flag. A row tap either
 * switches to the order page or opens MyOrderRentalActivity.
 */
package com.rental.histotyorder.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.rental.histotyorder.R;
import com.rental.histotyorder.activity.MyOrderRentalActivity;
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

public class HistoryOrderListViewImpl implements IHistoryOrderListView, OnRecycleViewItemClickListener {

    private HistoryOrderListAdapter adapter;
    private JRecycleView recycleView;
    /**
     * The rows the adapter displays. Refreshes empty it and pages append to it. updateListData can
     * replace it with the caller's list, even a null one.
     */
    private List<HistoryOrderListViewData> listData = new ArrayList<>();
    private PullToRefreshLayout refreshLayout;
    private Activity context;
    private RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> paymentItemClickListener;

    public HistoryOrderListViewImpl(Activity context, PullToRefreshLayout refreshLayout
            , JRecycleView recycleView, RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> paymentItemClickListener) {
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.recycleView = recycleView;
        // Given only a context, LinearLayoutManager stacks the rows vertically.
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        this.paymentItemClickListener = paymentItemClickListener;
    }

    /**
     * Replaces the visible rows and finishes the refresh. Paging is on only if data is non-empty
     * and its first row allows more. Example: an empty non-null list makes isListEmpty true, so
     * paging is off. Null data likewise leaves paging off.
     */
    @Override
    public void showList(List<HistoryOrderListViewData> data) {
        // Brings the list back after clearData set it to GONE.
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
        // Forces updateListData to create and attach a new adapter on every refresh.
        adapter = null;
        updateListData(data);
    }

    /**
     * Adds one page to the existing rows. The first row of the page decides whether paging stays
     * on. Null data changes nothing, and hasNoResult then finishes the load-more.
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
     * For REFRESH an empty list is shown with paging off. For any other status the rows stay, and
     * the load-more is finished with false.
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
     * Creates an adapter each time, yet sets its data and attaches it only while the listData
     * field is null or empty. For non-null data, the clear in showList makes sure of that. The
     * field is then the passed list itself, which later pages extend.
     */
    private void updateListData(List<HistoryOrderListViewData> listData) {
        // 第一次加载数据
        if (adapter == null) {
            adapter = new HistoryOrderListAdapter(context,
                    HistoryOrderListViewImpl.this, paymentItemClickListener);
            adapter.setShowNoMore(!recycleView.isPullUpEnable());
            if (this.listData == null || this.listData.isEmpty()) {
                this.listData = listData;
                // Both an empty list and a null list end up as null in the adapter.
                if (isListEmpty(this.listData)) {
                    adapter.setDataList(null);
                } else {
                    adapter.setDataList(HistoryOrderListViewImpl.this.listData);
                }
                recycleView.setAdapter(adapter);
            }
        }
    }

    /**
     * Uses the pull-up state that showMoreList just set for the no-more flag. It then rebinds all
     * rows and reports the load-more as successful.
     */
    private void loadMoreListData(List<HistoryOrderListViewData> listData) {
        adapter.setShowNoMore(!recycleView.isPullUpEnable());
        adapter.setDataList(listData);
        adapter.notifyDataSetChanged();
        refreshLayout.loadMoreFinish(true);
    }

    /**
     * Null is not counted as empty: null gives false, [] gives true.
     */
    private boolean isListEmpty(List<HistoryOrderListViewData> data) {
        return JudgeNullUtil.isObjectNotNull(data) && data.isEmpty();
    }

    /**
     * The cast throws unless data is a DetailParam. A current order switches to the ORDER page and
     * finishes this activity without using the intent. Any other order starts
     * MyOrderRentalActivity with its id, its type and the evaluation flag.
     */
    @Override
    public void click(Object data) {
        DetailParam param = (DetailParam) data;
        Intent intent = new Intent(context, MyOrderRentalActivity.class);
        intent.putExtra("his_order_id", param.getOrderId());
        intent.putExtra("order_type", param.getOrderType());
        intent.putExtra("is_evaluate", param.isNeedEvaluate());
        if (param.isCurrentOrder()){
            FragmentRouterUtil.create().toPage(FragmentType.ORDER);
            context.finish();
        }else {
            context.startActivity(intent);
        }
    }

    /**
     * Hides and empties the list until the next showList. It relies on an adapter from an earlier
     * showList.
     */
    @Override
    public void clearData() {
        recycleView.setVisibility(View.GONE);
        adapter.setDataList(null);
        adapter.notifyDataSetChanged();
    }
}
