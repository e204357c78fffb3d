/*
 * Adds AMap setup, a one-shot location fix, rail drawing and flag helpers on top of the map
 * fragment. setUpMap gets AMap, builds MapService once and routes marker, map, camera and
 * info-window events to it. initLocation turns on the location layer. onMyLocationChange handles
 * the fix: an unchanged position just finishes, a new position posts LocationPotEvent and goes to
 * GeocodeService, and an error shows the default view. Location is stopped on pause, stop and view
 * destruction, and isLocationStarted keeps those stops harmless when repeated.
 */
package com.rental.map.base;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.soltevio.netmodule.bean.branch.RentalBranchData;
import com.rental.map.R;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.event.LocationPotEvent;
import com.rental.map.listener.OnMapClick;
import com.rental.map.service.GeocodeService;
import com.rental.map.service.MapService;
import com.rental.map.utils.MapUtils;
import com.rental.theme.ILayerView;
import com.rental.theme.setting.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class PeriodicBaseFragment extends BaseMapFragment implements AMap.OnMyLocationChangeListener {

    protected OnMapClick markerClick;// 地图marker单击事件
    protected AMap aMap;
    protected ILayerView layerView;
    /**
     * True from a successful initLocation until stopLocation; it makes repeat stops do nothing.
     */
    private boolean isLocationStarted;// 标记是否已经启动定位
    /**
     * Kept so every exit from locating, success or failure, can reach the same callback.
     */
    private GeocodeService.OnLocationFinish onLocationFinish;

    /**
     * 设置Marker、InfoWindow的点击事件
     */
    public abstract <T extends PeriodicBaseFragment> T setMarkerClick(OnMapClick markerClick);

    /**
     * 设置图层显示
     */
    public abstract <T extends PeriodicBaseFragment> T setLayerView(ILayerView layerView);

    @Override
    public void setUpMap() {
        aMap = mapView.getAMap();
        // With no AMap, neither the service nor the listeners are set up, and aMap stays null,
        // which initLocation checks.
        if (aMap == null) {
            return;
        }
        // The service must exist before initMap registers it as the listener.
        initService();
        initMap();
    }

    /**
     * 地图初始化
     */
    private void initMap() {
        UiSettings uiSettings = aMap.getUiSettings();// 隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(service);
        aMap.setOnMapClickListener(service);
        aMap.setOnCameraChangeListener(service);
        aMap.setInfoWindowAdapter(service);
    }

    /**
     * 初始化MapService
     */
    private void initService() {
        if (service == null) {
            service = MapService.getInstance().build(getContext(), aMap, getFragmentManager());
        }
        // The click handler is applied again on every setUpMap, even when the service is reused,
        // so setMarkerClick must come before setUpMap.
        service.setMapClickEvent(markerClick);
    }

    /**
     * 定位
     */
    protected void initLocation(GeocodeService.OnLocationFinish onLocationFinish) {
        this.onLocationFinish = onLocationFinish;
        // Bails out when there is no map, no activity, or the fragment is not resumed, but still
        // calls the callback so the caller is not left waiting.
        if (aMap == null || getActivity() == null || !isResumed()) {
            notifyLocationFinish();
            return;
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1)
                .myLocationIcon(
                        BitmapDescriptorFactory
                                .fromResource(R.mipmap.location_pot))
                .radiusFillColor(Color.TRANSPARENT)
                .strokeColor(Color.TRANSPARENT);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setMyLocationEnabled(true);
        isLocationStarted = true;
    }

    /**
     * 停止定位
     */
    protected void stopLocation() {
        // onPause, onStop and onDestroyView all call this method; only the first call after a
        // start actually turns location off.
        if (isLocationStarted && aMap != null) {
            aMap.setOnMyLocationChangeListener(null);
            aMap.setMyLocationEnabled(false);
            isLocationStarted = false;
        }
    }

    /**
     * 通知定位完成
     */
    private void notifyLocationFinish() {
        if (onLocationFinish != null) {
            onLocationFinish.locationFinish();
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (null != location) {
            Bundle bundle = location.getExtras();

            // A missing errorCode reads as -1 and is treated as a failure.
            int errorCode = bundle.getInt("errorCode", -1);
            if (errorCode == 0) { // 定位成功
                // An exact double match with the stored position, for example both 31.2 and 121.4,
                // stops locating and finishes without posting an event or geocoding.
                if (service != null && MapService.localLatLng !=null
                        && MapService.localLatLng.latitude == location.getLatitude()
                        && MapService.localLatLng.longitude == location.getLongitude()) {
                    stopLocation();
                    notifyLocationFinish();
                    return;
                }
                LocationPotEvent event = new LocationPotEvent();
                event.lat = location.getLatitude();
                event.lng = location.getLongitude();
                EventBus.getDefault().post(event);
                stopLocation();
                // Here the callback is not called directly; it is passed to GeocodeService
                // together with the new point.
                GeocodeService.getInstance(getContext(), onLocationFinish).init(new LatLonPoint(event.lat, event.lng));
            } else {
                Log.d("map location","code:" +errorCode);
                Log.d("map location","info:" +bundle.getString("errorInfo"));
                stopLocation();
                if (service != null) {
                    // On failure the service shows its default view before the caller is notified.
                    service.showDefault();
                }

                notifyLocationFinish();
            }
        }
    }

    /**
     * 地图可视区域调整
     */
    public abstract void adjustMapZone();

    @Override
    public void onPause() {
        stopLocation();
        super.onPause();
    }

    @Override
    public void onStop() {
        stopLocation();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        stopLocation();
        super.onDestroyView();
    }

    /**
     * 授权区域轮廓画图
     *
     * @return 返回画图区域轮廓
     */
    protected Polygon drawRail(List<RentalBranchData.PayLoad.Rail> railList) {
        // A null or empty list draws nothing and returns null.
        if (railList == null || railList.size() <= 0) {
            return null;
        }
        ArrayList<LatLng> latLngList = new ArrayList<>();
        for (RentalBranchData.PayLoad.Rail rail : railList) {
            // Each coordinate must be a numeric string, or parseDouble throws.
            LatLng latLng = new LatLng(Double.parseDouble(rail.getLatitude()),
                    Double.parseDouble(rail.getLongitude()));
            latLngList.add(latLng);
        }
        // requireNonNull throws if the fragment is no longer attached to a context.
        PolygonOptions options = MapUtils.addPolygon(Objects.requireNonNull(getContext()), latLngList);
        return aMap.addPolygon(options);
    }

    /**
     * 同店还车修正
     */
    protected List<MapBranchViewData> processData(List<MapBranchViewData> datasList, int returnFlag) {
        List<MapBranchViewData> result = new ArrayList<>();
        if (datasList == null) {
            return result;
        }
        // Flag 0 returns the input list itself, while the other paths return a new list.
        if (returnFlag == 0) {
            return datasList;
        }
        for (MapBranchViewData data : datasList) {
            // With flag 1, only entries whose flag is 1 and whose branchId equals
            // AppContext.orderBranchId are kept; with flag 2, every entry flagged 2 is kept; any
            // other flag, such as 3, gives an empty list. A null branchId on an entry flagged 1
            // throws.
            if (returnFlag == data.returnFlag && data.returnFlag == 1
                    && data.branchId.equals(AppContext.orderBranchId)) {
                result.add(data);
            }
            if (returnFlag == data.returnFlag && data.returnFlag == 2) {
                result.add(data);
            }
        }
        return result;
    }

    /**
     * 是否离线
     */
    protected boolean isOffLine(int isShare) {
        // Only the exact value 2 counts as offline; all other values return false.
        return 2 == isShare;
    }

    /**
     * 是否支持同店还车
     */
    protected boolean isSameShopReturn(int shopReturn) {
        // This and the checks below treat only the exact value 1 as enabled.
        return 1 == shopReturn;
    }

    /**
     * 是否支持黄包取车
     */
    protected boolean isSupportYellowPacket(int yellowPacket) {
        return 1 == yellowPacket;

    }

    /**
     * 是否支持红包还车
     */
    protected boolean isSupportRedPacket(int redPacket) {
        return 1 == redPacket;
    }

    /**
     * 是否设置收车规则
     */
    protected boolean isSetDispatchRule(int dispatchRule) {
        return 1 == dispatchRule;
    }
}
