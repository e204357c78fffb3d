/*
 * Plain holder for a position as doubles plus its address text.
 */
package com.rental.map.event;

public class LocationPotEvent {

    public double lat;
    public double lng;
    public String address;
}
