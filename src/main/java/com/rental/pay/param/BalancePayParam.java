package com.rental.pay.param;

/**
 * Body of paying a rental order from the balance; a null couponId is left out of the JSON.
 */
public class BalancePayParam {
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 金额
     */
    private String amount;
    /**
     * 优惠券id
     */
    private String couponId;
    /**
     * 是否使用币
     */
    private String useHkCoin;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The amount is text and is kept exactly as set, for example "12.50".
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponId() {
        return couponId;
    }

    /**
     * Leave null when no coupon is used; null is then left out of the JSON.
     */
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUseHkCoin() {
        return useHkCoin;
    }

    public void setUseHkCoin(String useHkCoin) {
        this.useHkCoin = useHkCoin;
    }
}
