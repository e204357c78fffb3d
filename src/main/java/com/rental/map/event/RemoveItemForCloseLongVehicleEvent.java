/*
 * Has no fields, so only its type carries meaning to a receiver.
 */
package com.rental.map.event;

public class RemoveItemForCloseLongVehicleEvent {
}
