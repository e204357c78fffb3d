/*
 * Lists the rental order states, each with a display name and a distinct power-of-two code, and
 * maps an integer code back to its state.
 */
package com.rental.theme.enu;

public enum RentalOrderStatus {
    WAIT_RENTAL("预约", 1),
    RENTALING("待还车", 2),
    WAIT_PAY("待支付", 4),
    FINISH("已完成", 8),
    CANCEL("取消", 16),
    OVERTIME("超时", 32),
    STOP_COST("终止计费", 64),
    LOG_OFF("注销", 128);

    private RentalOrderStatus(String name, int code) {
        this.name = name;
        this.code = code;
    }

    private String name;
    private int code;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Checks values() one by one for a matching code. A code that matches no constant, such as 0
     * or 3, returns OVERTIME, never null.
     */
    public static RentalOrderStatus get(int code) {
        RentalOrderStatus[] rentalOrderStatuses = RentalOrderStatus.values();
        for (int i = 0; i != rentalOrderStatuses.length; i++) {
            if (rentalOrderStatuses[i].code == code) {
                return rentalOrderStatuses[i];
            }
        }
        return RentalOrderStatus.OVERTIME;
    }

}
