/*
 * Pay-source constants for the end-of-order step. Each has an int code and a string label, and get
 * looks one up by either. The plain sources keep their short codes with empty labels, while the
 * named ones use codes from 5002 to 5033.
 */
package com.rental.pay.type;

public enum PaySourceForEndType {
    ALI(2, ""), WECHAT(4, ""), GONGZHONG(8, ""), YWT(128, ""), UNION(4096, ""), NONE(0, ""),
    SAMSUNG_PAY(5002, "Samsung_Pay"),//"5002"
    HUAWEI_PAY(5004, "Huawei_Pay"),// "5004"
    MEIZU_PAY(5027, "Meizu_Pay"),// "5027"
    LE_PAY(5030, "Le_Pay"),// "5030"
    MI_PAY(5025, "Mi_Pay"),// "5025"
    OPPO_PAY(5029, "OPPO_Pay"),// "5029"
    VIVO_PAY(5033, "vivo_Pay"),// "5033"
    SMARTISAN_PAY(5032, "Smartisan_Pay");// "5032"

    private int code;
    private String des;

    PaySourceForEndType(int code, String des) {
        this.code = code;
        this.des = des;
    }

    public int getCode() {
        return code;
    }

    /**
     * Walks the constants in declaration order and returns the first whose code equals the
     * argument, or NONE if there is none; for example get(5025) returns MI_PAY and get(6025)
     * returns NONE.
     */
    public static PaySourceForEndType get(int code) {
        PaySourceForEndType[] values = values();
        for (int i = 0; i != values.length; i++) {
            PaySourceForEndType paySource = values[i];
            if (paySource.code == code) {
                return paySource;
            }
        }
        return NONE;
    }

    /**
     * Compares the label with each constant's des, ignoring case, so "huawei_pay" yields
     * HUAWEI_PAY; an unmatched label yields NONE, and a null label throws NullPointerException on
     * the first comparison.
     */
    public static PaySourceForEndType get(String des) {
        PaySourceForEndType[] values = values();
        for (int i = 0; i != values.length; i++) {
            if (des.equalsIgnoreCase(values[i].des)) {
                return values[i];
            }
        }
        return NONE;
    }
}
