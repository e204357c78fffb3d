/*
 * Reports whether cancelling a work order succeeded. A non-null body with the success code goes to
 * success. Any other body, including null, goes to fail together with the message given to
 * onHandle. Errors are printed and sent to fail with a null body.
 */
package com.rental.popularize.model.observer;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.error.ServerCode;

public class WorkOrderCancelObserver extends BffBaseObserver<EmptyData> {

    private OnGetDataListener<EmptyData> listener;

    public WorkOrderCancelObserver(OnGetDataListener<EmptyData> listener) {
        this.listener = listener;
    }


    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        listener.fail(null, "");
    }

    @Override
    public void onHandle(EmptyData data, String msg) {
        if (isRequestSuccess(data)) {
            listener.success(data);
        } else {
            // The failing body is passed along as it is, so fail may receive null.
            listener.fail(data, msg);
        }
    }

    /**
     * Only the body itself is checked here, not a payload, unlike the create and detail observers.
     */
    private boolean isDataSuccess(EmptyData emptyData) {
        return JudgeNullUtil.isObjectNotNull(emptyData);
    }

    private boolean isRequestSuccess(EmptyData emptyData) {
        return isDataSuccess(emptyData) && emptyData.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }
}
