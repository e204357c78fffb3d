/*
 * Maps integer branch-type codes to enum constants and back; the codes are distinct powers of two.
 */
package com.rental.map.type;

/**
 * Description:网点类型
 */
public enum BranchType {

    /**
     * 自由取车
     */
    CREATE(1),
    /**
     * 维护网点
     */
    MAINTENANCE(2),
    /**
     * 营运网点
     */
    OPERATE(4),
    /**
     * 作废
     */
    DISABLE(8);

    private int value;

    private BranchType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only an exact match returns a constant, so a sum of codes such as 3 (1 + 2) returns null
     * rather than a combination.
     */
    public static BranchType get(int value) {
        for (BranchType u : BranchType.values()) {
            if (u.getValue() == value) {
                return u;
            }
        }
        return null;
    }
}
