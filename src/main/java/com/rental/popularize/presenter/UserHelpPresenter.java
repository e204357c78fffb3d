/*
 * Forwards a help-page position to UserHelpModel, whose result goes to a UserHelpListener bound to
 * the view given at construction.
 */
package com.rental.popularize.presenter;

import android.content.Context;

import com.rental.popularize.model.UserHelpModel;
import com.rental.popularize.presenter.listener.UserHelpListener;
import com.rental.popularize.view.impl.UserHelpViewImpl;

/**
 * 使用帮助算法处理类
 */
public class UserHelpPresenter {

    private UserHelpModel model;
    private UserHelpViewImpl view;

    public UserHelpPresenter(Context context,UserHelpViewImpl view) {
        model = new UserHelpModel(context);
        this.view=view;
    }

    public void show(int postion) {
        // Each call creates a new listener, and each one reports to the same view.
        model.request(new UserHelpListener(view),postion);
    }
}
