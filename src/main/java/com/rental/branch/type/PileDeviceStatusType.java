/*
 * Pile device codes 1, 2, 4 and 8. get returns null unless the key matches one of them exactly.
 * PileSort ranks BREAKDOWN and OFFLINE alike as maintenance.
 */
package com.rental.branch.type;

/**
 *   网点桩设备状态：
 */

public enum PileDeviceStatusType {
    IDLE(1),
    IN_USE(2),
    BREAKDOWN(4),
    OFFLINE(8)
    ;



    private int value;

    PileDeviceStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PileDeviceStatusType get (int key){
        for(PileDeviceStatusType sort:values()){
            if(sort.getValue() == key){
                return sort;
            }
        }
        return null;
    }
}
