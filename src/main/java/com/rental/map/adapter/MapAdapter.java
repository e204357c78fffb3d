/*
 * Holds a Context and a public AMap field for map code to share.
 */
package com.rental.map.adapter;

import android.content.Context;

import com.amap.api.maps.AMap;

public class MapAdapter {
    private Context context;
    public AMap aMap;

    public MapAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

}
