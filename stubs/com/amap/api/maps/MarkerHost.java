/* Stand-in for the AMap SDK (not the real library): lets the model classes reach their map. */
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

public final class MarkerHost {
    private MarkerHost() {
    }

    public static void showInfoWindow(AMap map, Marker m) {
        if (map != null) map.showInfoWindow(m);
    }

    public static void hideInfoWindow(AMap map, Marker m) {
        if (map != null) map.hideInfoWindow(m);
    }

    public static boolean isInfoWindowShown(AMap map, Marker m) {
        return map != null && map.isInfoWindowShown(m);
    }

    public static void remove(AMap map, Object shape) {
        if (map == null) return;
        map.markers.remove(shape);
        map.polygons.remove(shape);
        map.polylines.remove(shape);
    }
}
