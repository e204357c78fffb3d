/*
 * Receives branch info on success, or a bare failure signal.
 */
package com.rental.commonlib.presenter.branch;

import com.rental.theme.model.BranchInfo;

public interface IBranchStyleTagCallBack {
    void onDataSuccess(BranchInfo branchInfo);
    void onDataFailed();
}
