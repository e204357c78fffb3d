/*
 * Event payload carrying an order id, the current fragrance number and its display name. Each
 * setter returns this, so all three fields can be set in one chained expression when the object is
 * created.
 */
package com.rental.currentorder.event;

/**
 * @类描述: 香熏取消通知主界面开关改变<br>
 */
public class OpenFragranceEvent {
    /*
     * 订单id
     */
    private String orderId;
    /*
     * 当前按钮状态
     */
    private int curtFragranceNumber;
    /*
     * 当前显示名字
     */
    private String curtFragranceName;
    public String getOrderId() {
        return orderId;
    }

    public OpenFragranceEvent setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public int getCurtFragranceNumber() {
        return curtFragranceNumber;
    }

    /**
     * The number defaults to 0 and the name to null until set.
     */
    public OpenFragranceEvent setCurtFragranceNumber(int curtFragranceNumber) {
        this.curtFragranceNumber = curtFragranceNumber;
        return this;
    }
    public String getCurtFragranceName() {
        return curtFragranceName;
    }

    public OpenFragranceEvent setCurtFragranceName(String curtFragranceName) {
        this.curtFragranceName = curtFragranceName;
        return this;
    }
}
