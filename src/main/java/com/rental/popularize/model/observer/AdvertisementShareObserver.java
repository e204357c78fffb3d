/*
 * Passes prepared share data straight through to the listener. Each emitted item goes to success,
 * completion goes to complete, and an error goes to fail with the exception's message.
 */
package com.rental.popularize.model.observer;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.data.ShareConvertData;

import rx.Observer;

/**
 * Title: AdvertisementShareObserver
 * <p>
 * Description:广告分享监听器
 */
public class AdvertisementShareObserver implements Observer<ShareConvertData> {
    private OnGetDataListener<ShareConvertData> mListener;
    private Context mContext;

    public AdvertisementShareObserver(OnGetDataListener<ShareConvertData> listener, Context context) {
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        // Throwable.getMessage can return null, so the listener's message may be null here rather
        // than empty.
        mListener.fail(null, e.getMessage());
    }

    @Override
    public void onNext(ShareConvertData shareConvertData) {
        mListener.success(shareConvertData);
    }
}
