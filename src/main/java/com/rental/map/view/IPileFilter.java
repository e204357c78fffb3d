/*
 * Single-method interface through which a caller asks for the pile filter to update.
 */
package com.rental.map.view;

public interface IPileFilter {
    void updatePileFilter();
}
