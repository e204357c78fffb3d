/*
 * Pile availability codes 1 and 2. get scans values() and returns null for any other key, such as
 * 0.
 */
package com.rental.branch.type;

/**
 *  可用状态：
 */

public enum CanUseStatusType {
    AVAILABLE(1),
    UNAVAILABLE(2),
    ;

    private int value;

    CanUseStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CanUseStatusType get (int key){
        for(CanUseStatusType sort:values()){
            if(sort.getValue() == key){
                return sort;
            }
        }
        return null;
    }
}
