/*
 * Handles a vehicle purchase response by passing only its payload to the listener. The response
 * counts as successful only when it is non-null, has a payload and carries CODE_SUCCESS. Anything
 * else, including a stream error, reports fail with null data.
 */
package com.rental.deta.observer;

import com.soltevio.netmodule.bean.order.BuyVehicleData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class BuyVehicleObserver extends BaseObserver<BuyVehicleData> {
    private OnGetDataListener<BuyVehicleData.PayloadBean> mListener;

    public BuyVehicleObserver(OnGetDataListener<BuyVehicleData.PayloadBean> listener) {
        this.mListener = listener;
    }

    @Override
    public void onCompleted() {
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        mListener.fail(null, "");
    }

    @Override
    public void onHandle(BuyVehicleData data, String message) {
        if (isRequestSuccess(data)) {
            mListener.success(data.getPayload());
        } else {
            // The message given to onHandle is forwarded here, whereas onError sends an empty
            // string.
            mListener.fail(null, message);
        }
    }

    private boolean isRequestSuccess(BuyVehicleData data) {
        return JudgeNullUtil.isObjectNotNull(data)
                && JudgeNullUtil.isObjectNotNull(data.getPayload())
                && (ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS);
    }
}
