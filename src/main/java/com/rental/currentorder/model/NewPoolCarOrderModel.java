/*
 * Sends a request to ignore a car-sharing match for an order and reports the outcome to the
 * caller's listener. The request is subscribed on the io scheduler and its result is delivered on
 * the Android main thread, so listener callbacks can touch the UI. Success or failure is decided
 * from the server code carried in the response.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPoolCarOrderModel extends BaseModel{

    public NewPoolCarOrderModel(Context context) {
        super(context);
    }

    /**
     * 忽略拼车匹配
     * @param usersOrderNo 订单ID
     * @param matchId      matchId
     * @param listener     结果回调
     */
    public void ignoreShareCarMatch(String usersOrderNo, Long matchId,
                                    final OnGetDataListener<EmptyData> listener) {
        api.ignoreShareCarMatch(usersOrderNo, matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<EmptyData>() {
                    // Transport or parsing failures reach the listener as fail with an empty
                    // message, which sets them apart from server-code failures that carry the code
                    // as text.
                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");

                    }

                    @Override
                    public void onHandle(EmptyData emptyData, String msg) {
                        // A success code reaches the listener through success. Any other code is
                        // reported through fail with the code as text.
                        if (ServerCode.CODE_SUCCESS.getCode() == emptyData.getCode()) {
                            listener.success(emptyData);
                        } else {
                            listener.fail(null, String.valueOf(emptyData.getCode()));
                        }
                    }


                    // Nothing happens on completion, so this class never calls listener.complete.
                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
