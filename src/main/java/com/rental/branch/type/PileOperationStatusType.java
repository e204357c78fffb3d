/*
 * Pile operation codes. PileSort treats any value other than OPERATE(1), including MAINTENANCE, as
 * maintenance. get returns null for unknown keys.
 */
package com.rental.branch.type;

/**
 *   网点桩运营状态：
 */

public enum PileOperationStatusType {
    OPERATE(1),
    MAINTENANCE(2),
    ;

    private int value;

    PileOperationStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PileOperationStatusType get (int key){
        for(PileOperationStatusType sort:values()){
            if(sort.getValue() == key){
                return sort;
            }
        }
        return null;
    }
}
