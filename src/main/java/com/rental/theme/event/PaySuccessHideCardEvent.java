/*
 * Holds a paySuccess flag, false by default, used for hiding the order card after a payment.
 */
package com.rental.theme.event;

/**
 * 支付成功后隐藏订单卡片
 */
public class PaySuccessHideCardEvent {
    private boolean paySuccess;

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }
}
