/*
 * Forwards a work order detail response to the listener once it is known to be complete. A body
 * with a non-null payload and a raw code equal to the success code goes to success unchanged.
 * Anything else sends a null body and the onHandle message to fail. Errors are printed to the
 * stack trace and reported as fail with an empty message.
 */
package com.rental.popularize.model.observer;

import com.soltevio.netmodule.bean.user.WorkOrderDetailData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.error.ServerCode;

public class WorkOrderDetailObserver extends BffBaseObserver<WorkOrderDetailData> {

    private OnGetDataListener<WorkOrderDetailData> listener;

    public WorkOrderDetailObserver(OnGetDataListener<WorkOrderDetailData> listener) {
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
    public void onHandle(WorkOrderDetailData data, String msg) {
        if (isRequestSuccess(data)) {
            listener.success(data);
        } else {
            listener.fail(null, msg);
        }
    }

    private boolean isDataSuccess(WorkOrderDetailData detailData) {
        return JudgeNullUtil.isObjectNotNull(detailData) && JudgeNullUtil.isObjectNotNull(detailData.getPayload());

    }

    /**
     * Short-circuit evaluation means getPayload and getCode are only read on a non-null body.
     */
    private boolean isRequestSuccess(WorkOrderDetailData detailData) {
        return isDataSuccess(detailData) && detailData.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }
}
