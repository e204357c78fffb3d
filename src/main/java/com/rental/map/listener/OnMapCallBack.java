/*
 * Callback fired once a map has finished loading, with no arguments.
 */
package com.rental.map.listener;

public interface OnMapCallBack {
    void onMapLoadFinish();
}
