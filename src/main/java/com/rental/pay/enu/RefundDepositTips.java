/*
 * Maps refund-eligibility codes 0, 1, 2, 4, 8 and 16 to descriptions. Code 0 means the refund
 * conditions are met, and each other code names a reason a refund is held back. get compares whole
 * codes, so a combined value such as 6 returns REFUND_DEPOSIT_TIPS_0, the same result as eligible.
 */
package com.rental.pay.enu;

public enum RefundDepositTips {
    REFUND_DEPOSIT_TIPS_0("满足退押金条件",0),
    REFUND_DEPOSIT_TIPS_1("未认证",1),
    REFUND_DEPOSIT_TIPS_2("有未完成保证金分时租赁订单",2),
    REFUND_DEPOSIT_TIPS_4("有未完成的保证金预约用车订单",4),
    REFUND_DEPOSIT_TIPS_8("距离上次使用保证金租车时间小于指定时间（15天）",8),
    REFUND_DEPOSIT_TIPS_16("用户有待缴纳的推费",16);

    private String name;
    private int code;

    RefundDepositTips(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public static RefundDepositTips get(int code) {
        for(RefundDepositTips tips : values()) {
            if(tips.code == code) {
                return tips;
            }
        }
        return REFUND_DEPOSIT_TIPS_0;
    }
}
