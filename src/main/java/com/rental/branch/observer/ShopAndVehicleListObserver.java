/*
 * Handles the combined branch-detail and vehicle-list response, and reports success whenever the
 * branch part returned CODE_SUCCESS. A no-data answer for the vehicle part is turned into an empty
 * list. BranchBaseObserver calls onHandle with the data and a ServerCode, and the Context is kept
 * only to resolve that code's message when the call fails.
 */
package com.rental.branch.observer;

import android.content.Context;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.observer.base.BranchBaseObserver;
import com.rental.branch.view.data.ShopAndVehicleData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;

public class ShopAndVehicleListObserver extends BranchBaseObserver<ShopAndVehicleData> {
    private Context mContext;
    private OnGetDataListener<ShopAndVehicleData> mListener;

    public ShopAndVehicleListObserver(Context context, OnGetDataListener<ShopAndVehicleData> listener) {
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
    public void onHandle(ShopAndVehicleData data, ServerCode code) {
        //判断网点请求成功
        if (isRequestSuccess(data.shopInfoData)) {
            //车辆信息返回数据为空
            if (isRequestEmptyData(data.vehicleData)){
                // When the vehicle part reports CODE_NO_DATA, its code is kept but its payload is
                // replaced with an empty ArrayList, so the listener receives a list.
                data.vehicleData.setCode(data.vehicleData.getCode());
                data.vehicleData.setPayload(new ArrayList<>());
            }
            // This is reached for any vehicle outcome, including a vehicle-side error code, as
            // long as the branch part succeeded.
            mListener.success(data);
        } else {
            //失败
            mListener.fail(null,code.getMessage(mContext));
        }
    }

    /**
     * 判断网点详情数据是否有效
     */
    private boolean isRequestSuccess(ResponseDataBean bean) {
        // A null bean counts as failure, so onHandle goes to fail instead of reading a code from
        // it.
        return JudgeNullUtil.isObjectNotNull(bean) && ServerCode.get(bean.getCode()) == ServerCode.CODE_SUCCESS;
    }

    /**
     * 判断车辆数据是否为空
     */
    private boolean isRequestEmptyData(BranchVehicleListData vehicleListData) {
        // This is true only for a non-null vehicle part whose code maps to CODE_NO_DATA.
        return JudgeNullUtil.isObjectNotNull(vehicleListData) && ServerCode.get(vehicleListData.getCode()) == ServerCode.CODE_NO_DATA;
    }
}
