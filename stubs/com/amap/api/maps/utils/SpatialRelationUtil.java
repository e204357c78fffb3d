/* Stand-in for the AMap SDK (not the real library): the point of a line nearest to a given point. */
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /** The index of the segment start and the nearest point on the line (projected on its segments). */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng p) {
        if (points == null || points.isEmpty() || p == null) return null;
        if (points.size() == 1) return new Pair<>(0, points.get(0));
        int best = 0;
        LatLng bestPoint = points.get(0);
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            double dx = b.longitude - a.longitude, dy = b.latitude - a.latitude;
            double len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : ((p.longitude - a.longitude) * dx + (p.latitude - a.latitude) * dy) / len;
            t = Math.max(0, Math.min(1, t));
            LatLng q = new LatLng(a.latitude + t * dy, a.longitude + t * dx);
            float d = AMapUtils.calculateLineDistance(p, q);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
                bestPoint = q;
            }
        }
        return new Pair<>(best, bestPoint);
    }
}
