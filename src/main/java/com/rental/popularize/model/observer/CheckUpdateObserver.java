/*
 * Forwards an app version response to the listener only when the body is non-null and its code
 * maps to success. Any other response produces no callback at all. An error gives fail with a null
 * body, and completion is not forwarded.
 */
package com.rental.popularize.model.observer;

import com.soltevio.netmodule.bean.system.AppVersion;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;

public class CheckUpdateObserver implements Observer<AppVersion> {
    private com.soltevio.netmodule.client.OnGetDataListener<AppVersion> listener;

    public CheckUpdateObserver(OnGetDataListener<AppVersion> listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onNext(AppVersion v) {
        if (isRequestSuccess(v)) {
            listener.success(v);
        }
    }

    //成功
    private boolean isRequestSuccess(AppVersion carList) {
        return JudgeNullUtil.isObjectNotNull(carList) && ServerCode.get(carList.getCode()) == ServerCode.CODE_SUCCESS;
    }

}
