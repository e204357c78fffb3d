/*
 * Carries an order id in an event object; setOrderId returns this, so the id can be set inline
 * while creating it.
 */
package com.rental.currentorder.event;

/**
 * @类描述: 关闭香型通知父页面OpenFragranceActivity要销毁掉
 */
public class CloseFragranceEvent {
    /*
     * 订单id
     */
    private String orderId;
    public String getOrderId() {
        return orderId;
    }

    public CloseFragranceEvent setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
}
