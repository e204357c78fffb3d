/*
 * Coupon list tab types with int codes; 1, 2 and 4 are single bits, and 17 (1|16) equals
 * CouponListStatus.UNUSED_AND_NOTSTART's code.
 */
package com.rental.coupon.enu;

public enum CouponListType {
    /**
     * 未使用
     */
    UNUSED("未使用", 1),

    /**
     * 已使用
     */
    USED("已使用", 2),

    /**
     * 已过期
     */
    EXPIRED("已过期", 4),

    /**
     * 未开始+未使用
     */
    UNUSED_AND_NOTSTART("未开始+未使用", 17);

    private String name;
    private int code;

    CouponListType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    /**
     * An unmatched code, for example 8, returns UNUSED, so callers never get null.
     */
    public static CouponListType get(int code) {
        for (CouponListType status : CouponListType.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNUSED;
    }
}
