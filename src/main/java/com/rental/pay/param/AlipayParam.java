/*
 * Plain holder of three strings with getters and setters and no checks. Each value goes out as
 * set, so callers must already have turned the order, order type and coin choice into the codes
 * the field comments name.
 */
package com.rental.pay.param;

/**
 * Body of the Alipay prepay request for orders other than rentals.
 */
public class AlipayParam {
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 订单类型，ORDERTYPE的code
     */
    private String orderType;
    /**
     * 是否使用币，IsUsedHkrCoinType的codeName
     */
    private String hkcoinSwitch;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getHkcoinSwitch() {
        return hkcoinSwitch;
    }

    public void setHkcoinSwitch(String hkcoinSwitch) {
        this.hkcoinSwitch = hkcoinSwitch;
    }
}
