/*
 * Shows payment records in a pull-to-refresh recycler view. showList handles a refresh and
 * rebuilds the adapter, showMoreList appends further pages to the accumulated list, and
 * hasNoResult sends an empty result to one path or the other by refresh type. Whether pull-up
 * loading stays enabled is read from isCanLoadMore on the first item of each page received.
 */
package com.rental.userinfo.view.impl;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarolix.userinfo.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.userinfo.adapter.PaymentRecordListAdapter;
import com.rental.userinfo.enu.RefreshType;
import com.rental.userinfo.view.IPaymentRecordView;
import com.rental.userinfo.view.data.PaymentRecordViewData;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecordViewImpl implements IPaymentRecordView{

    private Context context;

    private List<PaymentRecordViewData> listData = new ArrayList<>();

    private PaymentRecordListAdapter adapter;

    private PullToRefreshLayout refreshLayout;

    private JRecycleView recycleView;

    public PaymentRecordViewImpl(Context context, PullToRefreshLayout refreshLayout, JRecycleView recycleView){
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.recycleView = recycleView;
        this.recycleView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void showList(List<PaymentRecordViewData> list) {
        if (list != null) {
            if(listData != null) listData.clear();
            this.refreshLayout.refreshFinish(true);
            this.recycleView.setPullUpEnable(!isListEmpty(list) && list.get(0).isCanLoadMore());
        } else {
            this.refreshLayout.refreshFinish(true);
            recycleView.setPullUpEnable(false);
        }
        adapter = null;
        updateListData(list);
    }

    @Override
    public void showMoreList(List<PaymentRecordViewData> list) {
        if (list != null) {
            recycleView.setPullUpEnable(!isListEmpty(list) && list.get(0).isCanLoadMore());
            listData.addAll(list);
            loadMoreListData(listData);
        }
    }

    @Override
    public void hasNoResult(RefreshType refreshType) {
        // For a load-more, showMoreList(null) changes nothing, and only the load-more state is
        // finished, as a failure.
        if (!(refreshType == RefreshType.REFRESH)) {
            showMoreList(null);
            refreshLayout.loadMoreFinish(false);
        } else {
            showList(null);
        }
    }

    @Override
    public void showNetError() {
        new JMessageNotice(context, context.getString(R.string.net_error)).show();
    }


    private void updateListData(List<PaymentRecordViewData> list){
        if (adapter == null) {
            adapter = new PaymentRecordListAdapter(context);
            if(listData == null || listData.isEmpty()) {
                // listData becomes the very list passed in, and later pages are appended to it.
                listData = list;
                adapter.setShowNoMore(!recycleView.isPullUpEnable());
                // An empty page reaches the adapter as null rather than as an empty list.
                adapter.setDataList(isListEmpty(list)? null :listData);
                recycleView.setAdapter(adapter);
            }
        }
    }

    private void loadMoreListData(List<PaymentRecordViewData> list){
        adapter.setShowNoMore(!recycleView.isPullUpEnable());
        adapter.updateListView(list);
        refreshLayout.loadMoreFinish(true);
    }

    private boolean isListEmpty(List<PaymentRecordViewData> list) {
        // Returns true only for a non-null, empty list, so null counts as not empty.
        return JudgeNullUtil.isObjectNotNull(list) && list.isEmpty();
    }
}
