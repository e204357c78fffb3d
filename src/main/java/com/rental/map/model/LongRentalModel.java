/*
 * Loads long-rental branch data for the map and the detail of one branch. The branch list merges
 * branches stored locally for the city with live data from the server, using a strategy object. If
 * no local branches exist, the method fails before making any network call. A server failure also
 * routes the page to the common long-rental fragment. The detail method resolves the city from
 * preferences and fires three requests together. It hands the combined result to
 * ShopAndVehicleListObserver.
 */
package com.rental.map.model;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.order.RentalShopHotData;
import com.soltevio.netmodule.bean.order.RentalShopHotDataList;
import com.soltevio.netmodule.bean.system.AuthenticationGuideActivityRule;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.observer.ShopAndVehicleListObserver;
import com.rental.branch.view.data.ShopAndVehicleData;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.model.strategy.IBranchStrategy;
import com.rental.persistencelib.DBManager;
import com.rental.theme.error.ServerCode;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LongRentalModel extends BaseModel {

    public LongRentalModel(Context context) {
        super(context);
    }

    public void requestShopInfoAndVehicleNum(final OnGetDataListener<List<MapBranchViewData>> listener, final String cityId,
                                             final IBranchStrategy strategy) {
        // Shorthand with no target location; the strategy receives null for targetLatLng.
        requestShopInfoAndVehicleNum(listener, cityId, strategy, null);
    }

    /**
     * 网点数据
     *
     * @param listener
     * @param cityId
     */
    public void requestShopInfoAndVehicleNum(final OnGetDataListener<List<MapBranchViewData>> listener,
                                             final String cityId,
                                             final IBranchStrategy strategy, final LatLng targetLatLng) {
        // The local database holds the branch list for each city. Nothing is requested from the
        // server if it is null or empty for this city, and the listener fails at once with a fixed
        // message.
        final List rentalShopDataList = DBManager.getInstance(context).queryRentalShopListByCityId(cityId);
        if (null == rentalShopDataList || rentalShopDataList.isEmpty()) {
            listener.fail(null, "未获取到当前城市可用网点");
            return;
        }

        // The "isLong" flag is "true" here, which sets this request apart from the otherwise
        // identical short-term call.
        Map<String, String> options = new HashMap<>();
        options.put("cityId", cityId);
        options.put("isLong", "true");

        api.getRentalShopHotData(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<RentalShopHotDataList>() {
                    // onCompleted is left empty, so this path never calls listener.complete().
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(RentalShopHotDataList rentalShopHotDataList, String message) {
                        // On success the strategy merges the local branch list with the server
                        // data, and targetLatLng may be null.
                        if (ServerCode.get(rentalShopHotDataList.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(strategy.convertRentalDBData(rentalShopDataList, rentalShopHotDataList, targetLatLng));
                        } else {
                            // On failure the page routes to the common long-rental fragment. The
                            // long-rental right is kept for every code other than 16001 and 16002.
                            listener.fail(null, message);
                            FragmentRouterUtil.create()
                                    .setLongRentalRight(16001 != rentalShopHotDataList.getCode() && 16002 != rentalShopHotDataList.getCode())
                                    .toPage(FragmentType.COMMON_LONG);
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

        // The switched city ID takes priority. If it is empty, the local city ID is used, falling
        // back to "1", so with neither stored the request goes out for city "1".
        String switchCityId = SharePreferencesUtil.get(this.context, "switch_city_id", "").toString();
        String cityId = TextUtils.isEmpty(switchCityId) ?
                SharePreferencesUtil.get(context, "local_city_id", "1").toString() :
                switchCityId;

        Map<String, String> params = new HashMap<>();
        params.put("rentalShopId", shopId);
        Observable<BranchVehicleListData> vehiclesObservable = api.getLongVehicleByShopId(params);

        Map<String, String> paramsHotData = new HashMap<>();

        paramsHotData.put("flag", "1");
        paramsHotData.put("cityId", cityId);
        Observable<RentalShopHotData> rentalShopObservable =
                api.getRentalShopHotDataById(shopId, paramsHotData);

        Observable<AuthenticationGuideActivityRule> ruleObservable = api.getAuthenticationGuideActivityRule();

        // zip emits one ShopAndVehicleData only after all three requests have each produced a
        // value; an error in any one of them fails the whole combined stream.
        Observable
                .zip(vehiclesObservable,
                        rentalShopObservable,
                        ruleObservable,
                        (branchVehicleListData, rentalShopHotData, rule) -> new ShopAndVehicleData(context, branchVehicleListData, rentalShopHotData, rule))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopAndVehicleListObserver(context, listener));
    }
}
