/*
 * Carries no data; an instance signals by its type alone.
 */
package com.rental.map.event;

public class RentalActivitiesEvent {
}
