/*
 * Wraps one take-and-return branch record as a slide list item by extending the list item base
 * type and holding the record.
 */
package com.rental.currentorder.view.data;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.TakeAndReturnBranchData;

public class ReturnBranchMessageData extends BaseSlideListItemData {
    @Override
    public String toString() {
        // Prints the wrapped record through its own toString, or the text null when none is held.
        return "ReturnBranchMessageData{" + "takeAndReturnBranchData=" + takeAndReturnBranchData + '}';
    }

    public ReturnBranchMessageData(TakeAndReturnBranchData takeAndReturnBranchData) {
        this.takeAndReturnBranchData = takeAndReturnBranchData;
    }

    public TakeAndReturnBranchData getTakeAndReturnBranchData() {
        return takeAndReturnBranchData;
    }

    public void setTakeAndReturnBranchData(TakeAndReturnBranchData takeAndReturnBranchData) {
        this.takeAndReturnBranchData = takeAndReturnBranchData;
    }

    private TakeAndReturnBranchData takeAndReturnBranchData;

}
