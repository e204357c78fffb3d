/*
 * Carries a shopId plus a distance and a duration, all Strings and null until set; nothing here
 * parses them, so units and formats are whatever the sender supplies. Each setter returns this,
 * allowing new UpdatePeriodicRentalVehicleListEvent().setShopId(id).setDistance(d) in one
 * expression.
 */
package com.rental.theme.event;

public class UpdatePeriodicRentalVehicleListEvent {

    private String shopId;

    private String distance;

    private String duration;


    public String getShopId() {
        return shopId;
    }

    public UpdatePeriodicRentalVehicleListEvent setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public String getDistance() {
        return distance;
    }

    public UpdatePeriodicRentalVehicleListEvent setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public String getDuration() {
        return duration;
    }

    public UpdatePeriodicRentalVehicleListEvent setDuration(String duration) {
        this.duration = duration;
        return this;
    }


}
