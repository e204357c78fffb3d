/*
 * Receives the app version check result and tells the update view to show a forced update, no
 * update, or a network error. Both success and fail hide the loading view, while complete does
 * nothing.
 */
package com.rental.popularize.presenter.datalistener.impl;

import com.soltevio.netmodule.bean.system.AppVersion;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.view.IUpdateView;

public class CheckUpdateListenerImpl implements OnGetDataListener<AppVersion> {
    private IUpdateView updateView;
    private static final int FORCE_UPDATE = 1;

    public CheckUpdateListenerImpl(IUpdateView view) {
        this.updateView = view;
    }

    @Override
    public void success(AppVersion appVersion) {
        updateView.hideLoadingView();
        // Only constraint 1 forces an update; any other value is shown as no update.
        if (appVersion.getPayload().getConstraint() == FORCE_UPDATE)
            updateView.showForceUpdate(appVersion);
        else
            updateView.showNoUpdate();
    }

    @Override
    public void complete() {
    }

    @Override
    public void fail(AppVersion data, String message) {
        updateView.showNetError();
        updateView.hideLoadingView();

    }
}
