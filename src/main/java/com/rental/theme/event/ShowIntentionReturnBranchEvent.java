/*
 * Carries one TakeAndReturnBranchData.BranchInfo, null until set; the accessors are named
 * getSelectBranchInfo and setSelectBranchInfo but read and write the intentionBranchInfo field.
 */
package com.rental.theme.event;

import com.soltevio.netmodule.bean.branch.TakeAndReturnBranchData;

public class ShowIntentionReturnBranchEvent {
    private TakeAndReturnBranchData.BranchInfo intentionBranchInfo;

    public TakeAndReturnBranchData.BranchInfo getSelectBranchInfo() {
        return intentionBranchInfo;
    }

    public void setSelectBranchInfo(TakeAndReturnBranchData.BranchInfo intentionBranchInfo) {
        this.intentionBranchInfo = intentionBranchInfo;
    }
}
