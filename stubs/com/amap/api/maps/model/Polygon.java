/* Stand-in for the AMap SDK (not the real library): a polygon on the map. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MarkerHost;

import java.util.List;

public final class Polygon {
    private final AMap map;
    private final PolygonOptions options;

    public Polygon(AMap map, PolygonOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() { return options.getPoints(); }

    /** Whether the point lies inside (ray casting). */
    public boolean contains(LatLng p) {
        List<LatLng> ps = options.getPoints();
        boolean in = false;
        for (int i = 0, j = ps.size() - 1; i < ps.size(); j = i++) {
            LatLng a = ps.get(i), b = ps.get(j);
            if ((a.latitude > p.latitude) != (b.latitude > p.latitude)
                    && p.longitude < (b.longitude - a.longitude) * (p.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude)
                in = !in;
        }
        return in;
    }

    public void remove() {
        MarkerHost.remove(map, this);
    }
}
