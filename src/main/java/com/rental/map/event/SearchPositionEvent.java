/*
 * Holds a latitude and longitude as strings, left unparsed and unchecked.
 */
package com.rental.map.event;

public class SearchPositionEvent {
    public String lat;
    public String lng;
}
