/*
 * Shows the pickup location of a long-rental order as a single shop marker and lets the user plan
 * a walking route to it. Once the map loads, initData checks the branch, a handler message
 * converts it into MapBranchViewData, and updateMap adds the marker, attaches the data and passes
 * it to service.onMarkerClick. Tapping a shop marker starts a walking plan and posts
 * UpdateShopDataEvent. Tapping the map clears the info window and route and posts
 * RemoveShopInfoEvent. After the first load, each onResume passes the marker to the service again.
 */
package com.rental.longrental.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.rental.currentorder.event.RemoveShopInfoEvent;
import com.rental.currentorder.event.UpdateShopDataEvent;
import com.rental.longrental.R;
import com.rental.map.MapMarkCacheManager;
import com.rental.map.base.PeriodicBaseFragment;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.listener.OnMapCallBack;
import com.rental.map.listener.OnMapClick;
import com.rental.map.utils.MapUtils;
import com.rental.theme.ILayerView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.MarkerType;
import com.rental.theme.map.event.UpdateMapDisplayRangeEvent;
import com.rental.theme.model.BranchInfo;
import com.rental.theme.utils.Distance;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 长租去取车fragment
 * <p>
 */
public class LongRentalToTakeVehicleFragment extends PeriodicBaseFragment implements OnMapCallBack, OnMapClick {
    private final int padding = 50;
    private BranchInfo branchInfo;
    private MapBranchViewData data;
    private List<Marker> shopMarkers = new ArrayList<>();
    /**
     * Holds the last clicked shop marker so closeShopMarker can hide its info window.
     */
    private Marker cacheMarker;
    private Context context;
    private Marker marker;
    /**
     * Set only at the end of a successful updateMap, so onResume never replays a click before the
     * marker exists.
     */
    private boolean loadFinish;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.context = getContext();
        setOnMapCallBack(this);
        setMarkerClick(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onMapLoadFinish() {
        initData(branchInfo);
    }

    @Override
    public LongRentalToTakeVehicleFragment setMarkerClick(OnMapClick markerClick) {
        this.markerClick = markerClick;
        return this;
    }

    @Override
    public LongRentalToTakeVehicleFragment setLayerView(ILayerView layerView) {
        this.layerView = layerView;
        return this;
    }

    @Override
    public void clickMarker(Marker marker) {
        // Markers whose title differs from the shop title, compared ignoring case, are ignored.
        if (!MarkerType.MARKER_TYPE_SHOP.getTitle().equalsIgnoreCase(marker.getTitle())) {
            return;
        }
        if (service != null) {
            service.updateMapDisplayRange(new UpdateMapDisplayRangeEvent().setClickShopMarker(true).setHeight(-1));
        }
        startTripPlan(marker.getPosition());
        // The cast relies on updateMap having attached a MapBranchViewData to this marker.
        MapBranchViewData data = (MapBranchViewData) marker.getObject();
        EventBus.getDefault().post(new UpdateShopDataEvent().setShopId(data.getBranchId()));
        cacheMarker = marker;
    }

    @Override
    public void clickMap() {
        closeShopMarker();
        EventBus.getDefault().post(new RemoveShopInfoEvent());
    }

    /**
     * Each reference is cleared after use, so a second call in a row does nothing.
     */
    public void closeShopMarker() {
        if (cacheMarker != null) {
            cacheMarker.hideInfoWindow();
            cacheMarker = null;
        }
        if (service.getWalkRouteOverlay() != null) {
            service.getWalkRouteOverlay().removeFromMap();
            service.setWalkRouteOverlay(null);
        }
    }

    private void startTripPlan(LatLng latLng) {
        service.walkTripPlan(0, latLng);
    }

    /**
     * Only the null check uses this parameter. The handler converts the field branchInfo, so the
     * check is meaningful because onMapLoadFinish passes that field.
     */
    public void initData(BranchInfo branchInfo) {
        if (branchInfo == null) {
            new JMessageNotice(getContext(), getResources().getString(R.string.net_error)).show();
            return;
        }
        handler.sendEmptyMessage(0);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            data = convertData(branchInfo);
            updateMap(data);
        }
    };

    private void updateMap(MapBranchViewData data) {
        // A null here means convertData found no usable coordinate, so the generic network error
        // is shown.
        if (data == null) {
            showErrorNotice("");
            return;
        }
        // The lat and lng strings are parsed with Double.parseDouble, which throws
        // NumberFormatException on non-numeric text.
        MarkerOptions markerOption = MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_SHOP, new LatLng(Double.parseDouble(data.lat), Double.parseDouble(data.lng)));
        // 支持取车红包的网点使用红包图标
        markerOption.icon(MapMarkCacheManager.get(isSupportRedPacket(data.getRedPacketsSendPickUp()) ? 31 : 30, context));
        marker = aMap.addMarker(markerOption);
        if (marker != null) {
            marker.setObject(data);
        }
        // Only a marker the map actually returned is kept, so onDestroy's loop sees no null entry.
        if (marker != null)
            shopMarkers.add(marker);
        // The marker is handed to the service immediately after it is added, as if it had been
        // tapped.
        service.onMarkerClick(marker);
        loadFinish = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The replay is delayed by 1000 ms on a new handler for the current thread's looper, and
        // it only happens after the first load has finished.
        if (loadFinish) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    service.onMarkerClick(marker);
                }
            }, 1000);
        }
    }

    /**
     * Null or empty falls back to the net_error string. Calling equals on the literal keeps a null
     * argument from throwing before the null test.
     */
    private void showErrorNotice(String errorMessage) {
        if (service != null) {
            service.showBeijing();
        }
        if ("".equals(errorMessage) || errorMessage == null) {
            new JMessageNotice(context, context.getString(R.string.net_error)).show();
        } else {
            new JMessageNotice(context, errorMessage).show();
        }
    }

    @Override
    public void adjustMapZone() {
        if (service != null) {
            service.updateMapDisplayRange(null);
        }
    }

    /**
     * Vehicle coordinates are preferred over branch coordinates, each chosen on its own. For
     * example, vehicleLat "31.2" with vehicleLon null gives lat 31.2 and the branch's lng. An
     * empty vehicleLat is not null, so it is chosen and then makes the method return null.
     */
    private MapBranchViewData convertData(BranchInfo branchInfo) {

        String shopLat;
        String shopLng;
        if (branchInfo.vehicleLat == null) {
            shopLat = branchInfo.lat;
        } else {
            shopLat = branchInfo.vehicleLat;
        }
        if (branchInfo.vehicleLon == null) {
            shopLng = branchInfo.lng;
        } else {
            shopLng = branchInfo.vehicleLon;
        }
        if (TextUtils.isEmpty(shopLat) || TextUtils.isEmpty(shopLng)) {
            return null;
        }
        // The distance is calculated twice from the same coordinates, so the original distance and
        // the distance start out equal.
        return new MapBranchViewData().setOriginalDistance(Distance.calculateDistance(getContext(), shopLat, shopLng))
                .setDistance(Distance.calculateDistance(getContext(), shopLat, shopLng))
                .setBranchId(branchInfo.branchId)
                .setRailList(branchInfo.railList)
                .setLat(shopLat)
                .setLng(shopLng)
                .setName(branchInfo.name)
                .setOnlineType(branchInfo.lineType)
                .setCar(branchInfo.car)
                .setStatus(branchInfo.status)
                .setType(branchInfo.type)
                .setReturnFlag(branchInfo.returnFlag)
                .setDispatchRuleFlag(branchInfo.dispatchSupportFlag)
                .setRedPacketsSendPickUp(branchInfo.redPacketsSendPickUp)
                .setRedPacketsSendReturn(branchInfo.redPacketsSendReturn);
    }

    public LongRentalToTakeVehicleFragment setBranchInfo(BranchInfo branchInfo) {
        this.branchInfo = branchInfo;
        return this;
    }


    @Override
    public void onDestroy() {
        // Markers are removed before the base onDestroy runs, and an empty list skips the loop.
        if (shopMarkers != null && shopMarkers.size() > 0) {
            for (Marker marker : shopMarkers) {
                marker.remove();
            }
        }
        super.onDestroy();
    }
}
