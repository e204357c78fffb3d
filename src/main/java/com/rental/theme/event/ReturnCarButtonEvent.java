/*
 * Holds one clickable flag, which stays false until setClickable is called.
 */
package com.rental.theme.event;

public class ReturnCarButtonEvent {
    private boolean clickable;

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
