/*
 * Carries one int type that tells receivers which follow-up to take; setType returns the event for
 * chaining.
 */
package com.rental.personal.view.event;

/**
 * 人脸识别二次机会失败，重试人脸或转入工单
 */
public class ScanFaceRetryEvent {
    private int type;

    public int getType() {
        return type;
    }

    public ScanFaceRetryEvent setType(int type) {
        this.type = type;
        return this;
    }
}
