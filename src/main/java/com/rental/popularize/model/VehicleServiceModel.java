/*
 * Sends the vehicle-service work-order requests: the paged list, a detail, the vehicles of a
 * rental shop, the user tied to a vehicle, and creating and cancelling orders. Every request
 * except the shop vehicle list carries a "current-city" header, which getCityHeader builds from
 * shared preferences at call time, so a city switch applies to the next request. All calls
 * subscribe on the IO scheduler and deliver on the main thread through a request-specific
 * observer. That observer passes the typed result to the caller's listener.
 */
package com.rental.popularize.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.popularize.CancelWorkOrderParameter;
import com.soltevio.netmodule.bean.popularize.WorkOrderCreateParameter;
import com.soltevio.netmodule.bean.user.WorkOrderDetailData;
import com.soltevio.netmodule.bean.user.WorkOrderListData;
import com.soltevio.netmodule.bean.user.WorkOrderUserInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.bean.VehicleVnoBean;
import com.rental.popularize.model.observer.VehicleServiceVListObserver;
import com.rental.popularize.model.observer.WorkOrderCancelObserver;
import com.rental.popularize.model.observer.WorkOrderCreateObserver;
import com.rental.popularize.model.observer.WorkOrderDetailObserver;
import com.rental.popularize.model.observer.WorkOrderListObserver;
import com.rental.popularize.model.observer.WorkOrderUserInfoObserver;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能：车务服务
 */
public class VehicleServiceModel extends BaseModel {

    public VehicleServiceModel(Context context) {
        super(context);
    }

    /**
     * 功    能： 展示车辆车务工单列表功能
     * @param pageSize 个数
     * @param currentPage 页数
     * @param cityId 城市ID
     * @param listener 监听器
     */
    public void requestWorkOrderList(int pageSize, int currentPage, String cityId, final OnGetDataListener<WorkOrderListData> listener) {

        // Paging values are sent as decimal strings; for example pageSize 20 and currentPage 1
        // become "20" and "1". The cityId parameter comes from the caller, while the header's city
        // comes from preferences, so the two can differ.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", Integer.toString(pageSize));
        params.put("currentPage", Integer.toString(currentPage));
        // 103：车务工单类型
        params.put("workType", "103");
        params.put("cityId", cityId);

        // getCityHeader runs here on the calling thread, before the request is scheduled.
        api.getWorkOrderList(getCityHeader(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WorkOrderListObserver(listener));
    }

    /**
     * 功    能：展示车辆车务工单详情
     * @param workOrderId 工单ID
     * @param listener 车务工单详情监听器
     */
    public void requestWorkOrderDetail(String workOrderId, final OnGetDataListener<WorkOrderDetailData> listener) {

        // This is the same work type that the list request sends as "workType", here passed as an
        // int.
        api.getWorkOrderDetail(getCityHeader(), workOrderId, 103)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WorkOrderDetailObserver(listener));
    }

    /**
     * 功    能：展示分店下所有车辆
     * @param rentalShopId 分店ID
     * @param listener 车辆监听器
     */
    public void requestVehicleList(String rentalShopId, final OnGetDataListener<List<VehicleVnoBean>> listener) {

        Map<String, String> params = new HashMap<>();
        params.put("rentalShopId", rentalShopId);

        // This is the only request in the class sent without the city header; the shop ID alone
        // selects the vehicles.
        api.getAllLongVehicleByShopId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VehicleServiceVListObserver(listener));
    }

    /**
     * 功    能：展示用户信息
     * @param vehicleId 车ID
     * @param listener 信息监听器
     */
    public void requestUserInfo(int vehicleId, final OnGetDataListener<WorkOrderUserInfoData> listener) {

        // Here the vehicle is identified by an int ID, while submitWorkOrders takes a String
        // vehicleCode.
        api.getWorkOrderUserInfo(getCityHeader(), vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WorkOrderUserInfoObserver(listener));
    }

    /**
     * 功    能：提交车务工单
     * @param vehicleCode 车ID
     * @param parameter 提交工单参数
     * @param listener 提交工单请求监听器
     */
    public void submitWorkOrders(String vehicleCode,WorkOrderCreateParameter parameter, final OnGetDataListener<StringData> listener) {

        api.submitWorkOrders(getCityHeader(), vehicleCode, parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WorkOrderCreateObserver(listener));
    }

    /**
     * 功    能：取消车务工单
     * @param workOrderId 工单ID
     * @param parameter 取消工单参数
     * @param listener 取消工单请求参数
     */
    public void cancelWorkOrder(String workOrderId,CancelWorkOrderParameter parameter, final OnGetDataListener<EmptyData> listener) {

        api.cancelWorkOrder(getCityHeader(), workOrderId, parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WorkOrderCancelObserver(listener));
    }

    /**
     * Uses switch_city_id when it is non-empty, else local_city_id, else "1". Unlike the feedback
     * request there is no replacement of the "-9999" marker, so a stored "-9999" is sent as is.
     */
    private Map<String, String> getCityHeader() {
        String switchCityId = SharePreferencesUtil.get(this.context, "switch_city_id", "").toString();
        String cityId = "";
        if (TextUtils.isEmpty(switchCityId)) {
            cityId = SharePreferencesUtil.get(this.context, "local_city_id", "1").toString();
        } else {
            cityId = switchCityId;
        }

        // Each call builds a new single-entry map; for example, after the user switches to city
        // "5" the header is current-city: "5".
        Map<String, String> header = new HashMap<>();
        header.put("current-city", cityId);
        return header;
    }
}
