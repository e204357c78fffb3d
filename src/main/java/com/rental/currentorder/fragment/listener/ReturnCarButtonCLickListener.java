/*
 * Four no-argument callbacks for the scan, lock, confirm-return and cancel buttons.
 */
package com.rental.currentorder.fragment.listener;

/**
 * 返回车按钮被点击
 */
public interface ReturnCarButtonCLickListener {
    void onScanClicked();

    void onLockClicked();

    void onConfirmReturnClicked();

    void onCancelClicked();
}
