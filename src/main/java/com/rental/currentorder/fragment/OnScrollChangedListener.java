/*
 * Callbacks ObservableScrollView uses to check whether a drag may leave it, and to forward the
 * drag.
 */
package com.rental.currentorder.fragment;

/**
 * 联动ScrollView
 * OnScrollChangedListener
 *
 */
public interface OnScrollChangedListener {
    void onMoving(float distance);

    void autoMoving(int gesture);

    boolean getSlideUpAble();

    boolean getSlideDownAble();
}
