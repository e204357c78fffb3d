/*
 * Pay methods, each keyed by an int code, including the negative codes -1 and -2 and the NONE
 * marker 999.
 */
package com.rental.pay.type;

public enum PayWayType {
    ALI(2), WECHAT(4), YWT(128), BANK(99), BALANCE(8), UNION(4096), NONE(999), ANDROID(-1), UNION2(6096),OFFICIAL
            (-2);
    //ANDROID(-1) 含华为，小米，魅族，乐视,oppo
    private int code;

    PayWayType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Does a linear search by code and returns NONE for an unknown value, so get(6096) gives
     * UNION2 while get(5) and get(999) both give NONE.
     */
    public static PayWayType get(int code) {
        PayWayType[] values = values();
        for (int i = 0; i != values.length; i++) {
            PayWayType paySource = values[i];
            if (paySource.code == code) {
                return paySource;
            }
        }
        return NONE;
    }
}
