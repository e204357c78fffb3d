/*
 * Delivers one page of coin records to the coin view, using the page number fixed at construction
 * to pick between replacing and appending the list.
 */
package com.rental.userinfo.presenter.datalistener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.userinfo.enu.RefreshType;
import com.rental.userinfo.view.IHkrCoinView;
import com.rental.userinfo.view.data.HkrCoinViewData;

import java.util.List;

public class HkrCoinRecordsListener implements OnGetDataListener<List<HkrCoinViewData>> {

    private IHkrCoinView hkrCoinView;

    private int currentPage;

    /**
     * currentPage 0, or any value below 1, marks a refresh; a positive page marks a load-more.
     */
    public HkrCoinRecordsListener(IHkrCoinView hkrCoinView, int currentPage){
        this.hkrCoinView = hkrCoinView;
        this.currentPage = currentPage;
    }

    @Override
    public void success(List<HkrCoinViewData> recordsData) {
        // Example: with currentPage 0 the records go to showList, with currentPage 2 they go to
        // showMoreList and extend what is shown.
        if (currentPage > 0){
            hkrCoinView.showMoreList(recordsData);
        } else {
            hkrCoinView.showList(recordsData);
        }
    }

    @Override
    public void fail(List<HkrCoinViewData> recordsData, String s) {
        // The error is shown first, then hasNoResult ends the matching refresh or load-more state.
        hkrCoinView.showNetError(s);
        if (currentPage > 0){
            hkrCoinView.hasNoResult(RefreshType.LOAD_MORE);
        } else {
            hkrCoinView.hasNoResult(RefreshType.REFRESH);
        }
    }

    @Override
    public void complete() {

    }
}
