/*
 * Kinds of pop-up layer, each paired with a numeric code from 0 to 3.
 */
package com.rental.deta.enu;

/**
 * 弹窗类型
 */

public enum LayerShowType {
    FORCE_UPDATE("强制更新", 0),
    SYSTEM("系统提示", 1),
    GUIDE("引导、新用户、认证", 2),
    ACTIVITIES("活动列表", 3);
    public int code;

    private LayerShowType(String text, int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
