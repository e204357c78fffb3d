/*
 * Fetches the charge orders for one car id, converts the response with MyOrderChargeConvert and
 * reports the view data to the listener on the main thread. The subscription is added to the
 * caller's CompositeSubscription, so the caller can cancel it along with its other requests. Each
 * failure case reports fail(null, ""), whatever went wrong.
 */
package com.rental.histotyorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.HistoryChargeOrderData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.model.data.MyOrderChargeConvert;
import com.rental.histotyorder.view.data.MyOrderChargeViewData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyChargeOrderModel extends BaseModel {

    /**
     * One converter instance is reused for every response this model handles.
     */
    private MyOrderChargeConvert convert = new MyOrderChargeConvert();

    public MyChargeOrderModel(Context context) {
        super(context);
    }

    public void request(CompositeSubscription mCompositeSubscription, final OnGetDataListener<MyOrderChargeViewData> listener, String carId) {
        // The subscription is added to the caller's composite; clearing it cancels the request
        // before the listener is called.
        mCompositeSubscription.add(api.getChargeOrder(
                carId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HistoryChargeOrderData>() {
            @Override
            public void onCompleted() {
                // In RxJava 1, onCompleted does not follow onError, so complete() is called only
                // after a request that did not error.
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(HistoryChargeOrderData historyChargeOrderData) {
                if (isRequestSuccess(historyChargeOrderData)) {
                    listener.success(convert.covertData(historyChargeOrderData));
                } else {
                    listener.fail(null, "");
                }
            }
        }));
    }

    private static boolean isDataSuccess(HistoryChargeOrderData historyChargeOrderData) {
        return JudgeNullUtil.isObjectNotNull(historyChargeOrderData) && JudgeNullUtil.isObjectNotNull(historyChargeOrderData.getPayload());
    }

    /**
     * A response is accepted only when it and its payload are non-null and its code equals
     * CODE_SUCCESS; otherwise onNext reports fail(null, "").
     */
    private static boolean isRequestSuccess(HistoryChargeOrderData historyChargeOrderData) {
        return isDataSuccess(historyChargeOrderData) && historyChargeOrderData.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

}
