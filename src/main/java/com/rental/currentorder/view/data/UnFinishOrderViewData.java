/*
 * Public-field holder telling whether an unfinished order exists, with its type and id.
 */
package com.rental.currentorder.view.data;

public class UnFinishOrderViewData {
    //订单类型
    public int type = 1;
    //订单uid
    public String orderID = "";
    //是否有订单
    public boolean hasOrder;
}
