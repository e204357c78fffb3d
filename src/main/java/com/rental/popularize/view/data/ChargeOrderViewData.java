/*
 * Holds a rental shop name and an anchor name for a charge order. Both start as "", so the getters
 * return an empty string, not null, until set.
 */
package com.rental.popularize.view.data;

public class ChargeOrderViewData {
    private String rentalShopName ="";
    private String anchorName ="";

    public String getRentalShopName() {
        return rentalShopName;
    }

    public void setRentalShopName(String rentalShopName) {
        this.rentalShopName = rentalShopName;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }
}
