/*
 * Carries one int ControlPanelHeight, 0 until set; the setter returns this and does no range
 * check.
 */
package com.rental.theme.event;

public class UpdateTripPlanPanelHeightEvent {

    private int ControlPanelHeight;

    public int getControlPanelHeight() {
        return ControlPanelHeight;
    }

    public UpdateTripPlanPanelHeightEvent setControlPanelHeight(int controlPanelHeight) {
        ControlPanelHeight = controlPanelHeight;
        return this;
    }
}
