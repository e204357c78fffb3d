/*
 * Relays drive-score share data to the listener, forwarding each item to success and completion to
 * complete.
 */
package com.rental.popularize.model.observer;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.data.ShareConvertData;

import rx.Observer;

/**
 * Description: 驾驶评级的分享监听
 */
public class DriveScoreShareObserver implements Observer<ShareConvertData> {
    private OnGetDataListener<ShareConvertData> mListener;
    private Context mContext;


    public DriveScoreShareObserver(OnGetDataListener<ShareConvertData> listener, Context context) {
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are also reported through success, with null, so the listener has to treat a null
        // result as no share data rather than wait for fail.
        mListener.success(null);
    }

    @Override
    public void onNext(ShareConvertData shareConvertData) {
        mListener.success(shareConvertData);
    }


}
