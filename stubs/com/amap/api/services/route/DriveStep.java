/* Stand-in for the AMap SDK (not the real library): one step of a drive. */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final float distance;

    public DriveStep(List<LatLonPoint> polyline, float distance) {
        this.polyline = polyline;
        this.distance = distance;
    }

    public List<LatLonPoint> getPolyline() { return polyline; }
    public float getDistance() { return distance; }
    /**
     * Empty here, unlike the real step text.
     */
    public String getInstruction() { return ""; }
    public String getRoad() { return ""; }
}
