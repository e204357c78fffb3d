/*
 * Mutable holder of a type number (default 1), an order flag and an order ID.
 */
package com.rental.deta.view.data;

public class SliderViewData {
    public int type = 1;
    public boolean hasOrder;
    public String orderID = "";
}
