/*
 * Lists ad sources, each with a display name and a numeric code from 0 (self-run) to 5, read
 * through getters.
 */
package com.rental.popularize.enu;

/**
 * 广告来源：自营及第三方广告平台
 */
public enum AdSourceType {
    SOURCE_SELF("自营", 0), SOURCE_ADHUB("AdHub", 1), SOURCE_ADBRIGHT("AdBright", 2),
    SOURCE_BAIDU("百度", 3), SOURCE_TENCENT("腾讯", 4), SOURCE_TRIPARTITE("第三方聚合", 5);

    private String name;
    private int code;

    AdSourceType(String name, int code) {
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
