/*
 * Callbacks for a list of work orders: clear, show, append more, and an empty-result case that
 * also gets the RefreshStatus and a page type.
 */
package com.rental.popularize.view;

import com.soltevio.netmodule.bean.user.WorkOrderListData;
import com.rental.histotyorder.enu.RefreshStatus;

import java.util.List;

public interface IVehicleServiceHistoryListView {
    void clearData();

    void showMoreList(List<WorkOrderListData.PayLoad> data);

    void hasNoResult(List<WorkOrderListData.PayLoad> data, RefreshStatus status, String pageType);

    void showList(List<WorkOrderListData.PayLoad> data);
}
