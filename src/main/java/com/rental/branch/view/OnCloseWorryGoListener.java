/*
 * Single-method callback for when worry-go is closed; it is registered through
 * IBranchDetailView.setOnCloseWorryGoListener.
 */
package com.rental.branch.view;

public interface OnCloseWorryGoListener {
    void onCloseWorryGo();
}
