/*
 * Callback interface with one no-argument method, onRefresh, returning nothing.
 */
package com.rental.theme.component;

public interface OnRefreshListener {
    void onRefresh();
}
