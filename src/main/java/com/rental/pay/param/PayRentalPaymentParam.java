/*
 * Plain holder of three strings with getters and setters and no checks or defaults. A field that
 * is never set stays null, and id names the order being paid.
 */
package com.rental.pay.param;

/**
 * Body of paying back a rental order's outstanding fee.
 */
public class PayRentalPaymentParam {
    /**
     * 订单号
     */
    private String id;
    /**
     * 备注
     */
    private String remarks;
    /**
     * 支付方式
     */
    private String paymentSource;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPaymentSource() {
        return paymentSource;
    }

    public void setPaymentSource(String paymentSource) {
        this.paymentSource = paymentSource;
    }
}
