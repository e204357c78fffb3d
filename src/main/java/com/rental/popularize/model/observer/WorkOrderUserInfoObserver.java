/*
 * Adapts a BffBaseObserver stream of WorkOrderUserInfoData to an OnGetDataListener. Completion is
 * forwarded as complete(), and errors as fail(null, ""). Each handled response goes to success or
 * fail depending on whether the data and its payload are non-null and its code equals
 * ServerCode.CODE_SUCCESS.
 */
package com.rental.popularize.model.observer;

import com.soltevio.netmodule.bean.user.WorkOrderUserInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.error.ServerCode;

public class WorkOrderUserInfoObserver extends BffBaseObserver<WorkOrderUserInfoData> {

    private OnGetDataListener<WorkOrderUserInfoData> listener;


    public WorkOrderUserInfoObserver(OnGetDataListener<WorkOrderUserInfoData>listener){
        this.listener=listener;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The throwable is only printed; the listener receives null data and an empty message.
        listener.fail(null,"");
    }

    @Override
    public void onHandle(WorkOrderUserInfoData workOrderUserInfoData, String msg) {
        if (isRequestSuccess(workOrderUserInfoData)) {
            listener.success(workOrderUserInfoData);
        } else {
            listener.fail(null,msg);
        }
    }

    /**
     * 判断数据返回内容
     */
    private boolean isDataSuccess(WorkOrderUserInfoData workOrderUserInfoData) {
        return JudgeNullUtil.isObjectNotNull(workOrderUserInfoData) && JudgeNullUtil.isObjectNotNull(workOrderUserInfoData.getPayload());
    }

    /**
     * 判断网络请求结果
     */
    private boolean isRequestSuccess(WorkOrderUserInfoData workOrderUserInfoData) {
        // The checks short-circuit, so a null response or null payload fails before getCode() is
        // read. A response whose code matches but whose payload is null still goes to fail.
        return isDataSuccess(workOrderUserInfoData) && workOrderUserInfoData.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }
}
