/*
 * Plain request holder for a door command: a command code, the order id and a business type.
 * Unlike the reply beans it is not Serializable.
 */
package com.soltevio.netmodule.bean.order;

/**
 * 预约开门参数
 */
public class ReservationDoorParam {
    /**
     * int; reads 0 until set.
     */
    private int command;
    private String orderId;
    private int businessType;

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
