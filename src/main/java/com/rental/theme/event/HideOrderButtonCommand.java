/*
 * Event with one flag that tells the receiver whether to hide the order button.
 */
package com.rental.theme.event;

public class HideOrderButtonCommand {
    private boolean needHide;

    public boolean isNeedHide() {
        return needHide;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }
}
