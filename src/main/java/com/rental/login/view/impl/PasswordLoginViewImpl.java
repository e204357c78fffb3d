/*
 * Adapts IPasswordLoginView onto a PasswordLoginActivity, where loading means adding a cover to
 * the activity and removing it again. Chained setters supply the activity and the fragment
 * manager, and build creates the dialog instances and returns the same object. The activity must
 * be set before showLoading or hideLoading, because both call it directly.
 */
package com.rental.login.view.impl;

import androidx.fragment.app.FragmentManager;

import com.rental.login.activity.PasswordLoginActivity;
import com.rental.login.view.IPasswordLoginView;
import com.rental.theme.component.LogOffConfirmDialog;
import com.rental.theme.component.LogOffDialog;
import com.rental.theme.component.TNoticeDialog;

public class PasswordLoginViewImpl implements IPasswordLoginView {
    private PasswordLoginActivity activity;
    private FragmentManager fragmentManager;
    private TNoticeDialog noticeDialog;
    private LogOffConfirmDialog confirmDialog;
    private LogOffDialog logOffDialog;

    public PasswordLoginViewImpl setActivity(PasswordLoginActivity activity) {
        this.activity = activity;
        return this;
    }

    public PasswordLoginViewImpl setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public PasswordLoginViewImpl build() {
        noticeDialog = new TNoticeDialog();
        confirmDialog = new LogOffConfirmDialog();
        logOffDialog = new LogOffDialog();
        return this;
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

}
