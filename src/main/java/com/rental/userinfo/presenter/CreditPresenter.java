/*
 * Starts a credit-list request: uploadList puts the view into its loading state, then gives the
 * model a listener that the constructor built around the same view, so the result reaches that
 * view.
 */
package com.rental.userinfo.presenter;

import android.content.Context;

import com.rental.userinfo.model.CreditModel;
import com.rental.userinfo.presenter.datalistener.CreditDataListener;
import com.rental.userinfo.view.ICreditView;

public class CreditPresenter {

    private CreditDataListener listener;
    private CreditModel model;
    private ICreditView view;

    public CreditPresenter(Context context, ICreditView view) {
        this.view = view;
        model = new CreditModel(context);
        listener = new CreditDataListener(view);
    }

    public void uploadList(){
        view.showLoading();
        model.request(listener);
    }
}
