/*
 * Coupon list statuses, each pairing a label with an int code; get maps a code back to its
 * constant. The codes act as bit flags: PAY_SELECT 3 = 1|2, UNUSED_AND_NOTSTART 17 = 1|16 and
 * UN_USED_ALL 19 = 1|2|16.
 */
package com.rental.coupon.enu;

public enum  CouponListStatus {
    /**
     * 未使用
     */
    UN_USED("未使用", 1),
    /**
     * 支付中
     */
    IN_USE("支付中", 2),
    /**
     *未使用+支付中
     */
    PAY_SELECT("未使用 支付中", 3),

    /**
     * 已使用
     */
    USED("已使用", 4),

    /**
     * 已过期
     */
    EXPIRED("已过期", 8),

    /**
     * 未开始
     */
    NOT_START("未开始", 16),

    /**
     * 未开始+未使用
     */
    UNUSED_AND_NOTSTART("未开始+未使用", 17),

    /**
     * 未使用+未开始+支付中
     */
    UN_USED_ALL("未使用 未开始 支付中", 19);

    private String name;
    private int code;

    CouponListStatus(String name, int code) {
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
     * Scans values() in order; an unmatched code, such as 5, returns USED rather than null.
     */
    public static CouponListStatus get(int code) {
        for (CouponListStatus status : CouponListStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return USED;
    }
}
