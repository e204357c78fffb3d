/*
 * Event that carries one shop or branch identifier.
 */
package com.rental.theme.event;

public class CustomServiceRentalShopEvent {

    //网点id 或者 店铺的编号
    private String rentalShopId;

    public String getRentalShopId() {
        return rentalShopId;
    }

    /**
     * Returns this, so creating the event and setting the id can be chained in one expression.
     */
    public CustomServiceRentalShopEvent setRentalShopId(String rentalShopId) {
        this.rentalShopId = rentalShopId;
        return this;
    }
}
