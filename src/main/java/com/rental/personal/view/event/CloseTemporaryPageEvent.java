/*
 * Carries no data; the arrival of an instance is the whole signal.
 */
package com.rental.personal.view.event;

/**
 * 用户关闭临时入口引导页
 */
public class CloseTemporaryPageEvent {

    public CloseTemporaryPageEvent() {

    }

}
