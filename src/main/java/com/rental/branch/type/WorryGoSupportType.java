/*
 * Maps the two support states to the ints 0 and 1 that getValue returns.
 */
package com.rental.branch.type;

/**
 *  车辆是否支持无忧用车：
 */

public enum WorryGoSupportType {
    NOT_SUPPORT(0),
    SUPPORT(1),
    ;

    private int value;

    WorryGoSupportType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
