/* Stand-in for the AMap SDK (not the real library): a marker that moves along points; the stand-in puts
 * it at the last point when the move starts. */
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private int totalDuration;
    private float rotate;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        if (points != null) this.points.addAll(points);
        if (!this.points.isEmpty()) getOrAddMarker().setPosition(this.points.get(0));
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) marker.setIcon(descriptor);
    }

    /**
     * Kept but never used.
     */
    public void setTotalDuration(int seconds) {
        totalDuration = seconds;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
        if (marker != null) marker.setRotateAngle(rotate);
    }

    /**
     * The SDK animates the marker along the points over the total duration; this stub jumps the
     * marker straight to the last point.
     */
    public void startSmoothMove() {
        if (!points.isEmpty()) getOrAddMarker().setPosition(points.get(points.size() - 1));
    }

    /**
     * Does nothing here, while the SDK stops the running move.
     */
    public void stopMove() {
    }

    public LatLng getPosition() {
        return marker == null ? null : marker.getPosition();
    }

    public Marker getMarker() {
        return marker;
    }

    public void setVisible(boolean visible) {
        if (marker != null) marker.setVisible(visible);
    }

    public void removeMarker() {
        if (marker != null) marker.remove();
        marker = null;
    }

    public void destroy() {
        removeMarker();
    }

    private Marker getOrAddMarker() {
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().icon(descriptor).rotateAngle(rotate).position(points.get(0)));
        }
        return marker;
    }
}
