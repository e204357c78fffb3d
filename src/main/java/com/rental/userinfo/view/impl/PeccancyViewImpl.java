/*
 * Shows a pull-to-refresh list of peccancy records for its activity, and keeps one list field that
 * the adapter also shows. A fresh load goes through showList, which clears that list, drops the
 * adapter and rebuilds it in updateListData. A page of more records goes through showMoreList,
 * which appends to the list and hands it to the existing adapter. hasNoResult sends both failure
 * cases down the same two paths. showList must run before showMoreList, because only
 * updateListData creates the adapter that loadMoreListData uses.
 */
package com.rental.userinfo.view.impl;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltevio.netmodule.bean.user.PeccancyRecordListData;
import com.brarolix.userinfo.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.userinfo.activity.PeccancyActivity;
import com.rental.userinfo.adapter.PeccancyListAdapter;
import com.rental.userinfo.enu.RefreshType;
import com.rental.userinfo.view.IPeccancyView;

import java.util.ArrayList;
import java.util.List;

public class PeccancyViewImpl implements IPeccancyView {

    private PullToRefreshLayout refreshLayout;
    private JRecycleView recycleView;
    private PeccancyActivity activity;

    /**
     * Starts empty; updateListData later replaces it with the list passed to showList, so it is
     * null after a refresh with no data.
     */
    private List<PeccancyRecordListData.PayloadBean.ListBean> listData = new ArrayList<>();

    private PeccancyListAdapter adapter;

    public PeccancyViewImpl(PeccancyActivity activity, PullToRefreshLayout refreshLayout,JRecycleView recycleView) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
        this.recycleView = recycleView;
        this.recycleView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void showList(List<PeccancyRecordListData.PayloadBean.ListBean> data, boolean canPullUp) {
        activity.removeCover();
        if (listData != null) {
            listData.clear();
        }
        if (data != null) {
            refreshLayout.refreshFinish(true);
            // Pull-up loading is on only for a non-null, non-empty page when canPullUp is true; a
            // null page turns it off in the else branch.
            recycleView.setPullUpEnable(!isListEmpty(data) && canPullUp);
        } else {
            refreshLayout.refreshFinish(true);
            recycleView.setPullUpEnable(false);
        }
        // Clearing the adapter makes updateListData build a new one on every refresh.
        adapter = null;
        updateListData(data);
    }

    @Override
    public void showMoreList(List<PeccancyRecordListData.PayloadBean.ListBean> data, boolean canPullUp) {
        activity.removeCover();
        if (data != null) {
            recycleView.setPullUpEnable(!isListEmpty(data) && canPullUp);
            // Appends to the shared list, then gives the whole accumulated list to the adapter,
            // not just the new page.
            listData.addAll(data);
            loadMoreListData(listData);
        }
    }

    @Override
    public void hasNoResult(RefreshType refreshType, boolean canPullUp) {
        // The network error notice shows only for a failed load-more while items are already
        // listed; a failed refresh shows the empty list instead.
        if (refreshType != RefreshType.REFRESH) {
            if(listData != null && listData.size() != 0) {
                new JMessageNotice(activity, activity.getString(R.string.net_error)).show();
            }
        }
        if (refreshType == RefreshType.REFRESH) {
            showList(null, canPullUp);
        } else {
            showMoreList(null, canPullUp);
            // The false flag ends the load-more spinner as failed; showMoreList with null only
            // removed the cover.
            refreshLayout.loadMoreFinish(false);
        }
    }

    private void updateListData(List<PeccancyRecordListData.PayloadBean.ListBean> data) {
        if (adapter != null){
            return;
        }
        this.adapter = new PeccancyListAdapter(activity);
        // Right after showList cleared the list this check passes, so the field is replaced by the
        // new data.
        if (listData != null && !listData.isEmpty()) {
            return;
        }
        this.listData = data;
        // Only a non-null empty list counts as empty here, so an empty page hands the adapter
        // null, and a null page does too because listData was just set to null.
        adapter.setDataList(isListEmpty(data) ? null : listData);
        // Reads the pull-up state just set by showList, so the no-more footer shows whenever
        // pull-up was turned off.
        adapter.setShowNoMore(!recycleView.canPullUp());
        recycleView.setAdapter(adapter);
    }

    private void loadMoreListData(List<PeccancyRecordListData.PayloadBean.ListBean> data) {
        adapter.setShowNoMore(!recycleView.canPullUp());
        adapter.updateListView(data);
        refreshLayout.loadMoreFinish(true);
    }

    private boolean isListEmpty(List<PeccancyRecordListData.PayloadBean.ListBean> data) {
        // True only for a non-null empty list; null returns false, so callers must check for null
        // themselves.
        return JudgeNullUtil.isObjectNotNull(data) && data.isEmpty();
    }
}
