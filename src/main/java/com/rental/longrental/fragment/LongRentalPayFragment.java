/*
 * Shows the pickup and return branches of a long-rental order on the map once the map has loaded.
 * The two branch ids come from AppContext and are looked up in the local database. A pool task
 * then builds one marker option per branch and messages the handler, which adds them to the map
 * and asks the service to refit the visible range. The added markers are kept in shopMarkers so
 * that onDestroy can take them off the map.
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
import com.rental.longrental.R;
import com.rental.map.MapMarkCacheManager;
import com.rental.map.base.PeriodicBaseFragment;
import com.rental.map.listener.OnMapCallBack;
import com.rental.map.listener.OnMapClick;
import com.rental.map.utils.MapUtils;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.theme.ILayerView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.MarkerType;
import com.rental.theme.model.BranchInfo;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 长租续租支付成功
 */
public class LongRentalPayFragment extends PeriodicBaseFragment implements OnMapCallBack, OnMapClick {

    private BranchInfo branchInfo;
    private List<Marker> shopMarkers = new ArrayList<>();
    private Context context;
    /**
     * The pool task writes this list and the handler reads it. The handler message is sent only
     * after the list has been filled.
     */
    private ArrayList<MarkerOptions> markerOptions;
    private LatLng targetShopLatLng;

    /**
     * The map callback and click listener are set before the base call, so they are already
     * registered when the base implementation runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.context = getContext();
        setOnMapCallBack(this);
        setMarkerClick(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onMapLoadFinish() {
        initData();
    }

    @Override
    public LongRentalPayFragment setMarkerClick(OnMapClick markerClick) {
        this.markerClick = markerClick;
        return this;
    }


    @Override
    public LongRentalPayFragment setLayerView(ILayerView layerView) {
        this.layerView = layerView;
        return this;
    }

    /**
     * Both ids must be non-empty and both branches must exist in the database. Otherwise an error
     * notice is shown and no marker is drawn, with a different message for each failure.
     */
    public void initData() {
        if (TextUtils.isEmpty(AppContext.start_branch_id) || TextUtils.isEmpty(AppContext.end_branch_id)) {
            showErrorNotice("网点信息获取失败");
            return;
        }
        final RentalShopData startShopData = DBManager.getInstance(context).queryRentalShopById(AppContext.start_branch_id);
        final RentalShopData endShopData = DBManager.getInstance(context).queryRentalShopById(AppContext.end_branch_id);
        if (startShopData == null || endShopData == null) {
            showErrorNotice("网点信息获取失败，请稍后重试");
            return;
        }
        updateMap(startShopData, endShopData);
    }

    private void showErrorNotice(String errorMessage) {
        if (service != null) {
            service.showBeijing();
        }
        // Null or empty falls back to the net_error string. The equals call is made on the
        // literal, so a null argument reaches the null test without throwing.
        if ("".equals(errorMessage) || errorMessage == null) {
            new JMessageNotice(context, context.getString(R.string.net_error)).show();
        } else {
            new JMessageNotice(context, errorMessage).show();
        }
    }

    private void updateMap(final RentalShopData startShopData, final RentalShopData endShopData) {
        // Only the option list is built on the pool thread. Adding the markers to aMap is left to
        // the handler.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                markerOptions = new ArrayList<>();
                initMarkerOption(markerOptions, startShopData, endShopData);
                handler.sendEmptyMessage(0);
            }
        });

    }

    /**
     * The start branch gets the MarkType_Take icon and the end branch gets the MarkType_Return
     * icon. The end position is also stored in targetShopLatLng.
     */
    private void initMarkerOption(ArrayList<MarkerOptions> markerOptions, RentalShopData startShopData, RentalShopData endShopData) {
        MarkerOptions startShopMarkerOptions = MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_SHOP, new LatLng(startShopData.getLatitude(), startShopData.getLongitude()));
        startShopMarkerOptions.icon(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Take, context));
        markerOptions.add(startShopMarkerOptions);
        targetShopLatLng = new LatLng(endShopData.getLatitude(), endShopData.getLongitude());
        MarkerOptions endShopMarkerOptions = MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_SHOP, targetShopLatLng);
        endShopMarkerOptions.icon(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Return, context));
        markerOptions.add(endShopMarkerOptions);
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the fragment. The message's what value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Passing false stops the camera from centering on the new markers; adjustMapZone
            // refits the range afterwards.
            shopMarkers = aMap.addMarkers(markerOptions, false);
            adjustMapZone();
        }
    };

    @Override
    public void adjustMapZone() {
        if (service != null) {
            service.updateMapDisplayRange(null);
        }
    }

    @Override
    public void clickMarker(Marker marker) {

    }

    @Override
    public void clickMap() {

    }

    public LongRentalPayFragment setBranchInfo(BranchInfo branchInfo) {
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
