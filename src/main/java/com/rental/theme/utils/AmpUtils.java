/*
 * Asks the AMap route search service for a walking route between two points and reports the first
 * path's distance and duration as strings in a small holder. The search call is synchronous and
 * blocks while the service answers, so callers should run it off the UI thread. No result comes
 * back as null, either when no path is found or when the search throws.
 */
package com.rental.theme.utils;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;

import java.util.List;

public class AmpUtils {

    /**
     * Only fromAndTo shapes the query; the result is built fresh on each call and nothing is
     * cached between calls.
     */
    public static DistanceAndDurationData calculateDistanceAndDurationForBranch(Context context, int mode, final RouteSearch.FromAndTo fromAndTo){
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
        RouteSearch routeSearch = new RouteSearch(context);
        DistanceAndDurationData data = null;
        //查询路径规划
        try {
            WalkRouteResult walkRouteResult = routeSearch.calculateWalkRoute(query);
            List<WalkPath> paths = walkRouteResult.getPaths();
            // Only the first returned path is used. With no path, this returns null.
            if (paths == null || paths.isEmpty()) {
                return data;
            }
            WalkPath path = paths.get(0);
            data = new DistanceAndDurationData();
            // Concatenating with an empty string turns each numeric value into its decimal text,
            // in the units WalkPath reports.
            data.setDistance(path.getDistance()+"");
            data.setTime(path.getDuration()+"");
            return data;
        } catch (AMapException e) {
            // The AMapException is only printed, so a failed search looks the same to callers as
            // an empty route.
            e.printStackTrace();
            return data;
        }
    }

    /**
     * Plain holder of three strings; the route method fills only distance and time, so
     * rentalShopId stays null until a caller sets it.
     */
    public static class DistanceAndDurationData{

        /**	 * 店铺id */
        private String rentalShopId;
        /**	 * 店铺位置距离 */
        private String distance;
        /**	 * 预估时间 */
        private String time;

        public String getRentalShopId() {
            return rentalShopId;
        }

        public void setRentalShopId(String rentalShopId) {
            this.rentalShopId = rentalShopId;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
