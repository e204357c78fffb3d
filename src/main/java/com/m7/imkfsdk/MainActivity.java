/*
 * Customer service screen with two entries: one starts the online chat through KfStartHelper using
 * the stored phone number, and the other asks for confirmation in a TelephoneDialog before opening
 * the dialer with the stored service number.
 */
package com.m7.imkfsdk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.m7.imkfsdk.chat.TelephoneDialog;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.event.JConfirmEvent;
import com.soltevio.framework.utils.SharePreferencesUtil;

/**
 * 在线客服入口（"onlineServiceAction"）：接入在线客服，或经确认后拨打客服电话
 */
public class MainActivity extends JStructsBase {
    /**
     * Kept in a field so the confirm and cancel callbacks can dismiss it.
     */
    private TelephoneDialog telephoneDialog;

    @Override
    protected void init() {
        title.setText(getString(R.string.more_kf_title));
        View.inflate(this, R.layout.more_activity_kf_main, container);
        findViewById(R.id.kfChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored phone number, or an empty string if none is stored, serves as both
                // the user name and the user id.
                String phoneNo = (String) SharePreferencesUtil.get(MainActivity.this, "phoneNo", "");
                new KfStartHelper(MainActivity.this).initSdkChat("YOUR_KF_ACCESS_ID", phoneNo, phoneNo);
            }
        });
        findViewById(R.id.kfPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTelephoneDialog();
            }
        });
    }

    private void showTelephoneDialog() {
        // With no stored service number, the title ends bare and the dialer opens with an empty
        // number.
        final String phone = SharePreferencesUtil.get(this, "serviceTell", "").toString();
        telephoneDialog = new TelephoneDialog();
        telephoneDialog.setTitle(getString(R.string.more_kf_call_title) + phone);
        telephoneDialog.setConfirm(getString(R.string.more_kf_call));
        telephoneDialog.setCancel(getString(R.string.more_kf_cancel));
        telephoneDialog.setEvent(new JConfirmEvent() {
            @Override
            public void executeConfirm() {
                telephoneDialog.dismiss();
                // ACTION_DIAL only fills in the dialer; the user still has to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }

            @Override
            public void executeCancel() {
                telephoneDialog.dismiss();
            }

            @Override
            public void executeMiddle() {
            }
        });
        telephoneDialog.show(getFragmentManager(), "layer");
    }
}
