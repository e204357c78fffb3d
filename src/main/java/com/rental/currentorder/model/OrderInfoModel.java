/*
 * Loads the current rental order and hands it to OrderInfoZipModel, which makes the follow-up
 * requests and builds the list items shown to the user. The three order methods make the same
 * first request. When the server code is success, each stores the city id and order id in shared
 * preferences, then picks a zipModel method from the end shop id. They differ only in that choice.
 * PayOrderModel later reads those stored ids. A separate method fetches a vehicle's live location,
 * and setApi swaps the API this class uses.
 */
package com.rental.currentorder.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.order.NewV4RentalCurrentOrderInfoData;
import com.soltevio.netmodule.bean.order.VehicleLocationData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 说明：订单详情 数据处理层
 *
 */

public class OrderInfoModel extends BaseOrderModel {
    /**
     * Kept only to build zipModel in the constructor; saveCityId and saveOrderId use the inherited
     * context instead.
     */
    private Context mContext;
    /**
     * Makes the zipped follow-up requests and passes converted results straight to the listener
     * given to this class's methods.
     */
    private OrderInfoZipModel zipModel;
    /**
     * A rental shop id equal to "0" marks an order without an end shop.
     */
    private static final String NO_END_SHOP="0";




    public OrderInfoModel(Context context) {
        super(context);
        mContext=context;
        zipModel=new OrderInfoZipModel(mContext);
    }


    /**
     * 获取 行驶中
     * @param listener
     */


    public void requestV4ReturnVehicle(final OnGetDataListener<List<BaseSlideListItemData>> listener) {
        // Returning-vehicle view: fetch on the io scheduler, deliver on the main thread.
        api.getV4CurrentRentalOrderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewV4RentalCurrentOrderInfoData>() {
                    @Override
                    public void onCompleted() {
                        // Fires when this first request ends. The follow-up zip started in onNext
                        // runs on its own, so listener.complete can arrive before that request's
                        // success or fail.
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(NewV4RentalCurrentOrderInfoData orderInfoData) {
                        // Maps the raw code to a ServerCode constant, so the check below is an
                        // identity comparison.
                        ServerCode code=ServerCode.get(orderInfoData.getCode());
                        if (code==ServerCode.CODE_SUCCESS){
                            // Stored before branching, so the ids are saved even if the follow-up
                            // request later fails.
                            saveCityId(orderInfoData);
                            saveOrderId(orderInfoData);
                            // Here only the exact string "0" selects the no-end-shop path. An
                            // empty id goes to requestWithEndShopV4, unlike the other two order
                            // methods.
                            if (NO_END_SHOP.equals(orderInfoData.getPayload().getEndBranchData().getRentalShopId())){
                                zipModel.requestWithOutEndShopV4(listener,orderInfoData);
                            }else {
                                zipModel.requestWithEndShopV4(listener,orderInfoData);
                            }
                        }else{
                            //请求失败
                            listener.fail(null,String.valueOf(orderInfoData.getCode()));
                        }
                    }
                });
    }

    /**
     * 获取 预定中
     * @param listener
     */

    public void requestV4TakeVehicle(final OnGetDataListener<List<BaseSlideListItemData>> listener) {
        // Reservation view: the same current-order request as requestV4ReturnVehicle.
        api.getV4CurrentRentalOrderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewV4RentalCurrentOrderInfoData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(NewV4RentalCurrentOrderInfoData orderInfoData) {
                        ServerCode code=ServerCode.get(orderInfoData.getCode());
                        if (code==ServerCode.CODE_SUCCESS){
                            saveCityId(orderInfoData);
                            saveOrderId(orderInfoData);
                            // Both "0" and an empty or null id count as no end shop. For example,
                            // "" goes to requestWithOutEndShopV4 and "12" goes to
                            // requestWithEndShopV4.
                            if (NO_END_SHOP.equals(orderInfoData.getPayload().getEndBranchData().getRentalShopId())
                                    ||TextUtils.isEmpty(orderInfoData.getPayload().getEndBranchData().getRentalShopId())){
                                zipModel.requestWithOutEndShopV4(listener,orderInfoData);
                            }else {
                                zipModel.requestWithEndShopV4(listener,orderInfoData);
                            }
                        }else {
                            //获取失败
                            listener.fail(null,String.valueOf(orderInfoData.getCode()));
                        }
                    }
                });

    }
    /**
     * 获取 详情中适用于
     * @param listener
     */
    public void requestV4BffOrderInfo(final OnGetDataListener<List<BaseSlideListItemData>> listener) {
        // Detail view: the same request, but the follow-ups chosen below also fetch real-time fee
        // data.
        api.getV4CurrentRentalOrderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewV4RentalCurrentOrderInfoData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {

                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(NewV4RentalCurrentOrderInfoData orderInfoData) {
                        ServerCode code=ServerCode.get(orderInfoData.getCode());
                        if (code==ServerCode.CODE_SUCCESS){
                            //请求成功
                            saveCityId(orderInfoData);
                            saveOrderId(orderInfoData);
                            if (NO_END_SHOP.equals(orderInfoData.getPayload().getEndBranchData().getRentalShopId()) ||
                                    TextUtils.isEmpty(orderInfoData.getPayload().getEndBranchData().getRentalShopId())){
                                // Without an end shop the real-time variant is used; with one,
                                // requestWithRealTimeAndEndShopV4 is used.
                                zipModel.requestWithRealTimeV4(listener,orderInfoData);
                            }else {
                                zipModel.requestWithRealTimeAndEndShopV4(listener,orderInfoData);
                            }
                        }else {
                            //获取失败
                            listener.fail(null,String.valueOf(orderInfoData.getCode()));
                        }
                    }
                });
    }


/** 获取车辆实时定位信息
    * @param listener
     */
    public void requestVehicleLocation(final OnGetDataListener<VehicleLocationData> listener,String vid) {
        // Fetches the live position of the vehicle identified by vid. Unlike the order methods,
        // nothing is stored.
        api.getVehicleLocation(vid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VehicleLocationData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(VehicleLocationData locationData) {
                        ServerCode code=ServerCode.get(locationData.getCode());
                        // On success the response object goes to the listener unchanged. Any other
                        // code is reported as text through fail.
                        if (code==ServerCode.CODE_SUCCESS){
                            //获取地理位置成功
                            listener.success(locationData);
                        }else{
                            //获取失败
                            listener.fail(null,String.valueOf(locationData.getCode()));
                        }
                    }
                });
    }


    /**
     * 保存城市Id
     * @param orderInfoData
     */
    private void saveCityId(NewV4RentalCurrentOrderInfoData orderInfoData) {
        // If the data or its payload is null nothing is written, so any city id stored earlier
        // stays in place.
        if (orderInfoData != null && orderInfoData.getPayload() != null) {
            SharePreferencesUtil.put(context, "order_city_id",
                    orderInfoData.getPayload().getCityId());
        }
    }


    /**
     * 缓存订单号
     * @param orderInfoData
     */
    private void saveOrderId(NewV4RentalCurrentOrderInfoData orderInfoData){
        if (orderInfoData!=null&&orderInfoData.getPayload()!=null){
            // Stored under "orderId", which PayOrderModel reads when it is given no order id.
            SharePreferencesUtil.put(context,"orderId",
                    orderInfoData.getPayload().getOrderID());
        }
    }

    /**
     * @param api
     */
    public void setApi(AdvanceAPI api){
        // Replaces only this instance's api. zipModel keeps its own api field, so the follow-up
        // requests are unaffected.
        this.api=api;
    }


}
