/*
 * Fetches the current charge order for the given order id on the io scheduler. The response goes
 * to a ChargeObserver, which reports to the caller's listener on the Android main thread.
 */
package com.rental.popularize.model;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.model.observer.ChargeObserver;
import com.rental.popularize.view.data.ChargeOrderViewData;
import com.rental.theme.model.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChargeOrderModel extends BaseModel {

    public ChargeOrderModel(Context context) {
        super(context);
    }

    public void request(OnGetDataListener<ChargeOrderViewData> listener,String orderid) {
        api.getCurrentChargeOrder(orderid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChargeObserver(listener));
    }
}
