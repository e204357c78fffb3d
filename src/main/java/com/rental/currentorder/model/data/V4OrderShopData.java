/*
 * Slide-list item holding the start and end shop names and an int order status; each setter stores
 * its value unchecked and returns this, so all three can be set in one chain.
 */
package com.rental.currentorder.model.data;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

public class V4OrderShopData extends BaseSlideListItemData {
    private String startShopName;
    private String endShopName;
    /**
     * Defaults to 0 until set.
     */
    private int orderStatus;

    public String getStartShopName() {
        return startShopName;
    }

    public V4OrderShopData setStartShopName(String startShopName) {
        this.startShopName = startShopName;
        return this;
    }

    public String getEndShopName() {
        return endShopName;
    }

    public V4OrderShopData setEndShopName(String endShopName) {
        this.endShopName = endShopName;
        return this;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public V4OrderShopData setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }
}
