/*
 * Checks the feature-switch section of an app boot response and, if it is valid, passes the whole
 * boot response on. Only the FutureSwitch part is inspected: it must be present, have a payload
 * and carry CODE_SUCCESS. A null boot response fails with null data, while an invalid switch fails
 * with the boot response itself.
 */
package com.rental.deta.observer;

import com.soltevio.netmodule.bean.app.AppBootData;
import com.soltevio.netmodule.bean.map.FutureSwitch;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;

public class FutureSwitchObserver implements Observer<AppBootData> {

    private OnGetDataListener<AppBootData> listener;

    public FutureSwitchObserver(OnGetDataListener<AppBootData> listener) {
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
    public void onNext(AppBootData data) {
        if (data == null) {
            listener.fail(null, "");
            // Returning here keeps getFutureSwitch from being called on a null response.
            return;
        }
        FutureSwitch fs = data.getFutureSwitch();
        if (isRequestSuccess(fs)) {
            listener.success(data);
        } else {
            listener.fail(data, "");
        }
    }

    private boolean isDataSuccess(FutureSwitch data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    private boolean isRequestSuccess(FutureSwitch data) {
        return isDataSuccess(data) && (ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS);
    }
}
