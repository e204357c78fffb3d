/*
 * Event with one flag that records whether the selection was started from an order.
 */
package com.rental.theme.event;

/**
 * 选择店铺信息的Event
 */

public class LocationEvent {

    private boolean isFromOrder;

    public boolean isFromOrder() {
        return isFromOrder;
    }

    public void setFromOrder(boolean fromOrder) {
        isFromOrder = fromOrder;
    }
}
