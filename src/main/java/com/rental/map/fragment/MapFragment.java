/*
 * Shows rental shops as map markers and expands a tapped shop into its fence polygon, vehicle
 * markers and a walking route. Shop data arrives through PeriodicPresenter into dataList. Marker
 * options are built on a ThreadPoolManager worker, and the markers are added by the main-thread
 * handler: message 0 adds shop markers and message 1 adds vehicle markers. clickMarker saves the
 * tapped marker's state in cacheMarker, backUpBitmapDescriptor and polygon, and closeShopMarker
 * undoes it. On a first load, onMapLoadFinish runs the update check, then location, then the city
 * base data, then the shop list; on later loads it fetches the shop list directly.
 */
package com.rental.map.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.FrameLayout;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.type.BranchType;
import com.rental.branch.view.data.ShopAndVehicleData;
import com.rental.map.MapMarkCacheManager;
import com.rental.map.R;
import com.rental.map.base.PeriodicBaseFragment;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.event.FromCityToShopEvent;
import com.rental.map.event.LocationPotEvent;
import com.rental.map.event.RemoveItemForCloseVehicleListEvent;
import com.rental.map.event.RentalActivitiesEvent;
import com.rental.map.event.SearchPositionEvent;
import com.rental.map.event.SearchShopEvent;
import com.rental.map.listener.OnMapCallBack;
import com.rental.map.listener.OnMapClick;
import com.rental.map.presenter.PeriodicPresenter;
import com.rental.map.presenter.UpdatePresenter;
import com.rental.map.service.GeocodeService;
import com.rental.map.service.MapService;
import com.rental.map.utils.MapUtils;
import com.rental.persistencelib.bean.CityData;
import com.rental.persistencelib.presenter.PersistencePresenter;
import com.rental.theme.ILayerView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.MarkerType;
import com.rental.theme.event.RefreshAppConfigEvent;
import com.rental.theme.event.RefreshEventPromotionIcon;
import com.rental.theme.event.RefreshSlideMenuActiveListEvent;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;
import com.rental.theme.map.event.ManualLocationEvent;
import com.rental.theme.map.event.ShowNearestShopEvent;
import com.rental.theme.utils.Distance;
import com.rental.theme.utils.PermissionUtil;
import com.rental.theme.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页地图：
 * 1、显示当前城市的网点标记
 * 2、点击网点图标展开车辆图标和网点车辆列表
 * 3、当点击空白区域时电子围栏收缩，车辆图标收缩
 */
public class MapFragment extends PeriodicBaseFragment implements OnMapCallBack, OnMapClick, UpdatePresenter.OnUpdateFinish {
    /**
     * Shop behind the last tapped shop marker, taken from that marker's attached object;
     * closeShopMarker does not reset it.
     */
    private MapBranchViewData clickRentalShop;

    /**
     * Fence drawn for the selected shop; closeShopMarker removes it from the map.
     */
    private Polygon polygon;

    /**
     * Shop marker currently shown as a pin; handler message 1 plans the walking route to its
     * position, so it must be set before vehicle markers arrive.
     */
    private Marker cacheMarker;
    /**
     * The single search-position marker; a new search or closeShopMarker removes the old one
     * first.
     */
    private Marker poiMarker;

    /**
     * Latest shop list; entry i is attached to shopMarkers entry i by initMarkerObject.
     */
    private List<MapBranchViewData> dataList;
    private List<Marker> cityMarkers = new ArrayList<>();
    private List<Marker> shopMarkers = new ArrayList<>();
    private List<Marker> vehicleMarkers = new ArrayList<>();
    /**
     * Written by the worker in showVehicleMarker and read by handler message 1, which is sent only
     * after the list is filled.
     */
    private ArrayList<MarkerOptions> vehicleMarkerOptions;

    /**
     * Original icon of the selected shop marker; non-null means a marker is currently in pin state
     * and needs restoring.
     */
    private BitmapDescriptor backUpBitmapDescriptor;

    private boolean isJustGranted = true;
    /**
     * Set through setMapFirstLoad; onMapLoadFinish reads it to choose between the full update path
     * and a plain shop refresh.
     */
    private boolean mapFirstLoad;
    /**
     * Makes the automatic camera move to the user's position happen at most once.
     */
    private boolean isAutoLocationSuccess;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Bus registration and both callbacks are set before the base class's onActivityCreated
        // runs.
        EventBus.getDefault().register(this);
        setOnMapCallBack(this);
        setMarkerClick(this);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 地图标点击事件
     */
    @Override
    public MapFragment setMarkerClick(OnMapClick markerClick) {
        this.markerClick = markerClick;
        return this;
    }

    @Override
    public MapFragment setLayerView(ILayerView j_layerView) {
        this.layerView = j_layerView;
        return this;
    }

    @Override
    public void adjustMapZone() {
    }

    /**
     * 点击气泡事件
     */
    @Override
    public void clickMarker(Marker marker) {
        // Only markers titled as plain shops react; the selected marker is retitled below, so
        // tapping it again returns here without doing anything.
        MarkerType markerType = MarkerType.MARKER_TYPE_SHOP;
        if (!markerType.getTitle().equalsIgnoreCase(marker.getTitle())) {
            return;
        }
        //初始化地图 关闭上个点击的气泡点
        closeShopMarker(null);

        // The object was attached by initMarkerObject in the same handler message that added the
        // marker.
        clickRentalShop = (MapBranchViewData) marker.getObject();

        // Keeps the original icon so closeShopMarker can put it back.
        backUpBitmapDescriptor = marker.getOptions().getIcon();
        marker.setIcon(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Pin, getContext()));
        marker.setTitle(MarkerType.MARKER_TYPE_CURRENT_SHOP.getTitle());

        cacheMarker = marker;

        // Keeps the polygon so the next close can remove it.
        polygon = drawRail(clickRentalShop.getRailList());

        // Requests the shop's details and vehicles, handing the presenter this fragment and the
        // layer view.
        PeriodicPresenter presenter = new PeriodicPresenter(getContext());
        presenter.showShopAndVehicleList(clickRentalShop.getBranchId(), this, layerView);
    }

    /**
     * 点击地图事件
     */
    @Override
    public void clickMap() {
        // Routes to the common page; closing the selection goes through the bus, and
        // closeShopMarker receives it because this fragment is registered.
        FragmentRouterUtil.create().toPage(FragmentType.COMMON);

        EventBus.getDefault().post(new RemoveItemForCloseVehicleListEvent());
    }

    /**
     * 复原marker和清除路径线
     */
    @Subscribe
    public void closeShopMarker(RemoveItemForCloseVehicleListEvent event) {
        // The event argument is not used; clickMarker calls this directly with null to clear the
        // previous selection.
        if (backUpBitmapDescriptor != null) {
            if (cacheMarker != null) {
                cacheMarker.setIcon(backUpBitmapDescriptor);
                cacheMarker.setTitle(MarkerType.MARKER_TYPE_SHOP.getTitle());
                cacheMarker.hideInfoWindow();
            }

            backUpBitmapDescriptor = null;
        }

        if (polygon != null) {
            polygon.remove();
        }

        if (vehicleMarkers != null) {
            for (Marker marker : vehicleMarkers) {
                marker.remove();
            }
            vehicleMarkers.clear();
        }
        // Removes the walking route that handler message 1 started through startTripPlan.
        if (service.getWalkRouteOverlay() != null) {
            service.getWalkRouteOverlay().removeFromMap();
            service.setWalkRouteOverlay(null);
        }

        if (poiMarker != null) {
            poiMarker.remove();
            poiMarker = null;
        }
    }

    @Override
    public void onMapLoadFinish() {
        // First load: checkUpdate leads to updateFinish, then location, then updateShopBaseData,
        // which requests the shop list once the base data is updated.
        if (mapFirstLoad) {
            checkUpdate(mapRoot);
        } else {
            //只更新网点信息
            requestRentalShopList();
        }
    }

    /**
     * 检测更新
     */
    private void checkUpdate(FrameLayout j_mapRoot) {
        // This fragment is passed as the finish listener, so updateFinish runs when the presenter
        // reports back.
        UpdatePresenter updatePresenter = new UpdatePresenter(getContext(), this);
        updatePresenter.checkUpdate(j_mapRoot);
        updatePresenter.checkCityUpdate();
    }

    /**
     * 更新完成
     */
    @Override
    public void updateFinish() {
        // Locates first only when the app is in the foreground and this fragment is resumed;
        // otherwise goes straight to the base data.
        if (isForeground(getContext()) && isResumed()) {
            initLocation(this::updateShopBaseData);
        } else
            updateShopBaseData();
    }

    private void updateShopBaseData() {
        EventBus.getDefault().post(new RentalActivitiesEvent());

        // A switched city takes priority over the local city. Example: switch_city_id empty and
        // local_city_id unset gives "1", so neither the base data update nor the shop request
        // below runs.
        Object cityId = SharePreferencesUtil.get(getContext(), "switch_city_id", "");
        if (TextUtils.isEmpty(cityId.toString()))
            cityId = SharePreferencesUtil.get(getContext(), "local_city_id", "1");
        if (!TextUtils.isEmpty(cityId.toString()) && !"1".equals(cityId.toString())) {
            PersistencePresenter persistencePresenter = new PersistencePresenter(getContext());
            // The shop list is requested only from the callback, after the city's base data is
            // updated.
            persistencePresenter.updateRentalShopBaseData(cityId.toString(), layerView, this::requestRentalShopList);
        }
    }


    /**
     * 获取网点数据
     */
    private void requestRentalShopList() {
        PeriodicPresenter presenter = new PeriodicPresenter(getContext());
        // Both success and fail hide the loading view again.
        if (layerView != null) {
            layerView.showLoading();
        }
        presenter.requestRentalShops(new OnGetDataListener<List<MapBranchViewData>>() {
            @Override
            public void success(List<MapBranchViewData> j_dataList) {
                if (layerView != null) {
                    layerView.hideLoading();
                }
                // Replaces the list before drawing; the handler uses this reference to drop
                // options built from an older list.
                dataList = j_dataList;
                showShopMarker();
            }

            @Override
            public void fail(List<MapBranchViewData> j_dataList, String errorMessage) {
                if (layerView != null) {
                    layerView.hideLoading();
                }
                showErrorNotice(errorMessage);
            }

            @Override
            public void complete() {

            }
        });

    }

    private void showErrorNotice(String message) {
        if (service != null) {
            service.showBeijing();
        }
        // A null or empty message falls back to the net_error string resource.
        if (!"".equals(message) && message != null) {
            new JMessageNotice(getContext(), message).show();
        } else {
            //网络不可用
            new JMessageNotice(getContext(), getContext().getString(R.string.net_error)).show();
        }
    }

    /**
     * 显示网点数据
     */
    private void showShopMarker() {
        if (shopMarkers == null)
            shopMarkers = new ArrayList<>();
        for (Marker marker : shopMarkers) {
            marker.remove();
        }
        // Clears the map's overlays as well as the tracked shop markers removed just above.
        aMap.clear(true);
        shopMarkers.clear();

        // Marker options are built off the main thread; the markers themselves are added in the
        // handler on the main thread once message 0 arrives with the list they were built from.
        final List<MapBranchViewData> shops = dataList;
        ThreadPoolManager.getInstance().addTask(() -> {
            ArrayList<MarkerOptions> shopMarkerOptions = new ArrayList<>();
            initMarkerOption(shopMarkerOptions, shops);

            // The message carries the source list together with the options so the handler can
            // compare it with dataList.
            handler.obtainMessage(0, Pair.create(shopMarkerOptions, shops)).sendToTarget();
        });
    }

    private void initMarkerOption(ArrayList<MarkerOptions> options, List<MapBranchViewData> shops) {
        // shops must not be null here; success() always assigns it before showShopMarker runs.
        // Each entry's lat and lng must parse as numbers, or Double.parseDouble throws on the
        // worker thread.
        for (MapBranchViewData data : shops) {
            MarkerOptions option = MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_SHOP, new LatLng(Double.parseDouble(data.lat), Double.parseDouble(data.lng)));

            int code;
            // The branches are checked in order. Example: status 4, online, no reminder, car 3,
            // not public, dispatch rule set, red packet supported gives the
            // red-packet-and-dispatch icon; any status other than 4 gives the unable icon whatever
            // the count.
            int vehicleCount = data.car;
            if (data.getStatus() != 4 || isOffLine(data.getOnlineType())) {
                code = MapMarkCacheManager.MarkType_Unable;
                vehicleCount = data.car;
            } else if (data.getVehicleRemindFlag() == 1 && (boolean) SharePreferencesUtil.get(getContext(), "isShowCarReminderSwitch", true)) {
                code = MapMarkCacheManager.MarkType_Select_AnyWhereReturnWithVehicleRemind;
            } else if (vehicleCount <= 0) {
                code = isSetDispatchRule(data.getDispatchRuleFlag()) ? MapMarkCacheManager.MarkType_Select_AnyWhereReturnDisable_WithDispatch : MapMarkCacheManager.MarkType_Select_AnyWhereReturnDisable;
            } else if (data.isHavePublic()) {
                code = MapMarkCacheManager.MarkType_Select_Public;
            } else {
                code = isSetDispatchRule(data.getDispatchRuleFlag()) ?
                        (isSupportRedPacket(data.getRedPacketsSendPickUp()) ? MapMarkCacheManager.MarkType_Select_AnyWhereReturn_RedPackageAndDispatch : MapMarkCacheManager.MarkType_Select_AnyWhereReturnWithDispatch)
                        :
                        (isSupportRedPacket(data.getRedPacketsSendPickUp()) ? MapMarkCacheManager.MarkType_Select_AnyWhereReturnWithRedPackage : MapMarkCacheManager.MarkType_Select_AnyWhereReturnEnable);
            }
            // Icons come from MapMarkCacheManager keyed by icon code and vehicle count; options
            // are added in shop order, which the index pairing depends on.
            option.icon(MapMarkCacheManager.get(code, vehicleCount, getContext()));

            options.add(option);
        }
    }

    /**
     * 在主线程添加网点标记（0）或车辆标记（1）
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Pair<ArrayList<MarkerOptions>, List<MapBranchViewData>> built = (Pair<ArrayList<MarkerOptions>, List<MapBranchViewData>>) msg.obj;
                // Options built from a list that a newer response has replaced since are dropped;
                // the newer response's own message adds its markers.
                if (built.second != dataList) return;
                // The markers come back in the same order as the options, which follow dataList.
                // initMarkerObject relies on this to pair marker i with dataList.get(i).
                shopMarkers = aMap.addMarkers(built.first, false);
                initMarkerObject();
            } else if (msg.what == 1) {
                // Replaces the vehicle marker list even when the options list is empty, and the
                // walking route is still started.
                vehicleMarkers = aMap.addMarkers(vehicleMarkerOptions, false);
                // Needs cacheMarker set by clickMarker.
                startTripPlan(cacheMarker.getPosition());
            }
        }
    };

    /**
     * 定位授权后选中最近的可用网点
     */
    @Subscribe
    public void onShowNearestShop(ShowNearestShopEvent event) {
        PermissionUtil.showLocationTipDialog(getActivity(), getFragmentManager(), new PermissionUtil.OnGrantPermissionCallBack() {
            @Override
            public void granted(boolean isGranted) {
                // Stores the dialog result as the location permission flag.
                SharePreferencesUtil.put(getActivity(), "LOCATION_PERMISSION", isGranted);
                if (isGranted) {
                    if (shopMarkers == null || shopMarkers.isEmpty()) {
                        new JMessageNotice(getContext(), "暂无可用网点").show();
                        return;
                    }
                    Marker nearestMarker = null;
                    // nearestDistance starts at 0, which the loop reads as no candidate chosen
                    // yet.
                    float nearestDistance = 0;

                    //遍历网点，满足下列两个条件
                    //1、可以租车
                    //2、距离最近
                    for (Marker marker : shopMarkers) {
                        MapBranchViewData data = (MapBranchViewData) marker.getObject();
                        // Distance is measured from MapService.localLatLng to each shop marker.
                        float distance = Distance.calculateDistance(MapService.localLatLng, marker.getPosition());
                        if ((nearestDistance == 0 || nearestDistance > distance)) {
                            // Only shops with vehicles and of the operate type qualify. Example: A
                            // at 500 m with 0 cars and B at 800 m with 2 cars, both operate, picks
                            // B.
                            if (data.getCar() > 0 && data.type == BranchType.OPERATE.getValue()) {
                                nearestDistance = distance;
                                nearestMarker = marker;
                            }
                        }
                    }

                    if (nearestMarker == null) {
                        new JMessageNotice(getContext(), "暂无可用网点").show();
                    } else {
                        // Hands the chosen marker to service.onMarkerClick.
                        service.onMarkerClick(nearestMarker);
                    }
                }
            }
        });

    }

    /**
     * 给网点锚点添加对象
     */
    private void initMarkerObject() {
        // Objects are attached to the markers on the main thread in the same message that adds
        // them, so getObject() is already set when clickMarker, the nearest-shop search and the
        // shop search cast getObject() and use the result.
        if (shopMarkers == null || shopMarkers.size() == 0)
            return;
        // Index i of shopMarkers is paired with dataList index i; the staleness check in the
        // handler keeps both from the same list.
        for (int i = 0; i < shopMarkers.size(); i++) {
            Marker marker = shopMarkers.get(i);
            if (marker != null) {
                marker.setObject(dataList.get(i));
                marker.setTitle(MarkerType.MARKER_TYPE_SHOP.getTitle());
            }
        }
    }

    /**
     * 跳转至网点车辆列表
     */
    public void toVehicleListPage(ShopAndVehicleData j_data) {
        // Opens the vehicle list page with the shop and its vehicles, then draws the vehicles on
        // the map.
        FragmentRouterUtil.create()
                .setBusinessType(1)
                .setRentalShop(j_data.shopInfoData)
                .setVehicleList(j_data.vehicleData)
                .toPage(FragmentType.VEHICLE_LIST);
        showVehicleMarker(j_data);
    }

    public void showVehicleMarker(ShopAndVehicleData j_data) {
        // A red packet list with at least one entry or a coupon flag of 1 sets the ticket flag
        // passed to initVehicleMarkerOption.
        boolean hasRedPacketFlag = j_data.shopInfoData != null
                && j_data.shopInfoData.getPayload() != null
                && j_data.shopInfoData.getPayload().getRedPackageList() != null
                && j_data.shopInfoData.getPayload().getRedPackageList().size() > 0;

        boolean hasCouponFlag = j_data.shopInfoData != null
                && j_data.shopInfoData.getPayload() != null
                && j_data.shopInfoData.getPayload().getCouponFlag() == 1;

        //车辆标记
        if (vehicleMarkers == null)
            vehicleMarkers = new ArrayList<>();
        // Old vehicle markers go before new options are built, so two shops' vehicles never show
        // together.
        for (Marker marker : vehicleMarkers) {
            marker.remove();
        }
        vehicleMarkers.clear();
        ThreadPoolManager.getInstance().addTask(() -> {
            vehicleMarkerOptions = new ArrayList<>();
            // j_data.vehicleData must not be null, or the worker throws.
            initVehicleMarkerOption(vehicleMarkerOptions, j_data.vehicleData.getPayload(), hasRedPacketFlag || hasCouponFlag);

            handler.sendEmptyMessage(1);
        });
    }

    private void initVehicleMarkerOption(ArrayList<MarkerOptions> options, List<BranchVehicleListData.BranchVehicleDetail> payload, boolean hasTicketFlag) {
        // Null or empty payload leaves the options empty.
        if (payload == null || payload.isEmpty())
            return;
        for (BranchVehicleListData.BranchVehicleDetail detail : payload) {
            int code;
            // Use type 4 gets the public-car icon; any other type gets the normal icon.
            if (detail != null && detail.getUseType() == 4)
                code = MapMarkCacheManager.MarkType_Car_Public;
            else
                code = MapMarkCacheManager.MarkType_Car_Normal;

            // Each vehicle icon is rotated by its negated direction.
            MarkerOptions options1 = MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_VEHICLE, new LatLng(detail.getLatitude(), detail.getLongitude())).rotateAngle(-detail.getDirection());
            options1.icon(MapMarkCacheManager.get(code, getContext()));

            options.add(options1);
        }
    }

    private void startTripPlan(LatLng latLng) {
        service.walkTripPlan(0, latLng);
    }

    /**
     * 改变地图中心点
     */
    @Subscribe
    public void moveCameraFromCityToShop(FromCityToShopEvent event) {
        // Persists the chosen city's id and service phone for later reads such as
        // updateShopBaseData.
        CityData cityData = event.getCityData();

        String cityId = cityData.getId();
        // requireNonNull throws if the fragment has no context.
        SharePreferencesUtil.put(Objects.requireNonNull(getContext()), "switch_city_id", cityId);
        SharePreferencesUtil.put(Objects.requireNonNull(getContext()), "serviceTell",
                cityData.getServiceTel());

        // For the city matching the geocoded adCode, manual location recenters the map and reloads
        // shops; any other city refreshes base data and moves the camera to zoom 13.5 when the
        // event carries a position.
        if (MapUtils.isSameCode(GeocodeService.adCode, cityData.getCode())) {
            manualLocation(null);
            EventBus.getDefault().post(new RentalActivitiesEvent());
        } else {
            updateShopBaseData();
            if (event.getLatLng() != null)
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(event.getLatLng(), 13.5F));
        }

        //刷新活动推广图标
        EventBus.getDefault().post(new RefreshEventPromotionIcon());

        //刷新侧滑菜单活动列表
        EventBus.getDefault().post(new RefreshSlideMenuActiveListEvent());

        //更新config
        EventBus.getDefault().post(new RefreshAppConfigEvent());
    }

    /**
     * 搜索网点
     */
    @Subscribe
    public void onShowSearchShop(SearchShopEvent event) {
        // Selects the first shop whose id matches ignoring case; no match leaves the map
        // unchanged.
        if (shopMarkers != null && shopMarkers.size() > 0) {
            for (Marker marker : shopMarkers) {
                MapBranchViewData data = (MapBranchViewData) marker.getObject();
                if (data.getBranchId().equalsIgnoreCase(event.branchId)) {
                    service.onMarkerClick(marker);
                    return;
                }
            }
        }
    }

    /**
     * 搜索地点
     */
    @Subscribe
    public void onShowSearchPosition(SearchPositionEvent event) {
        if (poiMarker != null) {
            poiMarker.remove();
            poiMarker = null;
        }
        // lat and lng must parse as numbers, or parseDouble throws.
        LatLng latLng = new LatLng(Double.parseDouble(event.lat), Double.parseDouble(event.lng));
        MarkerOptions options = MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_POI, latLng);
        options.icon(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Search_Pot, getContext()));
        poiMarker = aMap.addMarker(options);

        // Moves the center only, keeping the current zoom.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    private boolean isForeground(Context context) {
        // A null context counts as background.
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = am.getRunningAppProcesses();
        // Foreground means a running process with this package's name at foreground importance.
        for (ActivityManager.RunningAppProcessInfo processInfo : appProcessInfoList) {
            if (processInfo.processName.equals(context.getPackageName()) && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 自动定位：
     * 1、刷新定位圆圈
     * 2、首次定位成功时显示当前位置
     */
    @Subscribe
    public void autoLocation(LocationPotEvent event) {
        // The location circle is refreshed on every event, even in the background.
        service.freshCircle(event);

        if (!isForeground(getContext()))
            return;

        // Only the first automatic location while in the foreground moves the camera, at zoom
        // 15.5.
        if (!isAutoLocationSuccess) {
            service.showMyLocation(15.5F);
            isAutoLocationSuccess = true;
        }
    }

    /**
     * 手动定位：地图显示至地图中心
     */
    @Subscribe
    public void manualLocation(ManualLocationEvent event) {
        // Set to true before the dialog, then overwritten with the dialog's result.
        SharePreferencesUtil.put(getActivity(), "LOCATION_PERMISSION", true);
        PermissionUtil.showLocationTipDialog(getActivity(), getFragmentManager(), new PermissionUtil.OnGrantPermissionCallBack() {
            @Override
            public void granted(boolean isGranted) {
                SharePreferencesUtil.put(getActivity(), "LOCATION_PERMISSION", isGranted);
                if (isGranted) {
                    // Without a known position, locates first and centers once located; the shop
                    // list is requested whenever permission is granted, foreground or not.
                    if (isForeground(getContext()) && isResumed()) {
                        if (MapService.localLatLng == null)
                            initLocation(() -> service.showMyLocation(15.5F));
                        else
                            service.showMyLocation(15.5F);
                        requestRentalShopList();
                    } else
                        requestRentalShopList();

                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Checks registration first, so a fragment that was never registered can still be
        // destroyed without calling unregister.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Must be set before the map finishes loading for onMapLoadFinish to pick the first-load path.
     */
    public MapFragment setMapFirstLoad(boolean mapFirstLoad) {
        this.mapFirstLoad = mapFirstLoad;
        return this;
    }
}
