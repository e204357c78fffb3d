/*
 * Holds one toCallPhone flag, which stays false until setToCallPhone is called.
 */
package com.rental.theme.event;

public class ScanVehicleEvent {
    private boolean toCallPhone;

    public boolean isToCallPhone() {
        return toCallPhone;
    }

    public void setToCallPhone(boolean toCallPhone) {
        this.toCallPhone = toCallPhone;
    }
}
