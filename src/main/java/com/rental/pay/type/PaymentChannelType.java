/*
 * Payment channels with small int codes, looked up by get.
 */
package com.rental.pay.type;

/**
 * 1 - 余额, 2 - 微信, 3 - 支付宝, 4 - 银联, 6 - Android_Pay
 */
public enum PaymentChannelType {
    BALANCE(1), WECHAT(2), ALI(3), UNION(4),Android_Pay(6);

    private int code;

    PaymentChannelType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unmatched codes fall back to BALANCE, so get(5) and get(1) both return BALANCE, and a caller
     * cannot tell an unknown code apart from a real balance payment.
     */
    public static PaymentChannelType get(int code) {
        PaymentChannelType[] values = values();
        for (int i = 0; i != values.length; i++) {
            PaymentChannelType paySource = values[i];
            if (paySource.code == code) {
                return paySource;
            }
        }
        return BALANCE;
    }
}
