/*
 * Loads the detail of one pushed fee by its id. The request runs on the IO scheduler, and
 * PushFreeObserver delivers the result to the listener on the main thread.
 */
package com.rental.histotyorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.historyorder.PaymentDetailBean;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.model.observer.PushFreeObserver;
import com.rental.theme.model.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentDetailModel extends BaseModel {

    public PaymentDetailModel(Context context) {
        super(context);
    }

    /**
     * Interpreting the response is left entirely to PushFreeObserver, which receives only the
     * listener.
     */
    public void getPushFreeInfo(String pushFeeId,OnGetDataListener<PaymentDetailBean> listener){
        api.getPushFreeInfo(pushFeeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushFreeObserver(listener));
    }
}
