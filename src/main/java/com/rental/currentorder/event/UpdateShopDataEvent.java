/*
 * Carries a shop id; setShopId returns this, so the id can be set while constructing the event.
 */
package com.rental.currentorder.event;

/**
 * @类描述: 订单数据根据shopId更新<br>
 */
public class UpdateShopDataEvent {
    /*
     * 门店id
     */
    private String shopId;
    public String getShopId() {
        return shopId;
    }

    public UpdateShopDataEvent setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }
}
