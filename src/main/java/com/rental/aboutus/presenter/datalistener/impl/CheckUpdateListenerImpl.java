/*
 * Turns the result of a version check into IUpdateView calls. On success it hides the loading
 * cover and then shows either the forced-update prompt or the "already latest" notice. On failure
 * it shows a network error before hiding the cover, and complete is passed straight through.
 */
package com.rental.aboutus.presenter.datalistener.impl;

import com.soltevio.netmodule.bean.system.AppVersion;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.aboutus.view.IUpdateView;

/**
 * 检查版本更新监听
 * */
public class CheckUpdateListenerImpl implements OnGetDataListener<AppVersion> {

    /**
     * A payload constraint equal to 1 selects the forced-update prompt. Any other value leads to
     * showNoUpdate, so showNoticeUpdate is never called from this listener.
     */
    private static final int FORCE_UPDATE = 1;
    /**
     * 检查版本更新视图接口对象
     * */
    private IUpdateView updateView;

    public CheckUpdateListenerImpl(IUpdateView updateView) {
        this.updateView = updateView;
    }

    @Override
    public void success(AppVersion appVerson) {
        updateView.hideLoadingView();
        if (appVerson.getPayload().getConstraint() == FORCE_UPDATE) {
            updateView.showForceUpdate(appVerson);
        } else {
            updateView.showNoUpdate();
        }
    }

    @Override
    public void fail(AppVersion appVerson, String responseString) {
        updateView.showNetError();
        updateView.hideLoadingView();
    }

    @Override
    public void complete() {
        updateView.complete();
    }
}
