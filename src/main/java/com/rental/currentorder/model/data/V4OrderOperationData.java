/*
 * Slide-list item wrapping one list of order operations; setActionList stores the caller's list
 * reference as given and returns this for chaining, and the list stays null until it is set.
 */
package com.rental.currentorder.model.data;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;

import java.util.List;

public class V4OrderOperationData extends BaseSlideListItemData {

    private List<V4RentalCurrentOrderInfoData.Operation> actionList;

    public List<V4RentalCurrentOrderInfoData.Operation> getActionList() {
        return actionList;
    }

    public V4OrderOperationData setActionList(List<V4RentalCurrentOrderInfoData.Operation> actionList) {
        this.actionList = actionList;
        return this;
    }
}
