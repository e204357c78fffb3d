/*
 * Plain mutable holder for three strings, blueToothMajor, nearRentalShopNo and rentalShopNo, read
 * and written through unchecked getter and setter pairs; any field never set stays null.
 */
package com.rental.currentorder.model.data;

public class BackCarParam {
    private String blueToothMajor;
    private String nearRentalShopNo;
    private String rentalShopNo;

    public String getBlueToothMajor() {
        return blueToothMajor;
    }

    public void setBlueToothMajor(String blueToothMajor) {
        this.blueToothMajor = blueToothMajor;
    }

    public String getNearRentalShopNo() {
        return nearRentalShopNo;
    }

    public void setNearRentalShopNo(String nearRentalShopNo) {
        this.nearRentalShopNo = nearRentalShopNo;
    }

    public String getRentalShopNo() {
        return rentalShopNo;
    }

    public void setRentalShopNo(String rentalShopNo) {
        this.rentalShopNo = rentalShopNo;
    }
}
