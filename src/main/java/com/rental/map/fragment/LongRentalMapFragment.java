/*
 * Shows one long-rental shop and its vehicles on the map and reacts to taps, city switches and
 * searches. When the map finishes loading, a first load only checks for app and city-data updates;
 * later loads fetch the shop list, keep the first shop's id and ask LongRentalPresenter for that
 * shop's vehicles, passing this fragment along. showVehicleMarker clears the old markers and
 * builds new marker options on a pool thread, then the handler adds them on its own looper and
 * attaches per-vehicle data on another pool thread. Tapping a vehicle opens the vehicle list and
 * plans a walking route to it; tapping the map or closing removes the info window, route overlay
 * and search marker.
 */
package com.rental.map.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.view.data.ShopAndVehicleData;
import com.rental.map.MapMarkCacheManager;
import com.rental.map.R;
import com.rental.map.base.PeriodicBaseFragment;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.event.FromCityToShopEvent;
import com.rental.map.event.RemoveItemForCloseLongVehicleEvent;
import com.rental.map.event.RentalActivitiesEvent;
import com.rental.map.event.SearchPositionEvent;
import com.rental.map.listener.OnMapCallBack;
import com.rental.map.listener.OnMapClick;
import com.rental.map.presenter.LongRentalPresenter;
import com.rental.map.presenter.UpdatePresenter;
import com.rental.map.service.GeocodeService;
import com.rental.map.service.MapService;
import com.rental.map.utils.MapUtils;
import com.rental.persistencelib.bean.CityData;
import com.rental.persistencelib.presenter.PersistencePresenter;
import com.rental.theme.ILayerView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.MarkerType;
import com.rental.theme.event.CustomServiceRentalShopEvent;
import com.rental.theme.event.RefreshAppConfigEvent;
import com.rental.theme.event.RefreshEventPromotionIcon;
import com.rental.theme.event.RefreshSlideMenuActiveListEvent;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.RouterBuilder;
import com.rental.theme.map.enu.FragmentType;
import com.rental.theme.map.event.ManualLocationEvent;
import com.rental.theme.utils.PermissionUtil;
import com.rental.theme.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LongRentalMapFragment extends PeriodicBaseFragment implements OnMapCallBack, OnMapClick, UpdatePresenter.OnUpdateFinish {

    /**
     * Markers currently on the map for the shop's vehicles; replaced by the handler's message 1
     * and removed on the next showVehicleMarker.
     */
    private List<Marker> vehicleMarkers = new ArrayList<>();
    /**
     * Options built off the main thread in showVehicleMarker and read by handler message 1, so
     * message 1 must only follow that build.
     */
    private ArrayList<MarkerOptions> vehicleMarkerOptions;
    private Marker clickVehicleMarker;
    private String rentalShopId;
    /**
     * Vehicle data for the markers now shown; initMarkerObject reads its payload by marker index.
     */
    private BranchVehicleListData dataList;
    private Marker poiMarker;


    /**
     * Chosen by setMapFirstLoad before the map loads; true sends onMapLoadFinish to the update
     * check instead of the shop list request.
     */
    private boolean mapFirstLoad;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The listeners are set before super.onActivityCreated runs, so they are already in place
        // during the base class's setup.
        EventBus.getDefault().register(this);
        setOnMapCallBack(this);
        setMarkerClick(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public LongRentalMapFragment setMarkerClick(OnMapClick markerClick) {
        this.markerClick = markerClick;
        return this;
    }

    @Override
    public LongRentalMapFragment setLayerView(ILayerView layerView) {
        this.layerView = layerView;
        return this;
    }

    @Override
    public void adjustMapZone() {
    }

    @Override
    public void clickMarker(Marker marker) {
        // Markers that are not vehicles, such as the search POI marker, are ignored.
        if (!MarkerType.MARKER_TYPE_VEHICLE.getTitle().equalsIgnoreCase(marker.getTitle())) {
            return;
        }
        this.clickVehicleMarker = marker;
        //进入车辆列表页
        RentalShopInfoData rentalShopInfoData = new RentalShopInfoData();
        RentalShopInfoData.PayloadBean payloadBean = new RentalShopInfoData.PayloadBean();
        payloadBean.setRentalShopId(rentalShopId);
        rentalShopInfoData.setPayload(payloadBean);
        // The marker's object is the single-vehicle list attached in initMarkerObject, so the list
        // page opens with just that vehicle and the shop id kept from the last shop request.
        RouterBuilder fragmentRouterUtil = FragmentRouterUtil.create()
                .setBusinessType(5)
                .setRentalShop(rentalShopInfoData)
                .setVehicleList((BranchVehicleListData) marker.getObject());
        fragmentRouterUtil.toPage(FragmentType.VEHICLE_LIST);
        // Message 2 makes the handler plan a walking route to the marker just stored in
        // clickVehicleMarker.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void clickMap() {
        FragmentRouterUtil.create().toPage(FragmentType.COMMON_LONG);
        // Posting the close event runs closeShopMarker in this fragment as well, clearing the
        // map's selection state.
        EventBus.getDefault().post(new RemoveItemForCloseLongVehicleEvent());
    }

    @Subscribe
    public void closeShopMarker(RemoveItemForCloseLongVehicleEvent event) {
        if (null != clickVehicleMarker) {
            clickVehicleMarker.hideInfoWindow();
        }
        // The walk route overlay is removed from the map and its reference dropped, so a later
        // route starts fresh.
        if (null != service.getWalkRouteOverlay()) {
            service.getWalkRouteOverlay().removeFromMap();
            service.setWalkRouteOverlay(null);
        }
        if (null != poiMarker) {
            poiMarker.remove();
            poiMarker = null;
        }
    }

    @Override
    public void onMapLoadFinish() {
        if (mapFirstLoad) {
            checkUpdate(mapRoot);
        } else {
            requestRentalShopList();
        }
    }

    private void checkUpdate(FrameLayout mapRoot) {
        UpdatePresenter updatePresenter = new UpdatePresenter(getContext(), this);
        //1.查询 版本更新配置，有的话 弹出更新窗口
        updatePresenter.checkUpdate(mapRoot);
        //2. 检查 城市基础数据 是否需要重新拉取
        updatePresenter.checkCityUpdate();
    }

    /**
     * 优先使用切换的城市id，没有则使用定位城市id，
     * 有效时更新该城市的门店基础数据后重新请求门店列表
     */
    private void updateShopBaseData() {
        EventBus.getDefault().post(new RentalActivitiesEvent());
        String cityId = SharePreferencesUtil.get(getContext(), "switch_city_id", "").toString();
        if (TextUtils.isEmpty(cityId)) {
            cityId = SharePreferencesUtil.get(getContext(), "local_city_id", "1").toString();
        }

        // "1" is the default read above, so it counts as having no known city.
        if (!TextUtils.isEmpty(cityId) && !"1".equals(cityId)) {
            PersistencePresenter persistencePresenter = new PersistencePresenter(getContext());
            persistencePresenter.updateRentalShopBaseData(cityId, layerView,
                    this::requestRentalShopList);
        }
    }

    private void requestRentalShopList() {
        LongRentalPresenter longRentalPresenter = new LongRentalPresenter(getContext());
        // The loading indicator is hidden on both success and failure; complete does nothing.
        if (null != layerView)
            layerView.showLoading();
        longRentalPresenter.requestRentalShops(new OnGetDataListener<List<MapBranchViewData>>() {
            @Override
            public void success(List<MapBranchViewData> data) {
                if (null != layerView)
                    layerView.hideLoading();
                if (data != null && data.size() > 0) {
                    // Only the first shop returned is used; an empty or null list leaves the
                    // previous shop id and markers as they are.
                    rentalShopId = data.get(0).getBranchId();
                    requestVehicleList(rentalShopId);
                    // The shop id is broadcast so other views, such as the help button's
                    // custom-service page, know the current shop.
                    EventBus.getDefault().post(new CustomServiceRentalShopEvent().setRentalShopId(rentalShopId));
                }
            }

            @Override
            public void fail(List<MapBranchViewData> data, String msg) {
                if (null != layerView)
                    layerView.hideLoading();
                showErrorNotice(msg);
            }

            @Override
            public void complete() {
            }
        });
    }


    private void requestVehicleList(String rentalShopId) {
        LongRentalPresenter longRentalPresenter = new LongRentalPresenter(getContext());
        longRentalPresenter.showLongRentalShopAndVehicleList(rentalShopId, this, layerView);
    }

    private void showErrorNotice(String msg) {
        // The map is moved by the service's showBeijing before the notice is shown.
        if (null != service)
            service.showBeijing();
        // A null or empty message falls back to the generic network error text.
        if ("".equals(msg) || null == msg)
            new JMessageNotice(getContext(), getContext().getString(R.string.net_error)).show();
        else
            new JMessageNotice(getContext(), msg).show();
    }

    public void toVehicleListPage(ShopAndVehicleData shopAndVehicleData) {
        showVehicleMarker(shopAndVehicleData);
    }

    public void showVehicleMarker(ShopAndVehicleData shopAndVehicleData) {
        // Either a non-empty red package list or a coupon flag of 1 makes every vehicle marker use
        // the red package icon instead of the public car icon.
        boolean isRedExist = shopAndVehicleData.shopInfoData != null &&
                shopAndVehicleData.shopInfoData.getPayload() != null &&
                shopAndVehicleData.shopInfoData.getPayload().getRedPackageList() != null &&
                shopAndVehicleData.shopInfoData.getPayload().getRedPackageList().size() > 0;

        boolean isCouponExist = shopAndVehicleData.shopInfoData != null &&
                shopAndVehicleData.shopInfoData.getPayload() != null &&
                shopAndVehicleData.shopInfoData.getPayload().getCouponFlag() == 1;
        final boolean isRedPacketExist = isRedExist || isCouponExist;
        if (vehicleMarkers == null) {
            vehicleMarkers = new ArrayList<>();
        }
        for (Marker vehicleMarker : vehicleMarkers) {
            vehicleMarker.remove();
        }
        // Old markers are removed from the map before the list is cleared, so the new set never
        // overlaps the old one.
        vehicleMarkers.clear();
        dataList = shopAndVehicleData.vehicleData;
        ThreadPoolManager.getInstance().addTask(() -> {
            //初始化markerOptions
            vehicleMarkerOptions = new ArrayList<>();
            initVehicleMarkerOption(vehicleMarkerOptions,
                    shopAndVehicleData.vehicleData.getPayload(), isRedPacketExist);
            // The option list is complete when message 1 is sent, so the handler adds a full set
            // of markers.
            handler.sendEmptyMessage(1);
        });
    }

    private void initVehicleMarkerOption(ArrayList<MarkerOptions> vehicleMarkerOptions,
                                         List<BranchVehicleListData.BranchVehicleDetail> vehicles,
                                         boolean isRedPacketExist) {
        // One icon is used for all vehicles of the shop; a null or empty vehicle list adds no
        // options.
        int defaultIcon = isRedPacketExist ? MapMarkCacheManager.MarkType_Car_RedPackage : MapMarkCacheManager.MarkType_Car_Public;
        if (vehicles != null && !vehicles.isEmpty()) {
            MarkerOptions markerOption;
            for (BranchVehicleListData.BranchVehicleDetail vehicle : vehicles) {
                markerOption = MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_VEHICLE,
                        new LatLng(vehicle.getLatitude(), vehicle.getLongitude()))
                        .rotateAngle(-vehicle.getDirection());
                markerOption.icon(MapMarkCacheManager.get(defaultIcon, getContext()));
                vehicleMarkerOptions.add(markerOption);
            }
        }
    }

    /**
     * Created with the looper of the thread that constructs the fragment; message 1 adds the built
     * markers, message 2 plans the walk route for the clicked marker.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The second argument false asks addMarkers not to move the camera to fit the new
                // markers.
                vehicleMarkers = aMap.addMarkers(vehicleMarkerOptions, false);
                initMarkerObject();
            } else if (msg.what == 2) {
                startTripPlan(clickVehicleMarker.getPosition());
            }
        }
    };

    private void initMarkerObject() {
        // Marker i is paired with payload entry i of dataList, so the markers must be in the same
        // order as the vehicle payload they were built from.
        ThreadPoolManager.getInstance().addTask(() -> {
            if (vehicleMarkers != null && vehicleMarkers.size() != 0) {
                for (int i = 0; i < vehicleMarkers.size(); i++) {
                    Marker marker = vehicleMarkers.get(i);
                    if (marker != null) {
                        BranchVehicleListData.BranchVehicleDetail detail = dataList.getPayload().get(i);
                        BranchVehicleListData data = new BranchVehicleListData();
                        ArrayList<BranchVehicleListData.BranchVehicleDetail> list = new ArrayList<>();
                        list.add(detail);
                        data.setPayload(list);
                        marker.setObject(data);
                        // The title is what clickMarker checks to recognise a vehicle marker.
                        marker.setTitle(MarkerType.MARKER_TYPE_VEHICLE.getTitle());
                    }
                }
            }
        });
    }

    private void startTripPlan(LatLng latLng) {
        service.walkTripPlan(0, latLng);
    }

    @Subscribe
    public void moveCameraFromCityToShop(FromCityToShopEvent event) {
        CityData cityData = event.getCityData();
        String cityId = cityData.getId();

        // 记录当前选择的城市
        SharePreferencesUtil.put(Objects.requireNonNull(getContext()), "switch_city_id", cityId);
        SharePreferencesUtil.put(Objects.requireNonNull(getContext()), "serviceTell", cityData.getServiceTel());

        // If the chosen city matches the geocoded city code, the map re-centres on the user
        // through manualLocation; otherwise the new city's shop data is loaded and the camera
        // jumps to the event's position at zoom 13.5.
        if (MapUtils.isSameCode(GeocodeService.adCode, cityData.getCode())) {
            manualLocation(null);
            EventBus.getDefault().post(new RentalActivitiesEvent());
        } else {
            // 如果城市不相同，更新基础数据，并移动到事件中的位置
            updateShopBaseData();

            if (event.getLatLng() != null) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(event.getLatLng(), 13.5f));
            }
        }
        // 请求活动
        EventBus.getDefault().post(new RefreshEventPromotionIcon());
        // 更新侧边栏数据
        EventBus.getDefault().post(new RefreshSlideMenuActiveListEvent());
        EventBus.getDefault().post(new RefreshAppConfigEvent());
    }

    @Subscribe
    public void onShowSearchPosition(SearchPositionEvent event) {
        // Only one search marker exists at a time; the previous one is removed first.
        if (poiMarker != null) {
            poiMarker.remove();
            poiMarker = null;
        }

        // Double.parseDouble throws if lat or lng is null or not a number.
        LatLng position = new LatLng(Double.parseDouble(event.lat), Double.parseDouble(event.lng));

        MarkerOptions markerOptions = MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_POI, position);
        markerOptions.icon(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Search_Pot, getContext()));
        poiMarker = aMap.addMarker(markerOptions);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(position));
    }

    /**
     * 判断app是否在前台运行
     */
    private boolean isForeground(Context context) {
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }


    @Subscribe
    public void manualLocation(ManualLocationEvent event) {
        // The permission flag is set to true before the dialog and then overwritten with the
        // dialog's result.
        SharePreferencesUtil.put(getActivity(), "LOCATION_PERMISSION", true);
        PermissionUtil.showLocationTipDialog(getActivity(), getFragmentManager(), new PermissionUtil.OnGrantPermissionCallBack() {
            @Override
            public void granted(boolean granted) {
                SharePreferencesUtil.put(getActivity(), "LOCATION_PERMISSION", granted);
                if (granted) {
                    // The map is centred on the user only while the app is in front and the
                    // fragment is resumed; the shop list is requested either way once permission
                    // is granted.
                    if (isForeground(getContext()) && isResumed()) {
                        if (MapService.localLatLng == null) {
                            // With no stored location yet, location is started first and the map
                            // is centred when it reports back.
                            initLocation(() -> service.showMyLocation(15.5f));
                        } else {
                            service.showMyLocation(15.5f);
                        }
                        requestRentalShopList();
                    } else {
                        requestRentalShopList();
                    }
                }
            }
        });
    }

    @Override
    public void updateFinish() {
    }

    @Override
    public void onDestroy() {
        // Unregistering only when registered avoids EventBus complaining about a subscriber it
        // does not know.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public LongRentalMapFragment setMapFirstLoad(boolean mapFirstLoad) {
        this.mapFirstLoad = mapFirstLoad;
        return this;
    }
}
