/*
 * Lists three order kinds: rental, long rental and booking.
 */
package com.rental.histotyorder.enu;

public enum OrderStatus {
    RENTAL,
    LONG_RENTAL,
    BOOK,
}
