/*
 * Delivers violation records to the violation view. Success acts only on response code 0 with a
 * payload, or on code 5; any other code leaves the view unchanged. The page number fixed at
 * construction chooses between a fresh list, an appended page and, for the empty cases, which
 * refresh state to end.
 */
package com.rental.userinfo.presenter.datalistener;

import com.soltevio.netmodule.bean.user.PeccancyRecordListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.userinfo.enu.RefreshType;
import com.rental.userinfo.view.impl.PeccancyViewImpl;

public class PeccancyDataListener implements OnGetDataListener<PeccancyRecordListData> {

    private int currentPage;

    private PeccancyViewImpl view;


    public PeccancyDataListener(PeccancyViewImpl view, int currentPage) {
        this.view = view;
        this.currentPage = currentPage;
    }


    @Override
    public void success(PeccancyRecordListData peccancyRecordListData) {
        // The second argument to showList and showMoreList tells the view whether more pages
        // follow, computed from the payload's own page fields rather than the listener's page.
        if (peccancyRecordListData.getCode() == 0) {
            if (peccancyRecordListData.getPayload() != null) {
                // For example with totalPages 3, pages 1 and 2 append; page 0 shows fresh.
                if (currentPage <= 0) {
                    if (currentPage == 0) {
                        // Example: totalPages 3 gives a limit of 2, so payload page 1 passes true
                        // and payload page 2 passes false. A negative currentPage matches neither
                        // branch and shows nothing.
                        view.showList(peccancyRecordListData.getPayload().getList(), peccancyRecordListData.getPayload().getCurrentPage() < peccancyRecordListData.getPayload().getTotalPages() - 1);
                    }
                } else {
                    view.showMoreList(peccancyRecordListData.getPayload().getList(), peccancyRecordListData.getPayload().getCurrentPage() < peccancyRecordListData.getPayload().getTotalPages() - 1);
                }
            }
        } else {
            // code 5 表示没有数据
            if (peccancyRecordListData.getCode() == 5) {
                // Load-more ends with a false flag, a refresh with true.
                if (currentPage > 0) {
                    view.hasNoResult(RefreshType.LOAD_MORE, false);
                } else {
                    view.hasNoResult(RefreshType.REFRESH, true);
                }
            }
        }
    }

    @Override
    public void fail(PeccancyRecordListData peccancyRecordListData, String s) {
        // Ends the refresh or load-more as an empty answer does; a failed load-more over shown
        // rows also brings the net error notice.
        if (currentPage > 0) {
            // Mirrors the code 5 branch of success: the same state and flag per page, whatever the
            // failure message says.
            view.hasNoResult(RefreshType.LOAD_MORE, false);
        } else {
            view.hasNoResult(RefreshType.REFRESH, true);
        }
    }

    @Override
    public void complete() {

    }
}
