/*
 * Pairs each kind of map marker (shop, current shop, vehicle, point of interest) with a fixed
 * title string.
 */
package com.rental.theme.enu;

/**
 * 地图标记类型，title 写在 Marker 上用来区分标记
 */
public enum MarkerType {
    MARKER_TYPE_SHOP("shop"),
    MARKER_TYPE_CURRENT_SHOP("current_shop"),
    MARKER_TYPE_VEHICLE("vehicle"),
    MARKER_TYPE_POI("poi");

    private final String title;

    MarkerType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
