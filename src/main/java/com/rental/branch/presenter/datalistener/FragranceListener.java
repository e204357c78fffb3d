/*
 * Receives the result of a fragrance data query. On success it fills the branch view's fragrance
 * dialog and shows it; on failure it hides loading and calls view.handleWorryGo() instead.
 */
package com.rental.branch.presenter.datalistener;

import androidx.fragment.app.FragmentManager;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.view.IBranchDetailView;
import com.rental.branch.view.data.FragranceViewData;

/**
 * 查询香薰数据 Listener
 */

public class FragranceListener implements OnGetDataListener<FragranceViewData> {
    private FragmentManager fragmentManager;
    private IBranchDetailView view;
    private boolean isSupportCost;

    public FragranceListener(FragmentManager fragmentManager, IBranchDetailView view, boolean isSupportCost) {
        this.fragmentManager = fragmentManager;
        this.view = view;
        this.isSupportCost = isSupportCost;
    }

    @Override
    public void success(FragranceViewData fragranceViewData) {
        view.hideLoading();
        // Cost visibility comes from the constructor flag, not from the response. setCostData is
        // called only when the response carries cost data.
        view.getFragranceDialog().setCostVisibility(isSupportCost);
        view.getFragranceDialog().setData(fragranceViewData.getData());
        view.getFragranceDialog().setSelectCost(fragranceViewData.getSelectCost());
        if (fragranceViewData.getCostData() != null) {
            view.getFragranceDialog().setCostData(fragranceViewData.getCostData());
        }
        // Shown only after all data is set, using the FragmentManager given at construction and
        // the tag "layer".
        view.getFragranceDialog().show(fragmentManager, "layer");
    }

    @Override
    public void fail(FragranceViewData fragranceViewData, String message) {
        // Loading is hidden in both success and fail, because complete() does nothing.
        view.hideLoading();
        view.handleWorryGo();
    }

    @Override
    public void complete() {

    }
}
