/*
 * Passes a version-check response to the listener only when it is non-null and its code maps to
 * success.
 */
package com.rental.map.observer;

import com.soltevio.netmodule.bean.system.AppVersion;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;

public class CheckUpdateObserver implements Observer<AppVersion> {

    private OnGetDataListener<AppVersion> listener;

    public CheckUpdateObserver(OnGetDataListener<AppVersion> onGetDataListener) {
        this.listener = onGetDataListener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any stream error reports failure with a null first argument and empty text.
        listener.fail(null, "");
    }

    @Override
    public void onNext(AppVersion appVersion) {
        // A null or non-success response calls neither success nor fail.
        if (isRequestSuccess(appVersion)) {
            listener.success(appVersion);
        }
    }

    private boolean isRequestSuccess(AppVersion appVersion) {
        return JudgeNullUtil.isObjectNotNull(appVersion) && ServerCode.get(appVersion.getCode()) == ServerCode.CODE_SUCCESS;
    }

}
