/* Stand-in for the AMap SDK (not the real library): a line on the map. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MarkerHost;

import java.util.List;

public final class Polyline {
    private final AMap map;
    private final PolylineOptions options;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() { return options.getPoints(); }

    public PolylineOptions getOptions() { return options; }

    public void remove() {
        MarkerHost.remove(map, this);
    }
}
