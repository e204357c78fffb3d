/*
 * Carries a RentalOrderStatus given to the only constructor, so each instance starts with a status
 * chosen by the sender; the setter can replace it later, and null is not rejected.
 */
package com.rental.theme.event;

import com.rental.theme.enu.RentalOrderStatus;

public class ShowOrderOperationGuideEvent {
    private RentalOrderStatus orderStatus;

    public ShowOrderOperationGuideEvent(RentalOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public RentalOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(RentalOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }
}
