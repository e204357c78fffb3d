package com.rental.theme.event;

/**
 * Marker event with no fields; subscribers act on its type alone.
 */
public class RefreshSlideMenuActiveListEvent {
    //refresh slide menu active list event.
}
