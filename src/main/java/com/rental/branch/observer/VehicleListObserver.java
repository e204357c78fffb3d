/*
 * Reports a branch vehicle-list response to an OnGetDataListener. CODE_SUCCESS passes through
 * unchanged, and CODE_NO_DATA becomes a success with an empty payload. Any other code, or null
 * data, fails with the message of the ServerCode that BranchBaseObserver hands in, resolved with
 * the stored Context.
 */
package com.rental.branch.observer;

import android.content.Context;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.observer.base.BranchBaseObserver;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;

public class VehicleListObserver extends BranchBaseObserver<BranchVehicleListData> {
    private Context mContext;
    private OnGetDataListener<BranchVehicleListData> mListener;

    public VehicleListObserver(Context context, OnGetDataListener<BranchVehicleListData> listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onCompleted() {
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        mListener.fail(null,"");
    }

    @Override
    public void onHandle(BranchVehicleListData data, ServerCode code) {
        //判断请求成功
        if (isRequestSuccess(data)) {
            // Success is checked first, and the return keeps the no-data and fail branches from
            // also firing.
            mListener.success(data);
            return;
        }
        //判断请求车辆为空
        if (isRequestEmptyData(data)) {
            // The no-data case reaches the listener with an empty list instead of the payload the
            // server sent.
            data.setPayload(new ArrayList<>());
            mListener.success(data);
            return;
        }
        //失败
        mListener.fail(null,code.getMessage(mContext));
    }

    /**
     * 判断车辆数据是否有效
     */
    private boolean isRequestSuccess(ResponseDataBean bean) {
        return JudgeNullUtil.isObjectNotNull(bean) && ServerCode.get(bean.getCode()) == ServerCode.CODE_SUCCESS;
    }

    /**
     * 判断车辆数据是否为空
     */
    private boolean isRequestEmptyData(BranchVehicleListData vehicleListData) {
        // This is null-safe like isRequestSuccess, so null data fails both checks and ends in
        // listener.fail.
        return JudgeNullUtil.isObjectNotNull(vehicleListData) && ServerCode.get(vehicleListData.getCode()) == ServerCode.CODE_NO_DATA;
    }
}
