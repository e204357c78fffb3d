/*
 * Maps the two red packet kinds, taking and returning a vehicle, to the codes 1 and 2, and back
 * again.
 */
package com.rental.commonlib.component.enums;

public enum RedPacketType {

    TAKE_VEHICLE(1),
    RETURN_VEHICLE(2);

    private int value;

    RedPacketType(int v) {
        this.value = v;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Searches values() in order; any other code, including 0, returns null.
     */
    public static RedPacketType get(int v) {
        RedPacketType[] types = RedPacketType.values();
        for (RedPacketType type : types) {
            if (type.getValue() == v) return type;
        }
        return null;
    }
}
