package com.rental.theme.card;

/**
 * Single hook run after a card show or hide finishes.
 */
public interface CardCallBack {
    void doAfter();
}
