/*
 * Empty marker type, so its arrival alone is the signal and it carries no data.
 */
package com.rental.theme.event;

public class RefreshShareListEvent {
}
