/* Stand-in for the AMap SDK (not the real library): a flat projection of the current camera onto the view. */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /** Degrees of longitude a pixel covers at this zoom (web mercator). */
    private double degreesPerPixel() {
        CameraPosition p = map.getCameraPosition();
        return 360.0 / (256 * Math.pow(2, p.zoom));
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition p = map.getCameraPosition();
        double d = degreesPerPixel();
        int x = (int) Math.round(map.width / 2.0 + (latLng.longitude - p.target.longitude) / d);
        // Latitude scales linearly here, unlike AMap's Mercator, so far points drift.
        int y = (int) Math.round(map.height / 2.0 - (latLng.latitude - p.target.latitude) / d);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition p = map.getCameraPosition();
        double d = degreesPerPixel();
        return new LatLng(p.target.latitude - (point.y - map.height / 2.0) * d,
                p.target.longitude + (point.x - map.width / 2.0) * d);
    }
}
