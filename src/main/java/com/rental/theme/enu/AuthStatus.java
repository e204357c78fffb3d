/*
 * Maps the numeric driving-licence audit flag to a named status, with a lookup by code.
 */
package com.rental.theme.enu;

/**
 * 驾照认证状态（drivingLicenseAuditFlag）
 */
public enum AuthStatus {
    /**
     * The codes are not contiguous (2, 5, 6, 7). For that reason get scans values() instead of
     * indexing by code, so a code such as 3 matches nothing.
     */
    NOT_AUTHENTICATION("未认证", 2),
    FAIL_AUTHENTICATION("认证失败", 5),
    ALREADY_AUTHENTICATION("认证成功", 6),
    LICENSE_EXPIRY_AUTHENTICATION("驾照已过期", 7);

    private final String name;
    private final int code;

    AuthStatus(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    // 未知的 code 返回 NOT_AUTHENTICATION
    public static AuthStatus get(int code) {
        for (AuthStatus item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return NOT_AUTHENTICATION;
    }
}
