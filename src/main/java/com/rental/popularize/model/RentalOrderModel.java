/*
 * Fetches the current rental order for a given order number. The call runs on the IO scheduler and
 * is delivered on the main thread to RentalObserver, which reports to the caller's listener as
 * RentalOrderViewData.
 */
package com.rental.popularize.model;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.model.observer.RentalObserver;
import com.rental.popularize.view.data.RentalOrderViewData;
import com.rental.theme.model.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能： 租车订单流程中的所有接口请求转发类（租车中，预约中）
 */
public class RentalOrderModel extends BaseModel {

    public RentalOrderModel(Context mcontext) {
        super(mcontext);
    }

    /**
     * 功    能：获取当前租车订单数据
     */
    public void request(OnGetDataListener<RentalOrderViewData> listener, String orderNo) {

        api.getCurrentRentalOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RentalObserver(listener));
    }

}
