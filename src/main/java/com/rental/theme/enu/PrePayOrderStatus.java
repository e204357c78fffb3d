/*
 * Names the three prepaid order states: awaiting booking (1), prepaid and awaiting pickup (2), and
 * prepayment complete (3).
 */
package com.rental.theme.enu;

/**
 * 预付费订单状态
 */
public enum PrePayOrderStatus {
    WAIT_RENTAL("待预约", 1),
    PRE_PAY_WAIT_TAKE_VEHICLE("已预付待取车", 2),
    PRE_PAY_COMPLETE("预付完成", 3);

    private final String name;
    private final int code;

    PrePayOrderStatus(String name, int code) {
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
