package com.rental.map.view.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.rental.map.R;
import com.rental.map.view.IMapView;

/**
 * 地图展示
 */
public class MapViewImpl extends IMapView {


    /**
     * A view shared by callers with the same context; volatile lets the double-checked lock below publish a
     * fully built instance.
     */
    private static volatile MapViewImpl mMapInstance;

    private TextureMapView mMapView;
    private static Bundle mInstanceState;

    private AMap aMap;

    public static MapViewImpl getInstance(Context context, Bundle savedInstanceState) {
        // The bundle is stored on every call but only read by the constructor, so it has an effect
        // only on the first call with a context.
        mInstanceState = savedInstanceState;
        if (mMapInstance == null || mMapInstance.getContext() != context) {
            synchronized (MapViewImpl.class) {
                if (mMapInstance == null || mMapInstance.getContext() != context) {
                    mMapInstance = new MapViewImpl(context);
                }
            }
        }
        return mMapInstance;
    }

    private MapViewImpl(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.map_view, this, true);
        mMapView = (TextureMapView) findViewById(R.id.map);
        // The map view must get onCreate before getMap is asked for its map.
        mMapView.onCreate(mInstanceState);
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
