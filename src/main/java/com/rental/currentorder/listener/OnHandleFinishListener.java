/*
 * Callback contract with one method, invoked when some handling has finished.
 */
package com.rental.currentorder.listener;

public interface OnHandleFinishListener {
    void handleFinish();
}
