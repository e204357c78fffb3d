/*
 * Plain holder for a single string field, carrying a shop identifier into a vehicle-purchase
 * payment.
 */
package com.rental.pay.param;

public class BuyVehiclePayParam {
    /**
     * 网点id
     */
    private String liftShop;

    public String getLiftShop() {
        return liftShop;
    }

    public void setLiftShop(String liftShop) {
        this.liftShop = liftShop;
    }
}
