/*
 * Forwards an interstitial promotion response unchanged to a listener. A response with
 * CODE_SUCCESS or CODE_NO_DATA counts as success, so a no-data reply still reaches success. Other
 * codes fail with the handler's message, and stream errors fail with an empty one.
 */
package com.rental.deta.observer;

import com.soltevio.netmodule.bean.popularize.InterstitialBean;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class InstertitialObserver extends BaseObserver<InterstitialBean> {
    private OnGetDataListener<InterstitialBean> listener;

    public InstertitialObserver(OnGetDataListener<InterstitialBean> listener) {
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
    public void onHandle(InterstitialBean data, String message) {
        if (isRequestSuccess(data)) {
            listener.success(data);
        } else {
            listener.fail(null, message);
        }
    }

    private boolean isRequestSuccess(InterstitialBean data) {

        // Either accepted code passes and no payload check is made, so the listener must handle
        // empty content itself.
        return (ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS || ServerCode.get(data.getCode()) == ServerCode.CODE_NO_DATA) && isDataSuccess(data);
    }

    private boolean isDataSuccess(InterstitialBean data) {
        return JudgeNullUtil.isObjectNotNull(data);
    }
}
