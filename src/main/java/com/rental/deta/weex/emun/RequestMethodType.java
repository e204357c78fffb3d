/*
 * Maps HTTP request methods to integer codes and back, with GET as the fallback.
 */
package com.rental.deta.weex.emun;

/**
 * 请求方式枚举对象
 */
public enum RequestMethodType {

    GET("GET", 1),
    POST("POST", 2),
    PUT("PUT", 4),
    DELETE("DELETE", 16);

    private String describe;
    private int code;

    RequestMethodType(String descrtibe, int code) {
        this.describe = descrtibe;
        this.code = code;
    }

    /**
     * Scans values() in order; a code with no match, such as 8 or 0, returns GET rather than null.
     */
    public static RequestMethodType get(int type) {
        for (RequestMethodType value : values()) {
            if (value.code == type) {
                return value;
            }
        }
        return GET;
    }

    public String getDescribe() {
        return describe;
    }

    public int getCode() {
        return code;
    }
}
