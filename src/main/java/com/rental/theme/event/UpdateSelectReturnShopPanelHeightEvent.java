/*
 * Holds one int ControlPanelHeight, 0 until set, with a chaining setter that returns this; any
 * int, including a negative one, is accepted.
 */
package com.rental.theme.event;

public class UpdateSelectReturnShopPanelHeightEvent {

    private int ControlPanelHeight;

    public int getControlPanelHeight() {
        return ControlPanelHeight;
    }

    public UpdateSelectReturnShopPanelHeightEvent setControlPanelHeight(int controlPanelHeight) {
        ControlPanelHeight = controlPanelHeight;
        return this;
    }
}
