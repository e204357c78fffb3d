package com.rental.pay.param;

/**
 * Body of paying an amount of one's own (a self payment or the rental deposit).
 */
public class PaySelfParam {
    /**
     * 金额
     */
    private String amount;
    /**
     * 备注
     */
    private String remarks;
    /**
     * 支付方式
     */
    private String paymentSource;

    /**
     * There is no order id: the amount alone says what is paid, kept as text exactly as set.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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
