package com.rental.pay.param;

/**
 * Body of the prepay request for a rental order paid through a third party (Alipay, WeChat, UnionPay, bank).
 */
public class ThirdPayParam {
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
    /**
     * 支付渠道，PaySourceForEndType的code
     */
    private String paymentSource;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUseHkCoin() {
        return useHkCoin;
    }

    public void setUseHkCoin(String useHkCoin) {
        this.useHkCoin = useHkCoin;
    }

    public String getPaymentSource() {
        return paymentSource;
    }

    public void setPaymentSource(String paymentSource) {
        this.paymentSource = paymentSource;
    }
}
