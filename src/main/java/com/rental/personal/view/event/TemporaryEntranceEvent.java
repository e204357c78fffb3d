/*
 * Carries one switch flag for the temporary entrance; setSwitch returns the event, so it can be
 * built and filled in one expression.
 */
package com.rental.personal.view.event;

/**
 * 临时入口开关版通知
 */
public class TemporaryEntranceEvent {
    private boolean isSwitch;

    public boolean isSwitch() {
        return isSwitch;
    }

    public TemporaryEntranceEvent setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
        return this;
    }
}
