/*
 * Carries one shopId String, null until set; setShopId returns this so it can follow construction
 * directly.
 */
package com.rental.theme.event;

public class UpdateTripPlanningVehicleListEvent {

    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public UpdateTripPlanningVehicleListEvent setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }
}
