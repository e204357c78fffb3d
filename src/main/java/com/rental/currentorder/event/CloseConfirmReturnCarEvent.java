/*
 * Carries one close flag on an event; the flag stays false until setClose is called.
 */
package com.rental.currentorder.event;

/**
 * 关闭确认还车页面事件（还车申诉成功后发出）
 */
public class CloseConfirmReturnCarEvent {

    private boolean close;

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }
}
