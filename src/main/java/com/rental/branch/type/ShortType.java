/*
 * Sort ranks for piles. In PileSort lower values come first, so USEABLE(1) leads the list and
 * CREATING(5) ends it. get returns null outside 1–5.
 */
package com.rental.branch.type;

/**
 * 用来排序 枪锁 状态
 */

public enum  ShortType {
    //可用 占用 离线 维护 建设
    USEABLE(1),
    OCCUPIED(2),
    OFFLINE(3),
    MAINTENANCE(4),
    CREATING(5),
    ;

    private int value;

    ShortType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ShortType get (int key){
        for(ShortType sort:values()){
            if(sort.getValue() == key){
                return sort;
            }
        }
        return null;
    }
}
