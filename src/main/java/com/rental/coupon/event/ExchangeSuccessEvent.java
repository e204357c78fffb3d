package com.rental.coupon.event;

/**
 * Posted on the EventBus after a coupon code is exchanged, so the unused list reloads.
 */
public class ExchangeSuccessEvent {
    /**
     * Reads false unless the setter is called.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
