/*
 * Holds one int for the view; a new instance reads 0 until setCancelTime is called.
 */
package com.rental.currentorder.view.data;

/**
 * 当日已取消订单的次数；不可再取消时为0
 */
public class AskCancelTimeViewData {

    private int cancelTime;

    public int getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(int cancelTime) {
        this.cancelTime = cancelTime;
    }
}
