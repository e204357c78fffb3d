package com.rental.popularize.presenter.listener;

import android.content.Context;

import com.soltevio.netmodule.bean.user.WorkOrderListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.enu.RefreshStatus;
import com.rental.popularize.view.IVehicleServiceHistoryListView;

/**
 * Hands a page of vehicle service work orders to the history list. The presenter passes the page
 * the fragment asked for (its arguments reach here in that place): page 0 replaces the list, any
 * later page is appended. A failure, or an empty first page, shows the empty state.
 */
public class VehicleServiceHistoryListListener implements OnGetDataListener<WorkOrderListData> {
    private Context context;
    private IVehicleServiceHistoryListView view;
    /**
     * Fixed at construction, so one listener serves exactly one page request.
     */
    private int currentPage;

    public VehicleServiceHistoryListListener(Context context, IVehicleServiceHistoryListView view, int currentPage) {
        this.context = context;
        this.view = view;
        this.currentPage = currentPage;
    }

    @Override
    public void success(WorkOrderListData data) {
        if (currentPage == 0) {
            // The payload is handed over as received; replacing it with an empty page clears the
            // list.
            view.showList(data.getPayload());
        } else {
            view.showMoreList(data.getPayload());
        }
    }

    @Override
    public void fail(WorkOrderListData data, String message) {
        // data may be null on failure. The status tells the view which request failed: REFRESH for
        // page 0, LOAD_MORE for any later page.
        view.hasNoResult(data == null ? null : data.getPayload(),
                currentPage == 0 ? RefreshStatus.REFRESH : RefreshStatus.LOAD_MORE, message);
    }

    @Override
    public void complete() {

    }
}
