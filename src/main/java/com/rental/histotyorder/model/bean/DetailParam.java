/*
 * Mutable holder of what an order detail needs to open: the order id, two int type codes and two
 * flags. Fields are set one by one through setters with no checks. Anything left unset reads as
 * null, 0 or false, so a caller that skips setCurrentOrder gets a non-current order.
 */
package com.rental.histotyorder.model.bean;

/**
 * 打开订单详情的参数
 */
public class DetailParam {

    private String orderId;
    private int orderType;
    private int useType;
    private boolean currentOrder;//是否当前订单
    private boolean needEvaluate;//是否需要评价

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public boolean isCurrentOrder() {
        return currentOrder;
    }

    public void setCurrentOrder(boolean currentOrder) {
        this.currentOrder = currentOrder;
    }

    public boolean isNeedEvaluate() {
        return needEvaluate;
    }

    public void setNeedEvaluate(boolean needEvaluate) {
        this.needEvaluate = needEvaluate;
    }
}
