package com.rental.theme.card;

/**
 * Signals that a map finished its pending work.
 */
public interface MapCompleteCallBack {
    void onComplete();
}
