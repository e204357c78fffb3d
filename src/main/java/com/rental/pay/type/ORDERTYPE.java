/*
 * Order kinds, each tied to a string code from "1" to "16" with gaps between them.
 */
package com.rental.pay.type;

public enum ORDERTYPE {
    RENTAL("1"),  // 租车订单
    CHARGE("3"),    // 充值预约订单
    USER_FEE("4"),    // 还罚款
    RENTAL_DEPOSIT("8"),  // 支付押金
    RECHARGE("16");   // 充值

    private String code;

    ORDERTYPE(String code) {
        this.code=code;
    }

    public String getCode() {
        return code;
    }
}
