/*
 * Callbacks for opening and closing a window, scan failure, charge prompts and rule text.
 */
package com.rental.scan.view;

public interface OnScanPileWindowOpened {

    void openWindow();

    void closeWindow();

    void scanFailed();

    void askCharge(String msg);

    void showRule(String rules);
}
