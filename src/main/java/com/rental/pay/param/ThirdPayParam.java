package com.rental.pay.param;

/**
 * Body of the prepay request for a rental order paid through a third party (Alipay, WeChat, UnionPay, bank):
 * the balance body and the payment channel.
 */
public class ThirdPayParam extends BalancePayParam {
    /**
     * 支付渠道，PaySourceForEndType的code
     */
    private String paymentSource;

    /**
     * The only added field; the order, amount, coupon and coin fields come from BalancePayParam.
     */
    public String getPaymentSource() {
        return paymentSource;
    }

    public void setPaymentSource(String paymentSource) {
        this.paymentSource = paymentSource;
    }
}
