package com.rental.message.presenter.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.message.view.data.UserViewData;
import com.rental.message.view.impl.MessageViewImpl;
import com.rental.theme.enu.AuthStatus;

/**
 * After a tap on a linked message: an authenticated user goes on to the message's page, any
 * other user is asked to authenticate first.
 */
public class UserInfoDataListener implements OnGetDataListener<UserViewData> {
    private MessageViewImpl view;
    private int position;

    public UserInfoDataListener(MessageViewImpl view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void success(UserViewData data) {
        // The enum code is compared as decimal text. A null auditFlag does not match, so it leads
        // to the auth page; null data would throw here.
        if (String.valueOf(AuthStatus.ALREADY_AUTHENTICATION.getCode()).equals(data.getAuditFlag())) {
            view.toTargetPage(position);
        } else {
            view.toAuthPage();
        }
    }

    @Override
    public void fail(UserViewData data, String message) {
    }

    @Override
    public void complete() {
    }
}
