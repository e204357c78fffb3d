/*
 * Handles the server's answer to confirming a pre-authorisation payment. It forwards the response
 * to the listener as success on code 0 and as failure otherwise, and reports every outcome to
 * DataGrabHandler. Transport errors are reported with the theme module's inner-error code and
 * message.
 */
package com.rental.branch.observer;

import com.soltevio.netmodule.bean.branch.ConfirmPreAuthResultData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BaseObserver;

/**
 * 预授权确认结果回调
 */
public class ConfirmPreAuthPayModelObserve extends BaseObserver<ConfirmPreAuthResultData> {

    /**
     * 简单封装
     */
    private ConfirmPreAuthResultData viewResult;
    /**
     * 请求后返回结果回调
     */
    private OnGetDataListener<ConfirmPreAuthResultData> listener;

    public ConfirmPreAuthPayModelObserve(OnGetDataListener<ConfirmPreAuthResultData> listener) {
        this.viewResult = new ConfirmPreAuthResultData();
        this.listener = listener;
    }

    /**
     * Left empty, so the listener's complete callback is never called by this observer.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
        // The listener is told first, then the failure is recorded with the inner-error code and
        // message.
        DataGrabHandler.getInstance().clickAuthNowForResult(ServerCode.CODE_INNER_ERROR.getCode(), ServerCode.CODE_INNER_ERROR.getMessage());
    }

    @Override
    public void onHandle(ConfirmPreAuthResultData confirmPreAuthResultData, String msg) {
        try {
            // Only code 0 counts as success; any other code fails the listener with the full
            // response, so callers can still read its fields.
            if (confirmPreAuthResultData.getCode() == 0) {
                listener.success(confirmPreAuthResultData);
            } else {
                listener.fail(confirmPreAuthResultData, msg);
            }
            // The recorded message comes from the branch module's ServerCode for the response
            // code, not from the server's msg.
            DataGrabHandler.getInstance().clickAuthNowForResult(confirmPreAuthResultData.getCode(),
                    com.rental.branch.code.ServerCode.get(confirmPreAuthResultData.getCode()).getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            listener.fail(null, "");
        }
    }
}
