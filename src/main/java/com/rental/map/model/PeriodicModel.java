/*
 * Loads the non-long-rental branch data for the map home page, plus related data: branch data
 * during an order, the trip-plan maximum range, the vehicles and details of one branch, a polled
 * marker refresh, and the order data of a single branch. Each request runs on an IO thread and
 * reports to an OnGetDataListener on the main thread. The branch-list methods merge branches
 * stored locally for the city with live server data through an IBranchStrategy, and they fail
 * early when no local branches exist. pollingMarkerData skips the local lookup and converts the
 * server list alone. None of the BffBaseObserver paths here call listener.complete().
 */
package com.rental.map.model;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.order.RentalOrderShopHotData;
import com.soltevio.netmodule.bean.order.RentalOrderShopHotDataList;
import com.soltevio.netmodule.bean.order.RentalShopHotData;
import com.soltevio.netmodule.bean.order.RentalShopHotDataList;
import com.soltevio.netmodule.bean.periodic.TripPlanMaxRange;
import com.soltevio.netmodule.bean.system.AuthenticationGuideActivityRule;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.observer.ShopAndVehicleListObserver;
import com.rental.branch.view.data.ShopAndVehicleData;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.model.strategy.IBranchStrategy;
import com.rental.persistencelib.DBManager;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * 当前请求地图首页网点数据
 */
public class PeriodicModel extends BaseModel {

    public PeriodicModel(Context context) {
        super(context);
    }

    public void requestShopInfoAndVehicleNum(final OnGetDataListener<List<MapBranchViewData>> listener,
                                             final String cityId,
                                             final IBranchStrategy strategy) {

        // Delegates with a null target location, which the strategy receives unchanged.
        requestShopInfoAndVehicleNum(listener, cityId, strategy, null);
    }

    /**
     * 网点数据
     *
     * @param listener
     * @param cityId
     * @param strategy
     */
    public void requestShopInfoAndVehicleNum(final OnGetDataListener<List<MapBranchViewData>> listener,
                                             final String cityId,
                                             final IBranchStrategy strategy,
                                             final LatLng targetLatLng) {
        // The branch list stored locally for this city is the base that the server data is merged
        // into. If it is null or empty, the listener fails with a fixed message and no request is
        // sent.
        final List rentalShopDataList = DBManager.getInstance(context).queryRentalShopListByCityId(cityId);
        if (null == rentalShopDataList || rentalShopDataList.isEmpty()) {
            listener.fail(null, "未获取到当前城市可用网点");
            return;
        }

        Map<String, String> options = new HashMap<>();
        options.put("cityId", cityId);
        // "isLong" is "false", which sets this request apart from the long-rental one sent with
        // "true".
        options.put("isLong", "false");
        api.getRentalShopHotData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<RentalShopHotDataList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(RentalShopHotDataList rentalShopHotDataList, String message) {
                        // Success means the code maps to CODE_SUCCESS, and the strategy then
                        // combines the local list, the server data and the optional target
                        // location into view data.
                        if (ServerCode.get(rentalShopHotDataList.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(strategy.convertRentalDBData(rentalShopDataList, rentalShopHotDataList, targetLatLng));
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }

    /**
     * 网点数据
     *
     * @param listener
     * @param cityId
     * @param strategy
     * @param targetLatLng
     */
    public void requestShopInfoAndParkNumInOrder(final OnGetDataListener<List<MapBranchViewData>> listener, final String cityId,
                                                 final IBranchStrategy strategy, final LatLng targetLatLng){
        // Same local-branch precondition as requestShopInfoAndVehicleNum: an empty city list fails
        // at once without a network call.
        final List rentalShopDataList = DBManager.getInstance(context).queryRentalShopListByCityId(cityId);
        if (null == rentalShopDataList || rentalShopDataList.isEmpty()) {
            listener.fail(null, "未获取到当前城市可用网点");
            return;
        }

        Map<String, String> options = new HashMap<>();
        options.put("cityId", cityId);
        // This call uses the order-specific endpoint and sends only cityId, with no "isLong" flag.
        api.getRentalOrderShopHotData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<RentalOrderShopHotDataList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(RentalOrderShopHotDataList rentalShopOrderHotDataList, String message) {
                        if (ServerCode.get(rentalShopOrderHotDataList.getCode()) == ServerCode.CODE_SUCCESS) {
                            // Order data goes through convertRentalOrderDBData, a separate
                            // conversion from the non-order path that still merges with the local
                            // branch list.
                            listener.success(strategy.convertRentalOrderDBData(rentalShopDataList, rentalShopOrderHotDataList, targetLatLng));
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }


    /**
     * 获取行程计划最大范围
     *
     * @param listener
     */

    public void requestTripPlanMaxRange(final OnGetDataListener<TripPlanMaxRange> listener) {
        api.requestTripPlanMaxRange()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<TripPlanMaxRange>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(TripPlanMaxRange tripPlanMaxRange, String message) {
                        // Success requires a non-null response with code 0; a null response or any
                        // other code fails with the message BffBaseObserver supplied.
                        if (null != tripPlanMaxRange && tripPlanMaxRange.getCode() == 0) {
                            listener.success(tripPlanMaxRange);
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }


    /**
     * 获得网点车辆数据
     *
     * @param context
     * @param shopId
     * @param listener
     */
    public void requestShopAndVehicleList(Context context, String shopId, OnGetDataListener<ShopAndVehicleData> listener) {

        // The city is resolved as in LongRentalModel: a non-empty switched city ID wins, otherwise
        // the local city ID, otherwise "1". The switched ID is read through the model's own
        // context and the fallback through the argument.
        String switchCityId = SharePreferencesUtil.get(this.context, "switch_city_id", "").toString();
        String cityId = TextUtils.isEmpty(switchCityId) ?
                SharePreferencesUtil.get(context, "local_city_id", "1").toString() :
                switchCityId;

        Map<String, String> params = new HashMap<>();
        params.put("rentalShopId", shopId);
        // Vehicles come from getVehiclesByShopId here, not the long-rental vehicle endpoint.
        Observable<BranchVehicleListData> vehiclesObservable = api.getVehiclesByShopId(params);

        Map<String, String> paramsHotData = new HashMap<>();

        paramsHotData.put("flag", "1");

        paramsHotData.put("cityId", cityId);

        Observable<RentalShopHotData> rentalShopObservable = api.getRentalShopHotDataById(shopId, paramsHotData);

        // The rule observable is built on every call but is only combined and subscribed to in the
        // else branch.
        Observable<AuthenticationGuideActivityRule> ruleObservable = api.getAuthenticationGuideActivityRule();

        //登录，添加优惠项
        if ((int) SharePreferencesUtil.get(context.getApplicationContext(), "islogin", 0) == 0) {
            Observable
                    .zip(vehiclesObservable,
                            rentalShopObservable,
                            new Func2<BranchVehicleListData, RentalShopHotData, ShopAndVehicleData>() {
                                @Override
                                public ShopAndVehicleData call(BranchVehicleListData branchVehicleListData, RentalShopHotData rentalShopHotData) {
                                    return new ShopAndVehicleData(context, branchVehicleListData, rentalShopHotData);
                                }
                            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopAndVehicleListObserver(context, listener));
        } else {
            // With any stored "islogin" value other than 0, the three responses are zipped.
            // ShopAndVehicleData then also gets the rule, and the whole result fails if any one of
            // the three requests fails.
            Observable
                    .zip(vehiclesObservable,
                            rentalShopObservable,
                            ruleObservable,
                            new Func3<BranchVehicleListData, RentalShopHotData,AuthenticationGuideActivityRule,ShopAndVehicleData>() {
                                @Override
                                public ShopAndVehicleData call(BranchVehicleListData branchVehicleListData, RentalShopHotData rentalShopHotData, AuthenticationGuideActivityRule rule) {
                                    return new ShopAndVehicleData(context, branchVehicleListData, rentalShopHotData,rule);
                                }
                            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopAndVehicleListObserver(context, listener));
        }


    }


    /**
     * 网点数据获取
     *
     * @param listener
     * @param cityId
     * @param strategy
     * @param targetLatLng
     */
    public void pollingMarkerData(final OnGetDataListener<List<MapBranchViewData>> listener,
                                  String cityId,
                                  final IBranchStrategy strategy,
                                  final LatLng targetLatLng) {
        // No local database lookup and no empty-city early return happen here, so a polled refresh
        // always reaches the server.
        Map<String, String> options = new HashMap<>();
        options.put("cityId", cityId);
        api.getRentalOrderShopHotData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<RentalOrderShopHotDataList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(RentalOrderShopHotDataList rentalOrderShopHotDataList, String message) {
                        if (ServerCode.get(rentalOrderShopHotDataList.getCode()) == ServerCode.CODE_SUCCESS) {
                            // Only the server list and the optional target location feed the
                            // strategy; unlike requestShopInfoAndParkNumInOrder, no local branch
                            // list is merged in.
                            listener.success(strategy.convertRentalOrderShopHotDataList(rentalOrderShopHotDataList, targetLatLng));
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }

    public void getRentalOrderShopHotDataById(String shopId, int dirction, final OnGetDataListener<RentalOrderShopHotData> listener) {
        Map<String, String> options = new HashMap<>();
        // The direction value is sent as the "flag" query string, so 1 becomes "1".
        options.put("flag", "" + dirction);
        api.getRentalOrderShopHotDataById(shopId, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<RentalOrderShopHotData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(RentalOrderShopHotData rentalOrderShopHotData, String message) {
                        // Every handled response is passed to success without checking its code,
                        // so callers must inspect the code on the returned object themselves.
                        listener.success(rentalOrderShopHotData);
                    }
                });
    }
}
