/*
 * Sends a phone number and password to PasswordLoginModel after showing loading on the view, using
 * one model per presenter.
 */
package com.rental.login.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.rental.login.listener.LoginDataListener;
import com.rental.login.model.PasswordLoginModel;
import com.rental.login.view.ILoginView;

public class PasswordLoginPresenter {


    private Context context;
    private PasswordLoginModel model;

    public PasswordLoginPresenter(Context context) {
        this.context = context;
        model = new PasswordLoginModel(context);
    }

    public void request(String phoneNumber, String pw, FragmentManager fragmentManager, ILoginView view) {
        view.showLoading();
        // Reply handling is delegated to a fresh LoginDataListener built from the context,
        // fragment manager and view.
        LoginDataListener listener = new LoginDataListener(context, fragmentManager, view);
        model.request(phoneNumber, pw, listener);
    }


}
