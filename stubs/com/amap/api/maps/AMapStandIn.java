/* Stand-in for the AMap SDK (not the real library): where the start or a test sets the device location and
 * the place that the stand-in geocoder and POI search answer with. */
package com.amap.api.maps;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public final class AMapStandIn {

    /** The device location that the map reports; null means the location fails. */
    public static Double latitude = 31.2304;
    public static Double longitude = 121.4737;
    /** What reverse geocoding answers. */
    public static String adCode = "310101";
    public static String cityCode = "021";
    public static String city = "上海市";
    public static String district = "黄浦区";
    public static String province = "上海市";
    /** What a POI search answers: those whose title or address holds the keyword. */
    public static final List<PoiItem> pois = new ArrayList<>();

    private AMapStandIn() {
    }

    public static void setLocation(Double lat, Double lng) {
        latitude = lat;
        longitude = lng;
    }
}
