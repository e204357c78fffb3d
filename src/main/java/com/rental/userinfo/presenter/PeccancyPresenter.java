/*
 * Forwards a request for a status and page to PeccancyModel, with a PeccancyDataListener that
 * holds the view and the page number so it can deliver the result for that page.
 */
package com.rental.userinfo.presenter;

import android.content.Context;

import com.rental.userinfo.model.PeccancyModel;
import com.rental.userinfo.presenter.datalistener.PeccancyDataListener;
import com.rental.userinfo.view.impl.PeccancyViewImpl;

public class PeccancyPresenter {
    private PeccancyViewImpl view;
    private PeccancyModel model;

    public PeccancyPresenter(Context context, PeccancyViewImpl view){
        this.view =view;
        model=new PeccancyModel(context);
    }

    public void show(int status,int page){
        model.request(new PeccancyDataListener(view,page),status,page);
    }
}
