/*
 * Maps the integer return-mode codes 1 and 2 to enum constants and back, where get scans all
 * constants and returns null for any other code.
 */
package com.rental.map.type;

/**
 * 若是自由取车--自由还车，则取车点下的单车，能够在其他网点还车;
 * 若是自由取车--同点还车，则取车点下的单车，只能在本网点还车
 */
public enum BranchReturnModeType {

    //自由取车--同点还车
    SAME_RETURN(1),

    //自由取车--自由还车
    FREEDOM_RETURN(2);

    private  int value = 0;
    private BranchReturnModeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search over values(); a code matching no constant, such as 0 or 3, yields null, so
     * callers must check before use.
     */
    public static BranchReturnModeType get(int value) {
        for (BranchReturnModeType u : BranchReturnModeType.values()) {
            if (u.getValue() == value) {
                return u;
            }
        }
        return null;
    }
}
