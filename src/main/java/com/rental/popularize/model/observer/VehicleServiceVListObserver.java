/*
 * Turns a branch vehicle list response into selectable vno beans for the listener. On a non-null
 * body with a non-null payload and the success code, each vehicle becomes a bean with its vno, its
 * vehicle id and an unchecked state, and the whole list goes to success. Otherwise fail gets the
 * message passed to onHandle. Errors are printed and reported as fail with an empty message.
 */
package com.rental.popularize.model.observer;

import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.bean.VehicleVnoBean;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.error.ServerCode;

import java.util.ArrayList;
import java.util.List;

public class VehicleServiceVListObserver extends BffBaseObserver<BranchVehicleListData> {

    private OnGetDataListener<List<VehicleVnoBean>> listener;
    /**
     * Created once and only appended to. A second successful onHandle adds its vehicles after the
     * first batch, and success receives that same growing list.
     */
    private List<VehicleVnoBean> viewDataList;

    public VehicleServiceVListObserver(OnGetDataListener<List<VehicleVnoBean>> listener) {
        this.listener = listener;
        viewDataList = new ArrayList<>();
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
    public void onHandle(BranchVehicleListData data, String msg) {
        if (isRequestSuccess(data)) {
            for (BranchVehicleListData.BranchVehicleDetail item : data.getPayload()) {
                VehicleVnoBean vnoBean = new VehicleVnoBean();
                vnoBean.setVno(item.getVno());
                vnoBean.setVehicleId(item.getVehicleId());
                // Selection starts cleared for each new bean.
                vnoBean.setChecked(false);
                viewDataList.add(vnoBean);
            }
            listener.success(viewDataList);
        } else {
            listener.fail(null, msg);
        }
    }

    private boolean isDataSuccess(BranchVehicleListData branchVehicleListData) {
        return JudgeNullUtil.isObjectNotNull(branchVehicleListData) &&
                JudgeNullUtil.isObjectNotNull(branchVehicleListData.getPayload());
    }

    private boolean isRequestSuccess(BranchVehicleListData branchVehicleListData) {
        return isDataSuccess(branchVehicleListData) && branchVehicleListData.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }
}
