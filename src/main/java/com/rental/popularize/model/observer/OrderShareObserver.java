/*
 * Signals the listener once an order share call finishes, whatever the outcome: onHandle and
 * onError both call success with null, and completion is forwarded. The response body and its
 * ServerCode are never read, so the listener cannot tell success from failure through this
 * observer.
 */
package com.rental.popularize.model.observer;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.model.observer.base.ShareBaseObserver;
import com.rental.theme.error.ServerCode;

public class OrderShareObserver extends ShareBaseObserver<EmptyData> {
    private OnGetDataListener<EmptyData> mListener;
    private Context mContext;

    public OrderShareObserver(OnGetDataListener<EmptyData> listener, Context context) {
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        mListener.success(null);
    }

    @Override
    public void onHandle(EmptyData emptyData, ServerCode serverCode) {
        mListener.success(null);
    }

}
