/*
 * Adapts IModifyPwView onto a ModifyPwActivity. Loading adds or removes a cover on the activity,
 * errors appear as a message notice, and closing finishes the activity. Chained setters supply the
 * activity and the fragment manager, then build creates the dialog instances. The activity must be
 * set before any callback runs.
 */
package com.rental.login.view.impl;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.rental.login.activity.ModifyPwActivity;
import com.rental.login.code.ServerCode;
import com.rental.login.view.IModifyPwView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.LogOffConfirmDialog;
import com.rental.theme.component.LogOffDialog;
import com.rental.theme.component.TNoticeDialog;

public class ModifyPwViewImpl implements IModifyPwView {
    private ModifyPwActivity activity;
    private FragmentManager fragmentManager;
    private TNoticeDialog noticeDialog;
    private LogOffConfirmDialog confirmDialog;
    private LogOffDialog logOffDialog;

    public ModifyPwViewImpl setActivity(ModifyPwActivity activity) {
        this.activity = activity;
        return this;
    }

    public ModifyPwViewImpl setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public ModifyPwViewImpl build() {
        noticeDialog = new TNoticeDialog();
        confirmDialog = new LogOffConfirmDialog();
        logOffDialog = new LogOffDialog();
        return this;
    }

    @Override
    public void showLoading() {
        // hideLoading removes this same cover.
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void showError(String msg) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the generic CODE_ERROR
        // text.
        if(!TextUtils.isEmpty(msg)) {
            new JMessageNotice(activity, msg).show();
        }else{
            new JMessageNotice(activity, ServerCode.CODE_ERROR.getMessage()).show();
        }
    }

    @Override
    public void closePage() {
        activity.finish();
    }
}
