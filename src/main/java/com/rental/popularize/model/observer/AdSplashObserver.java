/*
 * Turns the splash advertisement response into listener callbacks. A non-null body whose code maps
 * to success or to no-data is passed to success, and anything else goes to fail with the message
 * given to onHandle. Stream errors are forwarded as fail and completion as complete.
 */
package com.rental.popularize.model.observer;

import com.soltevio.netmodule.bean.app.SplashAdInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class AdSplashObserver extends BffBaseObserver<SplashAdInfoData> {
    private OnGetDataListener<SplashAdInfoData> mListener;

    public AdSplashObserver(OnGetDataListener<SplashAdInfoData> listener) {
        this.mListener = listener;
    }

    @Override
    public void onCompleted() {
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        // The exception is dropped, and the listener gets a null body and an empty message.
        mListener.fail(null, "");
    }

    @Override
    public void onHandle(SplashAdInfoData data, String msg) {
        if (isRequestSuccess(data)) {
            mListener.success(data);
        } else {
            mListener.fail(null, msg);
        }
    }

    /**
     * CODE_NO_DATA is accepted as well as CODE_SUCCESS, so the listener's success must cope with
     * whatever body that code arrives with.
     */
    private boolean isRequestSuccess(SplashAdInfoData data) {
        return JudgeNullUtil.isObjectNotNull(data)
                && (ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS || ServerCode.get(data.getCode()) == ServerCode.CODE_NO_DATA);
    }
}
