/*
 * Six public boolean fields, all false until the sender assigns them; each is independent, and
 * nothing checks them against each other.
 */
package com.rental.theme.event;

public class SwitchCityEvent {
    public boolean showCurrentOrder;
    public boolean askOrderImmediately;
    public boolean isHere;
    public boolean hasCityId;
    public boolean isFistLocal;
    public boolean showUpdate;
}
