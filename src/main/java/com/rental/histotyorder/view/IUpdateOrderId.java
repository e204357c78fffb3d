/*
 * Callback that LongRentalViewDataBinding.orderId uses to pass on the order id read from the
 * arguments Bundle.
 */
package com.rental.histotyorder.view;

public interface IUpdateOrderId {
    void updateOrderId(String id);
}
