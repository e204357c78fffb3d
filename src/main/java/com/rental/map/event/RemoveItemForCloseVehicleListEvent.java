/*
 * Empty marker type: receivers can act only on its class.
 */
package com.rental.map.event;

public class RemoveItemForCloseVehicleListEvent {
}
