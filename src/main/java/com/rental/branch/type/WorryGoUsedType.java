package com.rental.branch.type;

/**
 *  无忧用车使用状态：
 *  The choice is stored under "USEWARRYGO"; DEFAULT means the user never chose.
 */

public enum WorryGoUsedType {
    /**
     * -1 is outside the 0/1 states, so it cannot pass for a real choice.
     */
    DEFAULT(-1),
    UNUSED(0),
    USED(1),
    ;

    private int value;

    WorryGoUsedType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
