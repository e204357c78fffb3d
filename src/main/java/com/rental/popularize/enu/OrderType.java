package com.rental.popularize.enu;

/**
 * The kind of order a feedback or issue upload is about; it picks the list of issue tags.
 */
public enum OrderType {
    /**
     * Codes are 1, 2 and 4. 3 is unused, so get(3) returns RENTAL like any unknown code.
     */
    RENTAL("租车订单", 1), CHARGE("充电订单", 2), BOOK("预约订单", 4);

    private String name;
    private int code;

    OrderType(String name, int code) {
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
     * Unknown codes fall back to RENTAL.
     */
    public static OrderType get(int code) {
        for (OrderType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return RENTAL;
    }
}
