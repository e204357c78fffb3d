/*
 * Holds vno and a rental shop name for a rental order, both starting as "". They match
 * IFeedBackView's getVno and getRentalShop.
 */
package com.rental.popularize.view.data;

public class RentalOrderViewData {

    private String vno = "";

    private String rentalShopName = "";

    public String getVno() {
        return vno;
    }

    public void setVno(String vno) {
        this.vno = vno;
    }

    public String getRentalShopName() {
        return rentalShopName;
    }

    public void setRentalShopName(String rentalShopName) {
        this.rentalShopName = rentalShopName;
    }
}
