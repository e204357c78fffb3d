/* Stand-in for the AMap SDK (not the real library): a walk: a straight line from start to end. */
package com.amap.api.services.route;

import java.util.List;

public class WalkPath {
    private final float distance;
    private final long duration;
    private final List<WalkStep> steps;

    public WalkPath(float distance, long duration, List<WalkStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    /** Metres. */
    public float getDistance() { return distance; }
    /** Seconds. */
    public long getDuration() { return duration; }
    public List<WalkStep> getSteps() { return steps; }
}
