/*
 * Receives the overall picture list, or the failure message, for a branch.
 */
package com.rental.commonlib.presenter.branch;

import com.rental.commonlib.data.branch.BranchOverallPicture;

import java.util.List;

public interface IBranchOverViewCallBack {
    void onDataSuccess(List<BranchOverallPicture> pictures);
    void onDataFailed(String s);
}
