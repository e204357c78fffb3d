/*
 * Public fields set directly by the sender; unset fields stay 0, null or false.
 */
package com.rental.theme.event;

import com.rental.theme.model.BranchInfo;

public class RentalOrderPageEvent {

    public int orderType;

    public BranchInfo branchInfo;

    public boolean isReservationOrder;

    public int orderStatus = 0;
}
