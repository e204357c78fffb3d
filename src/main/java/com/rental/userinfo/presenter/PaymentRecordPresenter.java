/*
 * Loads a page of payment records. show passes perNum and pageNum to the model, and gives the
 * listener the view together with pageNum.
 */
package com.rental.userinfo.presenter;

import android.content.Context;

import com.rental.userinfo.model.PaymentRecordModel;
import com.rental.userinfo.presenter.datalistener.PaymentRecordDataListener;
import com.rental.userinfo.view.impl.PaymentRecordViewImpl;

public class PaymentRecordPresenter {

    private PaymentRecordViewImpl view;

    private PaymentRecordModel model;

    public PaymentRecordPresenter(Context context, PaymentRecordViewImpl view){
        this.view = view;
        model = new PaymentRecordModel(context);
    }

    public void show(int perNum, int pageNum){
        model.request(new PaymentRecordDataListener(view, pageNum), perNum, pageNum);
    }

}
