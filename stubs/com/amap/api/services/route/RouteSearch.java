/* Stand-in for the AMap SDK (not the real library): route search. Every route is the straight line from
 * start to end, at walking (1.2 m/s) or driving (10 m/s) speed; async answers come on the main looper. */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int WalkDefault = 0;
    public static final int DrivingDefault = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this(fromAndTo, WalkDefault);
        }

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        /**
         * The passed-by points, avoided polygons and avoided road are dropped here; the SDK route
         * search uses them to shape the drive.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    private static float distance(FromAndTo ft) {
        return AMapUtils.calculateLineDistance(new LatLng(ft.getFrom().getLatitude(), ft.getFrom().getLongitude()),
                new LatLng(ft.getTo().getLatitude(), ft.getTo().getLongitude()));
    }

    private static List<LatLonPoint> line(FromAndTo ft) {
        List<LatLonPoint> l = new ArrayList<>();
        l.add(ft.getFrom());
        l.add(ft.getTo());
        return l;
    }

    public WalkRouteResult calculateWalkRoute(WalkRouteQuery query) throws AMapException {
        if (query == null || query.getFromAndTo() == null || query.getFromAndTo().getFrom() == null || query.getFromAndTo().getTo() == null)
            throw new AMapException("invalid parameter");
        float d = distance(query.getFromAndTo());
        // The SDK asks the route service for real paths; here the one path is the straight line
        // from start to end, and its time is the distance over 1.2 m/s, so 600 m gives 500 s.
        WalkPath path = new WalkPath(d, Math.round(d / 1.2), Collections.singletonList(new WalkStep(line(query.getFromAndTo()), d)));
        return new WalkRouteResult(query, new ArrayList<>(Collections.singletonList(path)));
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        if (query == null || query.getFromAndTo() == null || query.getFromAndTo().getFrom() == null || query.getFromAndTo().getTo() == null)
            throw new AMapException("invalid parameter");
        float d = distance(query.getFromAndTo());
        // The same straight line for driving at 10 m/s, so 600 m gives 60 s; the mode is ignored,
        // and tolls and taxi cost stay 0.
        DrivePath path = new DrivePath(d, Math.round(d / 10), Collections.singletonList(new DriveStep(line(query.getFromAndTo()), d)));
        return new DriveRouteResult(query, new ArrayList<>(Collections.singletonList(path)));
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        handler.post(() -> {
            if (listener == null) return;
            try {
                listener.onWalkRouteSearched(calculateWalkRoute(query), AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                listener.onWalkRouteSearched(null, e.getErrorCode());
            }
        });
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        handler.post(() -> {
            if (listener == null) return;
            try {
                listener.onDriveRouteSearched(calculateDriveRoute(query), AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                listener.onDriveRouteSearched(null, e.getErrorCode());
            }
        });
    }
}
