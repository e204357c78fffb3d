/*
 * Names the map screen's fragments, each with an integer code from 0 to 3 that getCode returns.
 */
package com.rental.theme.map.enu;

public enum FragmentType {
    COMMON("common", 0),
    VEHICLE_LIST("vehicleList", 1),
    ORDER("order", 2),
    COMMON_LONG("common_long", 3);

    private final int code;

    FragmentType(String serverCode, int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
