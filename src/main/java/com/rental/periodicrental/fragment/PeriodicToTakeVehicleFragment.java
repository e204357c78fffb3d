/*
 * Shows the single shop or vehicle location from a BranchInfo on the map once the map has loaded,
 * and reacts to taps on it. setBranchInfo has to be called before the map finishes loading:
 * onMapLoadFinish hands the stored value to initData, and a null value only shows a network error
 * notice. The handler converts the value into MapBranchViewData, adds one shop marker carrying
 * that data, and selects it through service.onMarkerClick. Tapping a shop marker refits the map,
 * plans a walking route to it and posts UpdateShopDataEvent; tapping the map hides the info
 * window, removes the route and posts RemoveShopInfoEvent. onResume reselects the marker once
 * loading is done, and onDestroy removes it.
 */
package com.rental.periodicrental.fragment;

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
import com.rental.map.MapMarkCacheManager;
import com.rental.map.base.PeriodicBaseFragment;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.listener.OnMapCallBack;
import com.rental.map.listener.OnMapClick;
import com.rental.map.utils.MapUtils;
import com.rental.periodicrental.R;
import com.rental.theme.ILayerView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.MarkerType;
import com.rental.theme.map.event.UpdateMapDisplayRangeEvent;
import com.rental.theme.model.BranchInfo;
import com.rental.theme.utils.Distance;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PeriodicToTakeVehicleFragment  extends PeriodicBaseFragment implements OnMapCallBack, OnMapClick {
    private BranchInfo branchInfo;
    private List<Marker> shopMarkers = new ArrayList<>();
    private Context context;
    /**
     * Last converted view data; the same object is attached to the marker, and clickMarker reads
     * it back from there.
     */
    private MapBranchViewData data;

    @Override
    public void onActivityCreated(Bundle bundle) {
        context = getContext();

        setOnMapCallBack(this);
        setMarkerClick(this);
        super.onActivityCreated(bundle);
    }

    @Override
    public void onMapLoadFinish() {
        initData(branchInfo);
    }

    @Override
    public PeriodicToTakeVehicleFragment setMarkerClick(OnMapClick markerClick) {
        this.markerClick = markerClick;
        return this;
    }

    @Override
    public PeriodicToTakeVehicleFragment setLayerView(ILayerView layerView) {
        this.layerView = layerView;
        return this;
    }

    /**
     * Last tapped shop marker, kept so its info window can be hidden when the map is tapped.
     */
    private Marker cacheMarker;

    @Override
    public void clickMarker(Marker marker) {
        // Titles are compared ignoring case; a marker whose title is not the shop type's title is
        // ignored entirely.
        if (!MarkerType.MARKER_TYPE_SHOP.getTitle().equalsIgnoreCase(marker.getTitle())) {
            return;
        }
        if (service != null)
            service.updateMapDisplayRange(new UpdateMapDisplayRangeEvent().setClickShopMarker(true).setHeight(-1));

        startTripPlan(marker.getPosition());
        // The object was attached in updateMap; only its branch ID is forwarded to listeners.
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
     * Each step is skipped when nothing is held, so repeated map taps only repost the event.
     */
    public void closeShopMarker() {
        if (null != cacheMarker) {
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

    public void initData(final BranchInfo branchInfo) {
        if (branchInfo == null) {
            new JMessageNotice(getContext(), getResources().getString(R.string.net_error)).show();
            return;
        }
        // The handler converts the field branchInfo, not this parameter; onMapLoadFinish passes
        // that same field.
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

        // convertData returns null when no latitude or longitude is available, and the empty
        // message then falls back to the generic net_error text.
        if (data == null) {
            showErrorNotice("");
            return;
        }
        MarkerOptions markerOptions = MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_SHOP,
                new LatLng(Double.parseDouble(data.lat), Double.parseDouble(data.lng)));
        // The icon is one of two cached images, chosen by whether the pick-up red packet value is
        // supported.
        markerOptions.icon((MapMarkCacheManager.get(isSupportRedPacket(data.getRedPacketsSendPickUp()) ? 31 : 30, context)));
        marker = aMap.addMarker(markerOptions);
        if (marker != null) {
            marker.setObject(data);
        }
        // Only a marker the map actually returned is kept, so onDestroy's loop sees no null entry.
        if (marker != null)
            shopMarkers.add(marker);
        // Selects the new marker right away; loadFinish lets onResume select it again later.
        service.onMarkerClick(marker);
        loadFinish = true;
    }

    private boolean loadFinish;

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is reselected before the first marker exists; afterwards the same marker is
        // selected again after a 1000 ms delay.
        if (loadFinish) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    service.onMarkerClick(marker);
                }
            }, 1000);
        }
    }

    private Marker marker;

    private void showErrorNotice(String errorMsg) {
        if (null != service) {
            service.showBeijing();
        }
        if ("".equals(errorMsg) || errorMsg == null) {
            new JMessageNotice(context, context.getString(R.string.net_error)).show();
        } else {
            new JMessageNotice(context, errorMsg).show();
        }

    }

    private final int padding = 50;

    @Override
    public void adjustMapZone() {
        if (null != service) {
            service.updateMapDisplayRange(null);
        }
    }

    /**
     * Vehicle coordinates take priority over the shop's, each axis on its own: vehicleLat "31.2"
     * with vehicleLon null gives lat "31.2" and lng from data.lng. The original and the current
     * distance are both filled with the same calculated value.
     */
    private MapBranchViewData convertData(BranchInfo data) {
        String lat, lng;
        if (data.vehicleLat == null) {
            lat = data.lat;
        } else {
            lat = data.vehicleLat;
        }
        if (data.vehicleLon == null) {
            lng = data.lng;
        } else {
            lng = data.vehicleLon;
        }
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng))
            return null;
        return new MapBranchViewData()
                .setOriginalDistance(Distance.calculateDistance(getContext(), lat, lng))
                .setDistance(Distance.calculateDistance(getContext(), lat, lng))
                .setBranchId(data.branchId)
                .setRailList(data.railList)
                .setLat(lat)
                .setLng(lng)
                .setName(data.name)
                .setOnlineType(data.lineType)
                .setCar(data.car)
                .setStatus(data.status)
                .setType(data.type)
                .setReturnFlag(data.returnFlag)
                .setDispatchRuleFlag(data.dispatchSupportFlag)
                .setRedPacketsSendPickUp(data.redPacketsSendPickUp)
                .setRedPacketsSendReturn(data.redPacketsSendReturn);
    }


    public PeriodicToTakeVehicleFragment setBranchInfo(BranchInfo branchInfo) {
        this.branchInfo = branchInfo;
        return this;
    }


    @Override
    public void onDestroy() {
        // Removes the marker added in updateMap before the base class tears down.
        if (null != shopMarkers && shopMarkers.size() > 0) {
            for (Marker marker : shopMarkers) {
                marker.remove();
            }
        }
        super.onDestroy();
    }
}
