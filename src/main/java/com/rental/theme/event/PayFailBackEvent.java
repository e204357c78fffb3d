/*
 * Event that reports a payment result with two separate flags: whether the payment failed and
 * whether the failure was an internal error.
 */
package com.rental.theme.event;

public class PayFailBackEvent {

    private boolean payFail;
    private boolean innerError;

    public boolean isPayFail() {
        return payFail;
    }

    public void setPayFail(boolean payFail) {
        this.payFail = payFail;
    }

    public boolean isInnerError() {
        return innerError;
    }

    public void setInnerError(boolean innerError) {
        this.innerError = innerError;
    }
}
