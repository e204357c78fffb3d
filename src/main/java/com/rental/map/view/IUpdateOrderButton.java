/*
 * Two callbacks that show or hide the order button.
 */
package com.rental.map.view;

public interface IUpdateOrderButton {
    void showOrderBtn();

    void hideOrderBtn();
}
