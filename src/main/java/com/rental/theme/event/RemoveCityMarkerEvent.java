package com.rental.theme.event;

/**
 * Marker event with no fields; its type is the whole message.
 */
public class RemoveCityMarkerEvent {
    //remove city marker event.
}
