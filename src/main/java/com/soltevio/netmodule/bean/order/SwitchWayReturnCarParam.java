/*
 * A request parameter holder with three String fields: an order id, a rental shop number and a
 * Bluetooth major value, each null until set.
 */
package com.soltevio.netmodule.bean.order;

public class SwitchWayReturnCarParam {

    private String orderId;
    private String rentalShopNo;
    /**
     * blueToothMajor is kept as text, not as a number.
     */
    private String blueToothMajor;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRentalShopNo() {
        return rentalShopNo;
    }

    public void setRentalShopNo(String rentalShopNo) {
        this.rentalShopNo = rentalShopNo;
    }

    public String getBlueToothMajor() {
        return blueToothMajor;
    }

    public void setBlueToothMajor(String blueToothMajor) {
        this.blueToothMajor = blueToothMajor;
    }
}
