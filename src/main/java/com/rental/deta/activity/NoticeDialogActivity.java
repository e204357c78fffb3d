/*
 * Shows a single-button notice dialog whose text comes from the "contentStr" intent extra.
 * Confirming it finishes this activity, removes every activity the application tracks, and ends
 * the process. The middle and cancel callbacks do nothing.
 */
package com.rental.deta.activity;

import android.os.Bundle;

import com.rental.theme.activity.BaseActivity;
import com.rental.theme.application.BaseApplication;
import com.rental.theme.component.GrabNoticeDialog;
import com.rental.theme.event.JConfirmEvent;

public class NoticeDialogActivity extends BaseActivity implements JConfirmEvent {
    private GrabNoticeDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == alertDialog) {
            alertDialog = new GrabNoticeDialog();
        }
        String contentStr = getIntent().getStringExtra("contentStr");
        // This activity is the dialog's event handler, and the dialog is shown under the tag
        // "layer".
        alertDialog.title(contentStr).confirmText("\u7acb\u5373\u91cd\u542f").event(this).show(getSupportFragmentManager(), "layer");
    }

    @Override
    public void executeConfirm() {
        if (null != alertDialog) {
            alertDialog.dismiss();
        }
        finish();
        exitProcess();
    }

    @Override
    public void executeMiddle() {

    }

    @Override
    public void executeCancel() {

    }

    private void exitProcess() {
        ((BaseApplication) getApplicationContext()).removeAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
