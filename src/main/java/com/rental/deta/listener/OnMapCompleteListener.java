/*
 * A single no-argument callback that fires when the map has finished.
 */
package com.rental.deta.listener;

public interface OnMapCompleteListener {

    void onComplete();

}
