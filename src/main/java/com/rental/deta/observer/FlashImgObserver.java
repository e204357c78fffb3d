/*
 * Passes a splash image response whole to the listener, built on BffBaseObserver rather than
 * BaseObserver. CODE_NO_DATA also counts as success here, so the listener may receive a response
 * without a payload and must check that itself.
 */
package com.rental.deta.observer;

import com.soltevio.netmodule.bean.system.FlashImgData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class FlashImgObserver extends BffBaseObserver<FlashImgData> {

    private OnGetDataListener<FlashImgData> mListener;

    public FlashImgObserver(OnGetDataListener<FlashImgData> listener) {
        this.mListener = listener;
    }

    @Override
    public void onCompleted() {
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        mListener.fail(null, "");
    }

    @Override
    public void onHandle(FlashImgData data, String message) {
        if (isRequestSuccess(data)) {
            mListener.success(data);
        } else {
            mListener.fail(null, message);
        }
    }

    private boolean isRequestSuccess(FlashImgData data) {
        // The null check comes first, so a null response short-circuits before getCode is called;
        // the two code tests are grouped so that either code passes.
        return JudgeNullUtil.isObjectNotNull(data) && (ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS
                || ServerCode.get(data.getCode()) == ServerCode.CODE_NO_DATA);
    }
}
