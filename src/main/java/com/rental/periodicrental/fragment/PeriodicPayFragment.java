/*
 * Shows the start and end shops of a periodic rental on the map once the map has finished loading.
 * The two branch IDs come from AppContext and each is looked up in the local DBManager database; a
 * missing ID or record shows an error notice instead. Marker options are built on a
 * ThreadPoolManager worker, then the handler adds them to aMap on its own looper and asks the
 * service to refit the display range. The markers it adds are kept in shopMarkers and removed in
 * onDestroy.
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
import com.rental.map.MapMarkCacheManager;
import com.rental.map.base.PeriodicBaseFragment;
import com.rental.map.listener.OnMapCallBack;
import com.rental.map.listener.OnMapClick;
import com.rental.map.utils.MapUtils;
import com.rental.periodicrental.R;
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

public class PeriodicPayFragment extends PeriodicBaseFragment implements OnMapCallBack, OnMapClick {
    private BranchInfo branchInfo;
    /**
     * Filled on the worker thread and read by the handler, which only runs after the worker has
     * finished filling it.
     */
    private ArrayList<MarkerOptions> markerOptions;
    /**
     * Position of the end (return) shop, set while the marker options are built.
     */
    private LatLng targetShopLatLng;
    /**
     * Replaced by the list aMap returns for the added markers; onDestroy removes each entry.
     */
    private List<Marker> shopMarkers = new ArrayList<>();
    private Context context;


    @Override
    public void onActivityCreated(Bundle bundle) {
        // Captured before any callback runs, because showErrorNotice and the marker icons need it
        // after the map loads.
        context = getContext();
        setOnMapCallBack(this);
        setMarkerClick(this);
        super.onActivityCreated(bundle);
    }

    @Override
    public void onMapLoadFinish() {
        initData();
    }

    @Override
    public PeriodicPayFragment setMarkerClick(OnMapClick markerClick) {
        this.markerClick = markerClick;
        return this;
    }

    @Override
    public PeriodicPayFragment setLayerView(ILayerView layerView) {
        this.layerView = layerView;
        return this;
    }


    /**
     * Both IDs must be non-empty and both records must exist; otherwise no marker is drawn and an
     * error notice is shown.
     */
    public void initData() {
        if (!TextUtils.isEmpty(AppContext.start_branch_id)
                && !TextUtils.isEmpty(AppContext.end_branch_id)) {
            RentalShopData startShopData = DBManager.getInstance(context).queryRentalShopById(AppContext.start_branch_id);
            RentalShopData endShopData = DBManager.getInstance(context).queryRentalShopById(AppContext.end_branch_id);
            if (startShopData != null && endShopData != null) {
                updateMap(startShopData, endShopData);
            } else {
                showErrorNotice("网点信息获取失败，请稍后重试");
            }
        } else {
            showErrorNotice("网点信息获取失败");
        }
    }

    /**
     * An empty or null message falls back to the generic net_error string; for example, passing
     * null fails the first test and passes the second.
     */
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

    private void updateMap(RentalShopData startShopData, RentalShopData endShopData) {
        // The database records are only read here, off the main thread; the empty message hands
        // control back to the handler once the list is complete.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                markerOptions = new ArrayList<>();
                initMarkerOption(markerOptions, startShopData,endShopData);
                handler.sendEmptyMessage(0);
            }
        });

    }

    /**
     * Appends exactly two options in order: the start shop with the take icon, then the end shop
     * with the return icon.
     */
    private void initMarkerOption(ArrayList<MarkerOptions> markerOptions,RentalShopData startShopData,RentalShopData endShopData) {
        markerOptions.add(MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_SHOP, new LatLng(startShopData.getLatitude(), startShopData.getLongitude())).icon((MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Take, context))));
        targetShopLatLng = new LatLng(endShopData.getLatitude(), endShopData.getLongitude());
        markerOptions.add(MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_SHOP, targetShopLatLng).icon((MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Return, context))));


    }
    /**
     * Created without an explicit looper, so it runs handleMessage on the looper of the thread
     * that constructed the fragment; the message content is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            shopMarkers = aMap.addMarkers(markerOptions, false);
            adjustMapZone();
        }
    };

    @Override
    public void adjustMapZone() {
        if (null != service) {
            service.updateMapDisplayRange(null);
        }
    }



    public PeriodicPayFragment setBranchInfo(BranchInfo branchInfo) {
        this.branchInfo = branchInfo;
        return this;
    }


    @Override
    public void onDestroy() {
        // Markers are removed from the map before the base class tears down.
        if (null != shopMarkers && shopMarkers.size() > 0) {
            for (Marker marker : shopMarkers) {
                marker.remove();
            }
        }
        super.onDestroy();
    }

    @Override
    public void clickMarker(Marker cacheMarker) {
    }

    @Override
    public void clickMap() {
    }

}
