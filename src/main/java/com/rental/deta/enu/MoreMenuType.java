/*
 * Two more-menu kinds, rental and charging, with codes 1 and 2.
 */
package com.rental.deta.enu;

public enum MoreMenuType {
    RENTAL("租车更多", 1),
    CHARGE("充电更多", 2);


    private final int code;

    private MoreMenuType(String text, int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
