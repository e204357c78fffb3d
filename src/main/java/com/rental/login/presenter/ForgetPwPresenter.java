/*
 * Starts two flows from the view and reports the results back to it. One sends a phone number, new
 * password and verification code to ForgetPwModel. The other asks the model to send a code and
 * starts the view's countdown. Both show loading first.
 */
package com.rental.login.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.soltevio.netmodule.bean.user.VerifyCodes;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.login.listener.ForgetPwDataListener;
import com.rental.login.model.ForgetPwModel;
import com.rental.login.view.IForgetPwView;

public class ForgetPwPresenter {


    private Context context;
    private ForgetPwModel model;

    IForgetPwView forgetPwView;

    public ForgetPwPresenter(Context context) {
        this.context = context;
        model = new ForgetPwModel(context);
    }

    public void request(String phoneNumber, String pw, String verifyCode, FragmentManager fragmentManager, IForgetPwView view) {
        this.forgetPwView = view;
        view.showLoading();
        // Handling of the reply is left to ForgetPwDataListener, built from the context, fragment
        // manager and view.
        ForgetPwDataListener listener = new ForgetPwDataListener(context, fragmentManager, view);
        model.request(phoneNumber, pw, verifyCode, listener);
    }

    public void requestVerifyCode(String phoneNum, IForgetPwView view) {
        this.forgetPwView = view;
        view.showLoading();
        model.requestVerifyCode(phoneNum, new OnGetDataListener<VerifyCodes>() {
            @Override
            public void success(VerifyCodes verifyCodes) {
                // Success only starts the countdown with the payload's timeout; loading is hidden
                // by fail or complete.
                view.counting(verifyCodes.getPayload().getTimeout());
            }

            @Override
            public void fail(VerifyCodes verifyCodes, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void complete() {
                view.hideLoading();
            }
        });
    }
}
