/*
 * Shows a pull-to-refresh list of work-order history entries and opens a detail page when an item
 * is tapped. showList handles a first page or refresh by clearing the kept list and building a new
 * adapter. showMoreList appends a further page to the kept list. hasNoResult may show an error
 * notice, then falls back to one of those two paths. The first item's load-more flag decides
 * whether pull-up stays on and whether the adapter shows its no-more footer.
 */
package com.rental.popularize.view.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.user.WorkOrderListData;
import com.rental.popularize.R;
import com.rental.popularize.adapter.VehicleServiceHistoryAdapter;
import com.rental.histotyorder.enu.RefreshStatus;
import com.rental.popularize.view.IVehicleServiceHistoryListView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;
import java.util.List;

public class VehicleServiceHistoryListViewImpl
    implements IVehicleServiceHistoryListView, OnRecycleViewItemClickListener {
  private Activity context;
  private PullToRefreshLayout refreshLayout;
  private JRecycleView recycleView;
  /**
   * Holds the entries shown; updateListData may replace it with the list passed to showList,
   * making it that same instance.
   */
  private List<WorkOrderListData.PayLoad> listData = new ArrayList<>();
  private VehicleServiceHistoryAdapter adapter;

  public VehicleServiceHistoryListViewImpl(
      Activity context, PullToRefreshLayout refreshLayout, JRecycleView recycleView) {
    this.context = context;
    this.refreshLayout = refreshLayout;
    this.recycleView = recycleView;
    recycleView.setLayoutManager(new LinearLayoutManager(context));
  }

  @Override
  public void showList(List<WorkOrderListData.PayLoad> list) {
    // A list hidden by clearData becomes visible again on the next result.
    if (recycleView.getVisibility() == View.GONE) {
      recycleView.setVisibility(View.VISIBLE);
    }
    if (null != list) {
      if (null != listData) {
        listData.clear();
      }
      refreshLayout.refreshFinish(true);
      // Pull-up stays on only for a non-empty page whose first item can load more. For example, a
      // page of 10 with canLoadMore true keeps it on, while an empty page turns it off.
      recycleView.setPullUpEnable(!isListEmpty(list) && list.get(0).isCanLoadMore());
    } else {
      refreshLayout.refreshFinish(true);
      recycleView.setPullUpEnable(false);
    }
    // Dropping the adapter makes updateListData build a new one for this result.
    adapter = null;
    updateListData(list);
  }

  @Override
  public void showMoreList(List<WorkOrderListData.PayLoad> list) {
    // A null page changes nothing here; the caller that passes null ends the load-more state
    // itself.
    if (null != list) {
      recycleView.setPullUpEnable(!isListEmpty(list) && list.get(0).isCanLoadMore());
      listData.addAll(list);
      loadMoreListData(listData);
    }
  }

  @Override
  public void hasNoResult(List<WorkOrderListData.PayLoad> list, RefreshStatus refreshStatus, String msg) {
    if(null == list) {
      if(!TextUtils.isEmpty(msg)) {
        new JMessageNotice(this.context, msg).show();
      } else {
        new JMessageNotice(this.context, this.context.getString(R.string.net_error)).show();
      }
    }
    if(refreshStatus == RefreshStatus.REFRESH) {
      showList(null);
    } else {
      showMoreList(null);
      refreshLayout.loadMoreFinish(false);
    }
  }

  /**
   * Works only while adapter is null, and its no-more footer follows the pull-up state set just
   * before. The page is adopted only when the kept list is null or empty, which holds after
   * showList cleared it. An empty or null page leaves the adapter with null data.
   */
  private void updateListData(List<WorkOrderListData.PayLoad> listData) {
    if (null == adapter) {
      adapter = new VehicleServiceHistoryAdapter(this.context, this);
      adapter.setShowNoMore(!recycleView.isPullUpEnable());
      if (null == this.listData || this.listData.isEmpty()) {
        this.listData = listData;
        if (isListEmpty(listData)) {
          adapter.setDataList(null);
        } else {
          adapter.setDataList(this.listData);
        }
        recycleView.setAdapter(adapter);
      }
    }
  }

  /**
   * Passes the whole accumulated list, not just the new page, then redraws and ends load-more as
   * successful.
   */
  private void loadMoreListData(List<WorkOrderListData.PayLoad> listData) {
    adapter.setShowNoMore(!recycleView.isPullUpEnable());
    adapter.setDataList(listData);
    adapter.notifyDataSetChanged();
    refreshLayout.loadMoreFinish(true);
  }

  /**
   * True only for a non-null list with no items; a null list yields false, so callers test null
   * separately.
   */
  private boolean isListEmpty(List<WorkOrderListData.PayLoad> list) {
    return JudgeNullUtil.isObjectNotNull(list) && list.isEmpty();
  }

  /**
   * Opens the detail route with the tapped item's work order number, started with request code
   * 10000.
   */
  @Override
  public void click(Object object) {
    WorkOrderListData.PayLoad item = (WorkOrderListData.PayLoad) object;
    Bundle bundle = new Bundle();
    bundle.putString("workOrderNo", item.getWorkOrderNo());
    Router.build("vehicleServiceUploadDetail").requestCode(10000).with(bundle).go(this.context);
  }

  /**
   * Hides the list and empties the adapter, which requires that showList has already created an
   * adapter.
   */
  @Override
  public void clearData() {
    recycleView.setVisibility(View.GONE);
    adapter.setDataList(null);
    adapter.notifyDataSetChanged();
  }
}
