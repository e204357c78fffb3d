package com.rental.map.view.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.rental.map.R;
import com.rental.map.view.IMapView;

public class TripPlanMapViewImpl extends IMapView {

    private AMap aMap;
    private TextureMapView mMapView;

    private static volatile TripPlanMapViewImpl mMapInstance;
    private static Bundle mInstanceState;

    public static TripPlanMapViewImpl getInstance(Context context, Bundle savedInstanceState) {
        // The bundle is stored on every call, but only the first call with a context, which builds
        // its view, passes it to onCreate.
        mInstanceState = savedInstanceState;
        if (mMapInstance == null || mMapInstance.getContext() != context) {
            synchronized (TripPlanMapViewImpl.class) {
                if (mMapInstance == null || mMapInstance.getContext() != context) {
                    // A caller with another context gets a view of its own, so a destroyed
                    // activity's view is not handed on or kept by the next caller.
                    mMapInstance = new TripPlanMapViewImpl(context);
                }
            }
        }
        return mMapInstance;
    }

    private TripPlanMapViewImpl(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.map_trip_plan_view, this, true);
        mMapView = (TextureMapView) findViewById(R.id.map);
        mMapView.onCreate(mInstanceState);
        // aMap is always null here; the map is taken once from the inflated view.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
    }

    @Override
    public void clear() {
        aMap.clear();
    }

    @Override
    public AMap getAMap() {
        return aMap;
    }
}
