/*
 * Maps each route mode to an int code; get scans the values in order and falls back to WALK_ROUTE
 * for any unknown code, so get(7) returns WALK_ROUTE, never null.
 */
package com.rental.map.enu;

/**
 * 路线规划
 * */
public enum RouteType {
    DRIVE_ROUTE("驾车", 0x00),
    WALK_ROUTE("步行", 0x01),
    BUS_ROUTE("公交", 0x02),
    RIDE_ROUTE("骑行", 0x03);

    public static RouteType get(int code) {
        for (RouteType e : RouteType.values()) {
            if (e.code == code)
                return e;
        }
        return WALK_ROUTE;
    }

    private String name;
    private int code;

    RouteType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
