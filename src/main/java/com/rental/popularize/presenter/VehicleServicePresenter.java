/*
 * Forwards work-order and vehicle requests from the UI to a VehicleServiceModel built for the same
 * Context, adding a city id where the request needs one. The city id comes from shared
 * preferences. A stored switched city is used when present. Otherwise the local city is used,
 * falling back to "1". The list request wraps the view in a VehicleServiceHistoryListListener, and
 * the other calls pass the caller's listener through unchanged.
 */
package com.rental.popularize.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.popularize.CancelWorkOrderParameter;
import com.soltevio.netmodule.bean.popularize.WorkOrderCreateParameter;
import com.soltevio.netmodule.bean.user.WorkOrderDetailData;
import com.soltevio.netmodule.bean.user.WorkOrderUserInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.bean.VehicleVnoBean;
import com.rental.popularize.model.VehicleServiceModel;
import com.rental.popularize.presenter.listener.VehicleServiceHistoryListListener;
import com.rental.popularize.view.IVehicleServiceHistoryListView;

import java.util.List;

public class VehicleServicePresenter {

    private VehicleServiceModel model;

    private Context context;

    public VehicleServicePresenter(Context context){
        this.context = context;
        model = new VehicleServiceModel(context);
    }

    /**
     * pageSize goes both to the request and to the VehicleServiceHistoryListListener that receives
     * its result.
     */
    public void getWorkOrderList(int pageNo, final int pageSize, IVehicleServiceHistoryListView view) {
        String cityIdValue = SharePreferencesUtil.get(this.context, "switch_city_id", "").toString();
        String cityId;
        // An empty switch_city_id falls back to local_city_id, which defaults to "1". Example: if
        // switch_city_id is empty and local_city_id was never stored, cityId is "1". If
        // switch_city_id is "25", cityId is "25" and local_city_id is never read.
        if (TextUtils.isEmpty(cityIdValue)) {
            cityIdValue = SharePreferencesUtil.get(this.context, "local_city_id", "1").toString();
            cityId = cityIdValue;
        } else {
            cityId = cityIdValue;
        }

        model.requestWorkOrderList(pageNo, pageSize, cityId, new VehicleServiceHistoryListListener(this.context, view, pageSize));
    }

    public void getWorkOrderDetail(String workNo, OnGetDataListener<WorkOrderDetailData> listener) {
       model.requestWorkOrderDetail(workNo, listener);
    }

    public void getVehicleList(String carName, OnGetDataListener<List<VehicleVnoBean>> listener) {
        model.requestVehicleList(carName, listener);
    }

    public void getUserInfo(int id, OnGetDataListener<WorkOrderUserInfoData> listener) {
        model.requestUserInfo(id, listener);
    }

    public void submitWorkOrders(String workNo, WorkOrderCreateParameter parameter, OnGetDataListener<StringData> listener) {
        model.submitWorkOrders(workNo, parameter, listener);
    }

    /**
     * Resolves the city id with the same preference fallback as getWorkOrderList and sends it with
     * the cancel request.
     */
    public void cancelWorkOrder(String workNo, OnGetDataListener<EmptyData> listener) {
        String cityIdValue = SharePreferencesUtil.get(this.context, "switch_city_id", "").toString();
        String cityId;
        if (TextUtils.isEmpty(cityIdValue)) {
            cityIdValue = SharePreferencesUtil.get(this.context, "local_city_id", "1").toString();
            cityId = cityIdValue;
        } else {
            cityId = cityIdValue;
        }

        CancelWorkOrderParameter parameter = new CancelWorkOrderParameter();
        parameter.setCityId(cityId);
        // Work type 103 is fixed for every cancellation made through this presenter.
        parameter.setWorkType(103);
        model.cancelWorkOrder(workNo, parameter, listener);
    }

}
