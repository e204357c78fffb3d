/*
 * Screen contract for the history order list. HistoryOrderListDataListener calls showList on a
 * refresh, showMoreList for later pages, and hasNoResult with a RefreshStatus on failure.
 */
package com.rental.histotyorder.view;

import com.rental.histotyorder.enu.RefreshStatus;
import com.rental.histotyorder.view.data.HistoryOrderListViewData;

import java.util.List;

public interface IHistoryOrderListView {

    void showList(List<HistoryOrderListViewData> data);

    void showMoreList(List<HistoryOrderListViewData> data);

    void clearData();

    void hasNoResult(List<HistoryOrderListViewData> resultModels, RefreshStatus refreshStatus);
}
