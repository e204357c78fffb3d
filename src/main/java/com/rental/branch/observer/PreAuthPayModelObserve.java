/*
 * Handles a pre-authorisation payment response. It gives the listener success on code 0 and
 * failure with the response otherwise, and always reports the response code and message to
 * DataGrabHandler. Transport errors only fail the listener and are not reported.
 */
package com.rental.branch.observer;

import com.soltevio.netmodule.bean.branch.PreAuthResultData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.observer.BaseObserver;

/**
 * 预授权请求简单封装
 */
public class PreAuthPayModelObserve extends BaseObserver<PreAuthResultData> {

    /**
     * 请求后返回结果回调
     */
    private OnGetDataListener<PreAuthResultData> listener;

    public PreAuthPayModelObserve(OnGetDataListener<PreAuthResultData> listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onHandle(PreAuthResultData preAuthResultData, String msg) {
        try {
            // A non-zero code fails the listener but still passes the response, so callers can
            // read its details.
            if (preAuthResultData.getCode() != 0) {
                listener.fail(preAuthResultData, msg);
            } else {
                listener.success(preAuthResultData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.fail(null, "");
        } finally {
            // Runs after success, failure or a caught exception. It records the response's own
            // code together with the server's msg.
            DataGrabHandler.getInstance().clickAuthNowForResult(preAuthResultData.getCode(), msg);
        }
    }

    /**
     * Left empty, so this observer never calls the listener's complete callback.
     */
    @Override
    public void onCompleted() {

    }

}
