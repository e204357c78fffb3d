/*
 * Shows the user protocol screen's results. A successful load sends the URL to the given WebView.
 * A failure removes the activity's cover and shows the net_error notice.
 */
package com.rental.aboutus.view.impl;

import android.webkit.WebView;

import com.rental.aboutus.R;
import com.rental.aboutus.activity.UserProtocolActivity;
import com.rental.aboutus.view.IUserProtocolView;
import com.rental.theme.component.JMessageNotice;

public class UserProtocolViewImpl implements IUserProtocolView {

    private UserProtocolActivity userProtocolActivity;
    private WebView userProtocolWebView;

    public UserProtocolViewImpl(UserProtocolActivity userProtocolActivity, WebView userProtocolWebView) {
        this.userProtocolActivity = userProtocolActivity;
        this.userProtocolWebView = userProtocolWebView;
    }

    @Override
    public void showWebView(String url) {
        userProtocolWebView.loadUrl(url);
    }

    @Override
    public void fail() {
        // Only the failure path clears the loading cover in this class; showWebView and complete
        // leave it unchanged.
        userProtocolActivity.removeCover();
        new JMessageNotice(userProtocolActivity, userProtocolActivity.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void complete() {

    }

}
