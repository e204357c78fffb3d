/*
 * Stores a message from a red packet request and shows it later when asked. An error text, the
 * net_error string for an empty error, or a non-empty payload is kept, and showToast displays it
 * once. Loading shows a cover; error and content remove it.
 */
package com.rental.pay.view.impl;

import android.text.TextUtils;

import com.soltevio.netmodule.bean.mall.StringData;
import com.rental.pay.R;
import com.rental.pay.view.IFinishPayView;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;

public class ReceiveRedPacketViewImpl implements IFinishPayView<StringData> {
    private String message;
    private JStructsBase activity;

    public ReceiveRedPacketViewImpl(JStructsBase activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void showNetError(String error) {
        activity.removeCover();
        if (TextUtils.isEmpty(error)) {
            message = activity.getResources().getString(R.string.net_error);
        } else {
            message = error;
        }
    }

    @Override
    public void showContent(StringData data) {
        activity.removeCover();
        // An empty payload leaves any earlier message in place.
        if (!TextUtils.isEmpty(data.getPayload())) {
            message = data.getPayload();
        }
    }

    public void showToast() {
        if (!TextUtils.isEmpty(message)) {
            new JMessageNotice(activity, message).show();
            // Clearing the message makes repeated calls show nothing until a new message arrives.
            message = "";
        }
    }
}
