/*
 * Forwards the result of a turn-on-reminder request to an OnGetDataListener, treating both
 * CODE_SUCCESS and CODE_NOT_ERROR as success. Any other code goes to fail with the data and the
 * error message from BffBaseObserver, and completion is never forwarded to the listener.
 */
package com.rental.branch.observer;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.branch.VehicleRemindTurnOnData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;

public class VehicleRemindTurnOnObserver extends BffBaseObserver<VehicleRemindTurnOnData> {
    private OnGetDataListener<VehicleRemindTurnOnData> listener;

    public VehicleRemindTurnOnObserver(OnGetDataListener<VehicleRemindTurnOnData> listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Stream errors carry no data and an empty message to the listener.
        listener.fail(null,"");
    }

    @Override
    public void onHandle(VehicleRemindTurnOnData data, String errMsg) {
        //判断请求成功
        if (isRequestSuccess(data)) {
            listener.success(data);
        } else if (isRequestNotError(data)) {
            listener.success(data);
        } else {
            listener.fail(data,errMsg);
        }
    }

    /**
     * 判断请求是否成功
     */
    private boolean isRequestSuccess(ResponseDataBean bean) {
        return ServerCode.get(bean.getCode()) == ServerCode.CODE_SUCCESS;
    }

    /**
     * 判断返回码是否为CODE_NOT_ERROR
     */
    private boolean isRequestNotError(ResponseDataBean bean) {
        return ServerCode.get(bean.getCode()) == ServerCode.CODE_NOT_ERROR;
    }
}
