/*
 * Event holding a single hide flag, which is false unless set.
 */
package com.rental.theme.event;

/**
 * 隐藏订单卡片；hide 为 true 时订单卡片不再接收事件
 */
public class HideOrderCardEvent {
    private boolean hide;

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
