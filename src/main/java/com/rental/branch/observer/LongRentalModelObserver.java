/*
 * Reports a long-rental order response as success only when its code equals the branch module's
 * success code, passing the server message on failure.
 */
package com.rental.branch.observer;

import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.code.ServerCode;
import com.rental.theme.observer.BffBaseObserver;

public class LongRentalModelObserver extends BffBaseObserver<StringData> {

    private OnGetDataListener<StringData> listener;

    public LongRentalModelObserver(OnGetDataListener<StringData> listener) {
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
    public void onHandle(StringData mData, String msg) {
        // Success passes on the whole StringData; any other code gives a failure with no data and
        // the server's message.
        if (mData.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
            listener.success(mData);
        } else {
            listener.fail(null, msg);
        }
    }
}
