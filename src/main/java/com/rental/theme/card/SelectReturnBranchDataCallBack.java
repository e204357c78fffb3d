package com.rental.theme.card;

import com.soltevio.netmodule.bean.branch.TakeAndReturnBranchData;

/**
 * Delivers a chosen take-and-return branch together with its list position.
 */
public interface SelectReturnBranchDataCallBack {
    void selectReturnBranchData(TakeAndReturnBranchData takeAndReturnBranchData, int position);
}
