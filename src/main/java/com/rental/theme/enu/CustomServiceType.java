/*
 * Lists the customer-service menu entries, each pairing a display label with a numeric code; code
 * 0 means nothing is selected.
 */
package com.rental.theme.enu;

/**
 * 客服菜单项
 */
public enum CustomServiceType {
    MENU_NONE_SELECTED("未选择", 0),
    /**
     * The codes fall into two groups by tens digit: 11 to 14, then 21 to 23.
     */
    MENU11("车辆问题", 11),
    MENU12("还车问题", 12),
    MENU13("计费问题", 13),
    MENU14("事故违章", 14),
    MENU21("帮助中心", 21),
    MENU22("在线客服", 22),
    MENU23("客服电话", 23);

    private final String name;
    private final int code;

    CustomServiceType(String name, int code) {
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
