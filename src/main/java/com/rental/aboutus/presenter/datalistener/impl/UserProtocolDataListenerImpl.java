/*
 * Forwards the outcome of loading user protocol data to a UserProtocolViewImpl. Success hands the
 * protocol URL to the web view, failure triggers the view's error handling, and complete is passed
 * through.
 */
package com.rental.aboutus.presenter.datalistener.impl;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.aboutus.view.data.UserProtocolViewData;
import com.rental.aboutus.view.impl.UserProtocolViewImpl;

public class UserProtocolDataListenerImpl implements OnGetDataListener<UserProtocolViewData> {

    private UserProtocolViewImpl userProtocolView;

    public UserProtocolDataListenerImpl(UserProtocolViewImpl userProtocolView) {
        this.userProtocolView = userProtocolView;
    }

    @Override
    public void success(UserProtocolViewData userProtocolViewData) {
        // The URL stored in the view data goes unchanged to showWebView, which loads it in the
        // WebView.
        userProtocolView.showWebView(userProtocolViewData.getUserProtocolUrl());
    }

    @Override
    public void fail(UserProtocolViewData userProtocolViewData, String responseString) {
        userProtocolView.fail();
    }

    @Override
    public void complete() {
        userProtocolView.complete();
    }
}
