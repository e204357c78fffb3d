/*
 * Wraps the network calls used while an order is in progress: real-time order info, shop details,
 * return-shop availability, car fragrance on and off, the intended return shop and share-car
 * eligibility. Each call subscribes on an IO thread, observes on the main thread and reports
 * through an OnGetDataListener. Six of the eight methods use BffBaseObserver, whose onHandle gets
 * the payload plus a server message. Most of those pass a success ServerCode to success and any
 * other code to fail with that message, while transport errors become fail(null, ""). Shop lookups
 * merge network replies with rows read from the local DBManager store, and no state besides the
 * shared converter is kept between calls.
 */
package com.rental.currentorder.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BranchOverallData;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.soltevio.netmodule.bean.order.CurFragranceData;
import com.soltevio.netmodule.bean.order.EmptyBooleanData;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.order.RentalOrderRealTimeInfoData;
import com.soltevio.netmodule.bean.order.RentalOrderShopHotDataList;
import com.soltevio.netmodule.bean.order.RentalShopHotData;
import com.soltevio.netmodule.bean.order.TurnOnFragranceParam;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.model.convert.RealTimeInfoConvert;
import com.rental.currentorder.model.convert.ReturnVehicleAvailableShopConvert;
import com.rental.currentorder.model.data.RentalShopHotAndOverallData;
import com.rental.currentorder.view.data.RealTimeInfoViewData;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class V4OrderInfoModel extends BaseModel {
    /**
     * Shared converter, used by requestRentalOrderRealTime for real-time view data and by
     * requestShopInfo to merge database and network shop data.
     */
    private RealTimeInfoConvert convert = new RealTimeInfoConvert();
    public V4OrderInfoModel(Context context) {
        super(context);
    }

    /**
     * 获取用车实时信息
     * @param listener
     */
    public void requestRentalOrderRealTime(final OnGetDataListener<RealTimeInfoViewData> listener){
        // Only a reply whose code maps to CODE_SUCCESS reaches the listener; other codes, errors
        // and completion produce no callback.
        api.getRentalOrderRealTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RentalOrderRealTimeInfoData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RentalOrderRealTimeInfoData data) {
                        if(ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS){
                            listener.success(convert.convertData(data));
                        }
                    }
                });
    }

    /**
     * Picks the city id from "switch_city_id", falling back to "local_city_id" and then to "1".
     * For example, with neither key stored, the first lookup returns "", TextUtils.isEmpty is
     * true, and cityId becomes "1".
     */
    public void requestShopInfo(final String shopID, int shopType, final OnGetDataListener<RentalShopInfoData> listener) {
        Object cityObj = SharePreferencesUtil.get(context,"switch_city_id","");
        String cityId = cityObj.toString();
        if(TextUtils.isEmpty(cityId)){
            cityObj = SharePreferencesUtil.get(context,"local_city_id","1");
            cityId = cityObj.toString();
        }
        Map<String,String> map = new HashMap<>();
        // The shop type is sent as text, so a shopType of 2 becomes flag "2".
        map.put("flag",""+shopType);
        map.put("cityId",""+cityId);
        // The local shop row is read on the calling thread before any request starts, and the
        // callback captures it to pass to the converter.
        final RentalShopData shopBaseData = DBManager.getInstance(context).queryRentalShopById(shopID);
        // zip emits only once both the hot-data and overall replies have arrived, pairing them
        // into one object; an error from either source goes to onError.
        Observable<RentalShopHotAndOverallData> observable = Observable.zip(api.getRentalShopHotDataById(shopID,map),
                api.getOverall(shopID),
                new Func2<RentalShopHotData, BranchOverallData, RentalShopHotAndOverallData>() {
                    @Override
                    public RentalShopHotAndOverallData call(RentalShopHotData rentalShopHotData, BranchOverallData branchOverallData) {
                        RentalShopHotAndOverallData data = new RentalShopHotAndOverallData();
                        data.setRentalShopHotData(rentalShopHotData);
                        data.setOverallData(branchOverallData);
                        return data;
                    }
                });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<RentalShopHotAndOverallData>() {
                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onHandle(RentalShopHotAndOverallData data, String msg) {
                        // Only the hot-data reply's code decides success; the overall data is
                        // passed to the converter without its own code check.
                        if(ServerCode.get(data.getRentalShopHotData().getCode()) == ServerCode.CODE_SUCCESS){
                            listener.success(convert.convertShopInfoData(shopBaseData,data));
                        }else{
                            listener.fail(null,msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Needs locally stored shops for the city: without them it fails at once with a fixed message
     * and sends no request. Otherwise it fetches hot data for the city and lets
     * ReturnVehicleAvailableShopConvert merge it with the stored list.
     */
    public void requestShopInfoAndParkNumInOrder(final OnGetDataListener<List<RentalShopData>> listener,String cityId){
        final List<RentalShopData> rentalShopDataList = DBManager.getInstance(context).queryRentalShopListByCityId(cityId);
        if(rentalShopDataList != null && !rentalShopDataList.isEmpty()){
            // This local converter shadows the convert field within this method only.
            final ReturnVehicleAvailableShopConvert convert = new ReturnVehicleAvailableShopConvert();
            Map<String,String> params = new HashMap<>();
            params.put("cityId",cityId);
            api.getRentalOrderShopHotData(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BffBaseObserver<RentalOrderShopHotDataList>() {
                        @Override
                        public void onCompleted() {
                            Log.e("MMMMKKKLL","==111====onCompleted========");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("MMMMKKKLL","===222===onError========"+e.getMessage());
                            listener.fail(null,"");
                        }

                        @Override
                        public void onNext(RentalOrderShopHotDataList rentalOrderShopHotDataList) {
                            Log.e("MMMMKKKLL",""+rentalOrderShopHotDataList.toString()+"=====333=========");
                            // No server code is checked on this path; the converted list is passed
                            // straight to success.
                            listener.success(convert.convert(rentalShopDataList,rentalOrderShopHotDataList));
                        }

                        @Override
                        public void onHandle(RentalOrderShopHotDataList rentalOrderShopHotDataList, String msg) {
                            Log.e("MMMMKKKLL","====444==========" + msg );
                            // onHandle delivers the same merged list as onNext, so the listener
                            // gets the same result whichever callback BffBaseObserver invokes.
                            listener.success(convert.convert(rentalShopDataList,rentalOrderShopHotDataList));
                        }
                    });
        }else{
            listener.fail(null,"未获取到当前城市可用网点");
        }

    }

    /**
     * Fetches the fragrance state of the car with the given VIN; a non-success code passes the
     * server message to fail.
     */
    public void requestCurFragranceInfo(String vin, final OnGetDataListener<CurFragranceData> listener){
        api.requestCurFragranceInfo(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<CurFragranceData>() {
                    @Override
                    public void onError(Throwable e) {
                        // A transport failure gives an empty message rather than the server's
                        // text.
                        listener.fail(null,"");
                    }

                    @Override
                    public void onHandle(CurFragranceData data, String msg) {
                        if(ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS){
                            listener.success(data);
                        }else{
                            listener.fail(null,msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Turns on the car fragrance for an order. The scent number and name travel in the JSON body,
     * while the order id is a separate argument.
     */
    public void requestOpenFragrance(String orderId,int scent,String scentName,final OnGetDataListener<EmptyData> listener){
        TurnOnFragranceParam param = new TurnOnFragranceParam();
        param.setScent(scent);
        param.setScentName(scentName);
        // Gson serializes the parameter object, and the body is sent with a UTF-8 JSON media type.
        api.requestTurnOnFragrance(orderId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<EmptyData>() {
                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onHandle(EmptyData data, String msg) {
                        if(ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS){
                            listener.success(data);
                        }else{
                            listener.fail(null,msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Turns the fragrance off; only the order id is sent, and the reply is mapped to success or
     * fail by its server code.
     */
    public void requestCloseFragrance(String orderId,final OnGetDataListener<EmptyData> listener){
        api.requestTurnOffFragrance(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<EmptyData>() {
                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onHandle(EmptyData data, String msg) {
                        if(ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS){
                            listener.success(data);
                        }else{
                            listener.fail(null,msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Records the shop where the user intends to return the car. The shop id is sent in a
     * parameter map under "intentionShopId" beside the order id.
     */
    public void intentionReturnBranch(String intentionShopId,String orderId,final OnGetDataListener<EmptyData> listener){
        Map<String,String> map = new HashMap<>();
        map.put("intentionShopId",intentionShopId);
        api.intentionReturnBranch(orderId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<EmptyData>() {
                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onHandle(EmptyData data, String msg) {
                        if(ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS){
                            listener.success(data);
                        }else{
                            listener.fail(null,msg);

                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * A plain Observer is used here, so the Boolean payload goes to success without a server-code
     * check, and errors never reach the listener.
     */
    public void requestShareCarEnable(String orderId, final OnGetDataListener<Boolean> listener){
        api.shareCanEnable(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyBooleanData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EmptyBooleanData booleanData) {
                        listener.success(booleanData.getPayload());
                    }
                });
    }
}
