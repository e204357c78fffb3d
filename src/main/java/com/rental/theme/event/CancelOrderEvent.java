/*
 * Carries one flag saying whether an order cancellation happened; it is false until set.
 */
package com.rental.theme.event;

/**
 * 取消订单结果
 */
public class CancelOrderEvent {
    private boolean cancel;

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
