/*
 * Event object carrying a vehicleModeId; callers fill the public field after construction.
 */
package com.rental.branch.event;

public class ShowCardHelpEvent {

    public String vehicleModeId;

    public ShowCardHelpEvent() {

    }
}
