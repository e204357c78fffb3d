/*
 * Adapts IForgetPwView onto a ForgetPwActivity and a ForgetPwFragment. The countdown goes to the
 * fragment, errors re-enable the fragment's send button and show a message notice over the
 * activity, and loading and closing act on the activity. The setters return this so they can be
 * chained, and build follows them. Every callback dereferences the activity or the fragment, so
 * both must be set before any callback runs.
 */
package com.rental.login.view.impl;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.rental.login.activity.ForgetPwActivity;
import com.rental.login.code.ServerCode;
import com.rental.login.fragment.ForgetPwFragment;
import com.rental.login.view.IForgetPwView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.TNoticeDialog;

public class ForgetPwViewImpl implements IForgetPwView {
    private ForgetPwActivity activity;
    private ForgetPwFragment fragment;
    private FragmentManager fragmentManager;
    private TNoticeDialog noticeDialog;

    public ForgetPwViewImpl setActivity(ForgetPwActivity activity) {
        this.activity = activity;
        return this;
    }
    public ForgetPwViewImpl setFragment(ForgetPwFragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public ForgetPwViewImpl setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * Finishes construction by creating the notice dialog and returns this for chaining.
     */
    public ForgetPwViewImpl build() {
        noticeDialog = new TNoticeDialog();
        return this;
    }

    @Override
    public void counting(int time) {
        // Passes the value straight to the fragment.
        fragment.counting(time);
    }

    @Override
    public void showError(String msg) {
        //激活按钮
        fragment.activeSendBtn();
        //处理错误操作
        if(!TextUtils.isEmpty(msg)) {
            new JMessageNotice(activity, msg).show();
        }else{
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the generic
            // CODE_ERROR text from ServerCode.
            new JMessageNotice(activity, ServerCode.CODE_ERROR.getMessage()).show();
        }
    }

    @Override
    public void closePage() {
        activity.finish();
    }

    @Override
    public void showLoading() {
        // Loading is shown as a cover on the activity; hideLoading removes that same cover.
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }
}
