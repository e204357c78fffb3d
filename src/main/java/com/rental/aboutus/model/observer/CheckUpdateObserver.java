/*
 * An RxJava observer that forwards an app version response to an OnGetDataListener. It calls
 * complete on completion and fail(null, "") on error. It calls success only when the response is
 * non-null and its code maps to CODE_SUCCESS.
 */
package com.rental.aboutus.model.observer;

import com.soltevio.netmodule.bean.system.AppVersion;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;

public class CheckUpdateObserver implements Observer<AppVersion>{
    private OnGetDataListener<AppVersion> listener;

    public CheckUpdateObserver(OnGetDataListener<AppVersion> listener) {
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
    public void onNext(AppVersion appVersion) {
        // A non-success response calls neither success nor fail. The listener then receives only
        // complete.
        if(isRequestSuccess(appVersion)){
            listener.success(appVersion);
        }
    }

    private boolean isRequestSuccess(AppVersion appVersion){
        return JudgeNullUtil.isObjectNotNull(appVersion)
                && ServerCode.get(appVersion.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
