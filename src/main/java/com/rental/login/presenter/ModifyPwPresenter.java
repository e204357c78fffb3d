/*
 * Shows loading on the view, then passes a phone number, password and verification code to
 * ModifyPwModel, using one model per presenter.
 */
package com.rental.login.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.rental.login.listener.ModifyPwDataListener;
import com.rental.login.model.ModifyPwModel;
import com.rental.login.view.IModifyPwView;

public class ModifyPwPresenter {


    private Context context;
    private ModifyPwModel model;

    public ModifyPwPresenter(Context context) {
        this.context = context;
        model = new ModifyPwModel(context);

    }

    public void request(String phoneNumber, String pw, String verifyCode, FragmentManager fragmentManager, IModifyPwView view) {
        view.showLoading();
        // A new ModifyPwDataListener per request takes the context, fragment manager and view and
        // handles the reply.
        ModifyPwDataListener listener = new ModifyPwDataListener(context, fragmentManager, view);
        model.request(phoneNumber, pw, verifyCode, listener);
    }


}
