package com.rental.popularize.presenter.listener;

import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.view.impl.UserHelpViewImpl;

/**
 * Hands the help address to the help view, which loads it or offers the hotline; a failure shows
 * the network error.
 */
public class UserHelpListener implements OnGetDataListener<StringData> {
    private UserHelpViewImpl view;

    public UserHelpListener(UserHelpViewImpl view) {
        this.view = view;
    }

    @Override
    public void success(StringData data) {
        // No null check here: whatever arrives, null included, goes straight to the view.
        view.showContent(data);
    }

    @Override
    public void fail(StringData data, String message) {
        view.showNetError();
    }

    @Override
    public void complete() {

    }
}
