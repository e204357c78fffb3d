/*
 * Event object carrying a vehicleModeId in a public field, filled after construction.
 */
package com.rental.branch.event;

public class DetailShowCardHelpEvent {

    public String vehicleModeId;

    public DetailShowCardHelpEvent() {

    }
}
