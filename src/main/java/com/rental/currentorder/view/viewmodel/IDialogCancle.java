/*
 * Single callback for an object that can cancel a dialog.
 */
package com.rental.currentorder.view.viewmodel;

public interface IDialogCancle {
    void cancleDialog();
}
