/*
 * Forwards the result of a turn-off-reminder request to an OnGetDataListener. CODE_SUCCESS goes to
 * success, and any other code goes to fail together with the data and the error message supplied
 * by BffBaseObserver.
 */
package com.rental.branch.observer;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.branch.VehicleRemindTurnOffData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;

public class VehicleRemindTurnOffObserver extends BffBaseObserver<VehicleRemindTurnOffData> {
    private OnGetDataListener<VehicleRemindTurnOffData> listener;

    public VehicleRemindTurnOffObserver(OnGetDataListener<VehicleRemindTurnOffData> listener) {
        this.listener = listener;
    }

    /**
     * Completion is not forwarded, so this observer never calls listener.complete.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Stream errors reach fail with no data and an empty message, unlike onHandle failures,
        // which carry both.
        listener.fail(null,"");
    }

    @Override
    public void onHandle(VehicleRemindTurnOffData data, String errMsg) {
        //判断请求成功
        if (isRequestSuccess(data)) {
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
}
