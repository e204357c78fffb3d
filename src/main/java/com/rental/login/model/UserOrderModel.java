/*
 * Asks the server for the logged-in user's current order and reports its id and type in a
 * LoginViewData. The call is skipped when the base model says no user is logged in. The network
 * call runs on the io scheduler, and callbacks arrive on the Android main thread.
 */
package com.rental.login.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.OrderStatus;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.login.code.ServerCode;
import com.rental.login.view.data.LoginViewData;
import com.rental.theme.model.BaseModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserOrderModel extends BaseModel {

    private LoginViewData viewData;

    public UserOrderModel(Context context) {
        super(context);
    }

    public void request(final OnGetDataListener<LoginViewData> dataListener) {
        // When the login check fails, the method returns without calling any listener method, so
        // the caller gets neither complete() nor fail().
        if (!super.validateLogined()) {
            return;
        }
        // A new view data object per call keeps results from earlier requests out of this one.
        this.viewData = new LoginViewData();
        api.loopOrderByToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderStatus>() {
            @Override
            public void onCompleted() {
                dataListener.complete();
            }

            @Override
            public void onError(Throwable e) {
                dataListener.fail(null, "");
            }

            @Override
            public void onNext(OrderStatus orderStatus) {
                if (orderStatus.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
                    // The type is copied only when it is non-null and not 1; for example, type 2
                    // sets orderType to 2, while type 1 or null leaves orderType at its initial
                    // value. The order id is copied in every success case.
                    if (orderStatus.getPayload().getType() != null && orderStatus.getPayload().getType() != 1) {
                        viewData.orderType = orderStatus.getPayload().getType();
                    }
                    viewData.orderId = orderStatus.getPayload().getOrderId();
                    dataListener.success(viewData);
                }else {
                    // On a non-success code the listener gets the new, unfilled view data and an
                    // empty message.
                    dataListener.fail(viewData,"");
                }
            }
        });
    }
}
