/*
 * Branch line status codes 1 and 2. PileSort compares lineType directly with ONLINE's value. get
 * returns null for unknown keys.
 */
package com.rental.branch.type;

/**
 *  网点线路状态
 */

public enum LineStatusType {
    ONLINE(1),
    OFFLINE(2),
    ;

    private int value;

    LineStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static LineStatusType get (int key){
        for(LineStatusType sort:values()){
            if(sort.getValue() == key){
                return sort;
            }
        }
        return null;
    }
}
