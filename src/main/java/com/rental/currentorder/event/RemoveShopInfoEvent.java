/*
 * Empty marker class; it carries no data, only its type.
 */
package com.rental.currentorder.event;

public class RemoveShopInfoEvent {
}
