/*
 * A plain request bean for a vehicle command, carrying a phone number and an order id, both as
 * text.
 */
package com.soltevio.netmodule.bean.order;

/**
 * 车辆指令参数
 */
public class CommandCarParam {
    private String phoneNo;
    private String orderId;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
