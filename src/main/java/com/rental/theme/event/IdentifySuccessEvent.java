/*
 * Subclass of GrabDataEvent that also reports whether real-name verification succeeded. Code that
 * accepts a GrabDataEvent therefore accepts this event too.
 */
package com.rental.theme.event;

/**
 * 被其他页面触发，然后由轮询fragment去调用刷新接口
 */
public class IdentifySuccessEvent extends GrabDataEvent {

    //是否实名认证成功
    private boolean isIdentifySuccess;

    public IdentifySuccessEvent(boolean identifySuccess) {
        isIdentifySuccess = identifySuccess;
    }

    public boolean isIdentifySuccess() {
        return isIdentifySuccess;
    }

    public void setIdentifySuccess(boolean identifySuccess) {
        isIdentifySuccess = identifySuccess;
    }
}
