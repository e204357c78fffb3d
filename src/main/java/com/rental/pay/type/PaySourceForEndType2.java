/*
 * Keeps the same constant names and labels as PaySourceForEndType, but the named sources use codes
 * from 6002 to 6033. A code taken from one enum therefore does not resolve to the same constant in
 * the other.
 */
package com.rental.pay.type;

public enum PaySourceForEndType2 {
    ALI(2, ""), WECHAT(4, ""), GONGZHONG(8, ""), YWT(128, ""), UNION(4096, ""), NONE(0, ""),
    SAMSUNG_PAY(6002, "Samsung_Pay"),//"6002"
    HUAWEI_PAY(6004, "Huawei_Pay"),// "6004"
    MEIZU_PAY(6027, "Meizu_Pay"),// "6027"
    LE_PAY(6030, "Le_Pay"),// "6030"
    MI_PAY(6025, "Mi_Pay"),// "6025"
    OPPO_PAY(6029, "OPPO_Pay"),// "6029"
    VIVO_PAY(6033, "vivo_Pay"),// "6033"
    SMARTISAN_PAY(6032, "Smartisan_Pay");// "6032"

    private int code;
    private String des;

    PaySourceForEndType2(int code, String des) {
        this.code = code;
        this.des = des;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the constants in order and returns the first with an equal code, otherwise NONE; for
     * example get(6004) returns HUAWEI_PAY, while the 5004 used by the sibling enum returns NONE.
     */
    public static PaySourceForEndType2 get(int code) {
        PaySourceForEndType2[] values = values();
        for (int i = 0; i != values.length; i++) {
            PaySourceForEndType2 paySource = values[i];
            if (paySource.code == code) {
                return paySource;
            }
        }
        return NONE;
    }

    /**
     * Matches des without regard to case, so "VIVO_PAY" finds VIVO_PAY; if nothing matches it
     * returns NONE, and a null argument throws NullPointerException.
     */
    public static PaySourceForEndType2 get(String des) {
        PaySourceForEndType2[] values = values();
        for (int i = 0; i != values.length; i++) {
            if (des.equalsIgnoreCase(values[i].des)) {
                return values[i];
            }
        }
        return NONE;
    }
}
