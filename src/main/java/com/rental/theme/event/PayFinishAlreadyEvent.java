/*
 * Event with one flag that says whether payment has already been completed.
 */
package com.rental.theme.event;

/**
 * 支付完成，然后告诉其他被打开的页面
 */
public class PayFinishAlreadyEvent {

    private boolean finishAlready;

    public boolean isFinishAlready() {
        return finishAlready;
    }

    public void setFinishAlready(boolean finishAlready) {
        this.finishAlready = finishAlready;
    }
}
