/*
 * Three tab positions with labels and codes 0, 2 and 3; get maps a code back to its constant by
 * linear search.
 */
package com.rental.userinfo.enu;

public enum MONTHTYPE {
    LEFT_TAB("左侧",0),
    MIDDLE_TAB("中间",2),
    RIGHT_TAB("右侧",3);
    private String name;
    private int code;
    MONTHTYPE(String name, int code){
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Code 1, or any other unmatched value, falls back to MIDDLE_TAB.
     */
    public static MONTHTYPE get(int code) {
        MONTHTYPE[] values  = MONTHTYPE.values();
        for (int i = 0; i != values.length; i++) {
            MONTHTYPE valuesItem = values[i];
            if(valuesItem.code == code) {
                return valuesItem;
            }
        }
        return MONTHTYPE.MIDDLE_TAB;
    }
}
