/* Stand-in for the AMap SDK (not the real library): the drives found between two points. */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult {
    private final RouteSearch.DriveRouteQuery query;
    private final List<DrivePath> paths;

    DriveRouteResult(RouteSearch.DriveRouteQuery query, List<DrivePath> paths) {
        this.query = query;
        this.paths = paths;
    }

    public List<DrivePath> getPaths() { return paths; }
    public LatLonPoint getStartPos() { return query.getFromAndTo().getFrom(); }
    public LatLonPoint getTargetPos() { return query.getFromAndTo().getTo(); }
    /**
     * Always 0 here, unlike the real taxi fare.
     */
    public float getTaxiCost() { return 0; }
    public RouteSearch.DriveRouteQuery getDriveQuery() { return query; }
}
