/*
 * Maps the numeric type of a booked order's operation record to a named step: creation, payment,
 * pickup, return, cancel or finish.
 */
package com.rental.theme.enu;

/**
 * 预约订单操作记录类型
 */
public enum OperationRecordType {
    OTHER("其他", 0),
    CREATE("预约下单", 1),
    PAY("支付", 2),
    TAKE_VEHICLE("取车", 3),
    RETURN_VEHICLE("还车", 4),
    CANCEL("取消预约", 5),
    FINISH("完成", 6);

    private final String name;
    private final int code;

    OperationRecordType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    // 未知的 code 返回 OTHER
    public static OperationRecordType get(int code) {
        // The codes happen to run 0 to 6 in declaration order, but the lookup still matches on
        // code, so reordering the constants keeps lookups correct.
        for (OperationRecordType item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return OTHER;
    }
}
