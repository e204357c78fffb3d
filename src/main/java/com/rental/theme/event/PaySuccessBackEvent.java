/*
 * Carries whether payment succeeded when the user leaves the payment result page; the flag
 * defaults to false.
 */
package com.rental.theme.event;

/**
 * 支付结果页返回
 */
public class PaySuccessBackEvent {
    private boolean paySuccess;

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

}
