/*
 * Carries one update flag on an event; it stays false until setUpdate is called.
 */
package com.rental.currentorder.event;

/**
 * 订单状态更新事件，收到后重新请求当前订单
 */
public class UpdateOrderStatusEvent {

    private boolean update;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
