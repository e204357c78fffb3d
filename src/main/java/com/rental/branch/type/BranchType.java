/*
 * Maps branch state codes 1, 2, 4 and 8 to constants. get returns the constant whose value equals
 * the key exactly, so 3 returns null.
 */
package com.rental.branch.type;

/**
 *  网点类型
 */

public enum BranchType {
    CREATE(1),
    MAINTENANCE(2),
    OPERATE(4),
    DISABLE(8),
    ;

    private int value;

    BranchType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static BranchType get (int key){
        for(BranchType sort:values()){
            if(sort.getValue() == key){
                return sort;
            }
        }
        return null;
    }
}
