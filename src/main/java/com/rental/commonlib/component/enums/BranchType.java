/*
 * Maps branch kinds to the integer codes 1, 2, 4 and 8, and back again.
 */
package com.rental.commonlib.component.enums;

public enum BranchType {

    CREATE(1),
    MAINTENANCE(2),
    OPERATE(4),
    DISABLE(8);

    private int value;

    BranchType(int v) {
        this.value = v;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Only an exact match counts, so a code that is not listed, such as 3, gives null.
     */
    public static BranchType get(int v) {
        BranchType[] types = values();
        for (BranchType type : types) {
            if (type.getValue() == v) return type;
        }
        return null;
    }
}
