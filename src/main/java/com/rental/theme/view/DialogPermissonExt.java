/*
 * Creates, shows and returns a message dialog pinned to the top of its window.
 */
package com.rental.theme.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * 申请权限前的说明框：显示在屏幕顶部，系统的权限弹窗出现在它下方
 */
public class DialogPermissonExt {

    /**
     * The dialog is not cancelable, so the caller must dismiss the returned dialog itself.
     */
    public AlertDialog getDialog(Context context, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
        dialog.show();
        return dialog;
    }
}
