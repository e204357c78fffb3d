/*
 * Forwards a payment call that returns EmptyData to the listener. Code 0 goes to success with the
 * same object, and any other code goes to fail with the server description. Transport errors call
 * fail(null, "").
 */
package com.rental.pay.observe;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BaseObserver;

public class OfficialPayModelObserve extends BaseObserver<EmptyData> {

    private static final String TAG = "OfficialPayModelObserve";

    private Context context;
    private OnGetDataListener<EmptyData> listener;

    public OfficialPayModelObserve(Context context, OnGetDataListener<EmptyData> listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onHandle(EmptyData data, String desc) {
        // Requires a non-null reply, since its code is read directly.
        if (data.getCode() == 0) {
            listener.success(data);
        } else {
            listener.fail(null, desc);
        }
    }
}
