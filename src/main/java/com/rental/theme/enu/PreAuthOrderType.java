/*
 * Distinguishes the two pre-authorisation order kinds: code 1 for rental and code 2 for booking.
 */
package com.rental.theme.enu;

/**
 * 预授权订单类型
 */
public enum PreAuthOrderType {
    RENTAL("租金预授权", 1),
    BOOK("预约预授权", 2);

    private final String name;
    private final int code;

    PreAuthOrderType(String name, int code) {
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
