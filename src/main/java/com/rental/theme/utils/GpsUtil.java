/*
 * Checks whether the GPS location provider is enabled and serialises a latitude and longitude pair
 * to JSON with Gson.
 */
package com.rental.theme.utils;

import android.content.Context;
import android.location.LocationManager;

import com.google.gson.Gson;

public class GpsUtil {

    /**
     * [判断GPS是否开启]
     *
     * @param context
     * @return
     */
    public static boolean gpsIsOPen(Context context) {
        LocationManager ll = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location alone gives false.
        if (ll.isProviderEnabled(LocationManager.GPS_PROVIDER))
            return true;
        return false;
    }

    /**
     * [获取Gps信息的Json字符串]
     *
     * @param lat
     * @param lng
     * @return
     */
    public static String getStrGps(double lat, double lng) {
        // Gson reads the private fields by name, so the output looks like
        // {"latitude":1.5,"longitude":2.5}.
        return new Gson().toJson(new GpsInfo(lat, lng));
    }

    /**
     * GPS信息
     *
     */
    private static class GpsInfo {

        /**
         * These field names become the JSON keys, so renaming them changes the output.
         */
        private double latitude;
        private double longitude;

        GpsInfo(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
