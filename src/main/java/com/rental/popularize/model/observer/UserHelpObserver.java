/*
 * Passes a user help string response to the listener when it is complete and successful: the body
 * and its payload must both be non-null, and the raw code must equal the success code. Otherwise
 * fail gets a null body and the message supplied to onHandle. Errors give fail with an empty
 * message, and completion is forwarded.
 */
package com.rental.popularize.model.observer;

import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.error.ServerCode;

public class UserHelpObserver extends BffBaseObserver<StringData> {

    private OnGetDataListener<StringData> listener;

    public UserHelpObserver(OnGetDataListener<StringData> listener) {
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
    public void onHandle(StringData data, String msg) {
        if (isRequestSuccess(data)) {
            listener.success(data);
        } else {
            listener.fail(null, msg);
        }
    }

    private boolean isDataSuccess(StringData stringData) {
        return JudgeNullUtil.isObjectNotNull(stringData) && JudgeNullUtil.isObjectNotNull(stringData.getPayload());
    }

    /**
     * The null checks run first, so getCode is never called on a null body.
     */
    private boolean isRequestSuccess(StringData stringData) {
        return isDataSuccess(stringData) && stringData.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }
}
