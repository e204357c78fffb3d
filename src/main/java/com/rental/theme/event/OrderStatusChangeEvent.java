/*
 * Event for an order status change. It has public flags for showing the current-order button and
 * for hiding the order card, and the first flag also has accessors.
 */
package com.rental.theme.event;

/**
 * 订单的状态改了
 */

public class OrderStatusChangeEvent {
    public boolean showCurrentOrderBtn;

    /**
     * 是否隐藏订单卡片的分享
     */
    public boolean hideOrderCard = false;

    public boolean isShowCurrentOrderBtn() {
        return showCurrentOrderBtn;
    }

    public void setShowCurrentOrderBtn(boolean showCurrentOrderBtn) {
        this.showCurrentOrderBtn = showCurrentOrderBtn;
    }
}
