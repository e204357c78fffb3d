/*
 * Carries one resetEnable flag, which the only constructor requires and setResetEnable can change
 * afterwards.
 */
package com.rental.theme.event;

public class SlideMenuRestToTopEvent {
    private boolean resetEnable;

    public SlideMenuRestToTopEvent(boolean resetEnable) {
        this.resetEnable = resetEnable;
    }

    public boolean isResetEnable() {
        return resetEnable;
    }

    public void setResetEnable(boolean resetEnable) {
        this.resetEnable = resetEnable;
    }
}
