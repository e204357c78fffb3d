/*
 * Ad display forms, each paired with a display name and a numeric code from 1 to 3, read through
 * getters.
 */
package com.rental.popularize.enu;

/**
 * 广告展示形式
 */
public enum AdType {
    SPLASH("开屏", 1), BANNER("横幅", 2), INTERSTITIAL("插屏", 3);

    private String name;
    private int code;

    AdType(String name, int code) {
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
