/* Stand-in for the AMap SDK (not the real library): a drive: a straight line from start to end. */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {
    private final float distance;
    private final long duration;
    private final List<DriveStep> steps;

    public DrivePath(float distance, long duration, List<DriveStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    /** Metres. */
    public float getDistance() { return distance; }
    /** Seconds. */
    public long getDuration() { return duration; }
    public List<DriveStep> getSteps() { return steps; }
    /**
     * Always 0 here, unlike the real drive's toll.
     */
    public float getTolls() { return 0; }

    public List<LatLonPoint> getPolyline() {
        List<LatLonPoint> all = new ArrayList<>();
        for (DriveStep s : steps) all.addAll(s.getPolyline());
        return all;
    }
}
